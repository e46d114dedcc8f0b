package lib.extend.util;

import android.widget.Toast;

import lib.extend.AppEx;

/**
 * 描述：提示, 可在任意线程调用
 */
public class ToastUtil {

    public static void makeToast(String msg) {
        makeToast(msg, Toast.LENGTH_SHORT);
    }

    /**
     * null or empty text shows nothing.
     */
    public static void makeToast(final String msg, final int duration) {
        if (TextUtil.isEmpty(msg) || AppEx.ct() == null) {
            return;
        }
        UtilEx.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppEx.ct(), msg, duration).show();
            }
        });
    }

    public static void makeToast(int resId) {
        if (AppEx.ct() == null) {
            return;
        }
        makeToast(AppEx.ct().getString(resId));
    }
}
