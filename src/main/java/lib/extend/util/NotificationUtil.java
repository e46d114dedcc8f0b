package lib.extend.util;

import android.app.NotificationManager;
import android.content.Context;

import lib.extend.AppEx;

/**
 * 描述：通知栏
 */
public class NotificationUtil {

    public static void cancelAll() {
        NotificationManager nm = (NotificationManager) AppEx.ct().getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancelAll();
        }
    }
}
