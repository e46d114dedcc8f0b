// Stand-in for TUICore's router com.tencent.qcloud.tuicore.TUICore: starts an activity given by its simple class
// name, looked up among the activities that the app's manifest declares.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class TUICore {
    private static final String TAG = "TUICore";

    public static void startActivity(String activityName, Bundle param) {
        startActivity(TUILogin.getAppContext(), activityName, param);
    }

    public static void startActivity(Context starter, String activityName, Bundle param) {
        if (starter == null) {
            Log.e(TAG, "startActivity " + activityName + ": no context, TUILogin.login has not run");
            return;
        }
        try {
            ActivityInfo[] activities = starter.getPackageManager()
                    .getPackageInfo(starter.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            if (activities != null) {
                for (ActivityInfo info : activities) {
                    if (info.name.endsWith("." + activityName)) {
                        Intent intent = new Intent().setClassName(starter, info.name);
                        if (param != null) {
                            intent.putExtras(param);
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        starter.startActivity(intent);
                        return;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "startActivity: " + e);
        }
        Log.e(TAG, "startActivity: no activity named " + activityName + " in the manifest");
    }
}
