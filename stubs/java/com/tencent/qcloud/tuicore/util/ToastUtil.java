// Stand-in for TUICore's com.tencent.qcloud.tuicore.util.ToastUtil.
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.TUILogin;

public class ToastUtil {
    public static void toastShortMessage(String message) {
        Context context = TUILogin.getAppContext();
        if (context == null) {
            Log.w("ToastUtil", message);
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
