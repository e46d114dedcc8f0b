package lib.extend.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

import lib.extend.AppEx;

/**
 * 描述：设备号: ANDROID_ID, 没有时用一个保存下来的 UUID
 */
public class DeviceIdUtil {

    private static final String KFile = "device_id";

    public static String getId() {
        Context ct = AppEx.ct();
        String id = Settings.Secure.getString(ct.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtil.isNotEmpty2(id)) {
            return id;
        }
        SharedPreferences sp = ct.getSharedPreferences(KFile, Context.MODE_PRIVATE);
        id = sp.getString(KFile, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString(KFile, id).apply();
        }
        return id;
    }
}
