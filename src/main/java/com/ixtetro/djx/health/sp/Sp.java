package com.ixtetro.djx.health.sp;

import android.content.Context;

import com.ixtetro.djx.health.model.def.Language;

import java.util.Observable;

import lib.extend.AppEx;
import lib.extend.util.sp.SpBase;

/**
 * 应用参数
 */
public class Sp extends SpBase {
    private static Sp mInst = null;
    private static final String KFileName = "sp_app";
    private static final String KLanguage = "language";

    public static synchronized Sp inst() {
        if (mInst == null) {
            mInst = new Sp(AppEx.ct(), KFileName);
        }
        return mInst;
    }

    private Sp(Context ct, String name) {
        super(ct, name);
    }

    /**
     * The language saved by MyApplication.setLanguage() is Chinese.
     */
    public boolean isChinese() {
        return Language.cn.equals(getString(KLanguage));
    }

    @Override
    public void update(Observable observable, Object o) {
        mInst = null;
    }
}
