/*
 * Starts activities from a Context, Activity or Fragment, merging any given bundles into the
 * intent first.
 */
package lib.extend.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import lib.extend.AppEx;

/**
 * 描述：应用启动工具类
 */
public class LaunchUtil {

    public static void startActivity(Context context, Intent intent,
                                     Bundle... extras) {
        // Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so it is added only
        // in that case.
        putExtras(intent, extras);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    /**
     * Java picks the Context overload whenever the argument's static type is a Context, so this
     * one runs for Object or Fragment references. A ref that is neither Activity nor Fragment
     * starts nothing.
     */
    public static void startActivity(Object ref, Intent intent, Bundle... extras) {
        putExtras(intent, extras);
        if (ref instanceof Activity) {
            ((Activity) ref).startActivity(intent);
        } else if (ref instanceof Fragment) {
            ((Fragment) ref).startActivity(intent);
        }
    }

    public static void startActivity(Context context, Class<?> cls,
                                     Bundle... extras) {
        Intent intent = new Intent(context, cls);
        startActivity(context, intent, extras);
    }


    public static void startActivity(Object ref, Class<?> cls, Bundle... extras) {
        // The intent is built with the AppEx.ct() context rather than ref, since ref may be a
        // Fragment.
        Intent intent = new Intent(AppEx.ct(), cls);
        startActivity(ref, intent, extras);
    }

    public static void startActivityForResult(Object ref, Intent intent, int requestCode, Bundle... extras) {
        putExtras(intent, extras);
        // With a Fragment, the result returns to that fragment; other ref types launch nothing.
        if (ref instanceof Activity) {
            ((Activity) ref).startActivityForResult(intent, requestCode);
        } else if (ref instanceof Fragment) {
            ((Fragment) ref).startActivityForResult(intent, requestCode);
        }

    }

    public static void startActivityForResult(Object ref, Class<?> cls, int requestCode, Bundle... extras) {
        Intent intent = new Intent(AppEx.ct(), cls);
        startActivityForResult(ref, intent, requestCode, extras);
    }


    private static void putExtras(Intent intent, Bundle... extras) {
        // A null extras array is skipped. Bundles are merged in order, so a key repeated in a
        // later bundle overwrites an earlier one.
        if (extras != null) {
            for (int i = 0; i < extras.length; i++) {
                intent.putExtras(extras[i]);
            }
        }
    }
}
