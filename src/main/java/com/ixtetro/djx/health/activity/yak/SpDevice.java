/*
 * Preference store over the file named sp_user, created on first inst() call from the application
 * context. inst() is synchronized, so concurrent first calls create one instance. The Observable
 * update clears the instance, so the next inst() creates a new one.
 */
package com.ixtetro.djx.health.activity.yak;

import android.content.Context;

import com.ixtetro.djx.health.MyApplication;

import java.util.Observable;

import lib.extend.util.sp.SpBase;

/**
 * 用户参数（返回参数配置文件）
 */
public class SpDevice extends SpBase {
    private static SpDevice mInst = null;
    private static final String KFileName = "sp_user";

    public static synchronized SpDevice inst() {
        if (mInst == null) {
            mInst = new SpDevice(MyApplication.ct(), KFileName);
        }
        return mInst;
    }

    private SpDevice(Context ct, String name) {
        super(ct, name);
    }

    @Override
    public void update(Observable observable, Object o) {
        mInst = null;
    }
}
