package com.ixtetro.djx.health.sp;

import android.content.Context;

import java.util.Observable;

import lib.extend.AppEx;
import lib.extend.util.sp.SpBase;

/**
 * 用户参数
 */
public class SpUser extends SpBase {
    private static SpUser mInst = null;
    private static final String KFileName = "sp_user";

    public static synchronized SpUser inst() {
        if (mInst == null) {
            mInst = new SpUser(AppEx.ct(), KFileName);
        }
        return mInst;
    }

    private SpUser(Context ct, String name) {
        super(ct, name);
    }

    @Override
    public void update(Observable observable, Object o) {
        mInst = null;
    }
}
