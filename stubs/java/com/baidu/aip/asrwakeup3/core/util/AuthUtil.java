// Stand-in for the Baidu speech demo "core" module's credential holder com.baidu.aip.asrwakeup3.core.util.AuthUtil.
// The app's Baidu speech credentials go in the three constants, as that module asks; getParam gives them in the
// form the recognition and wake-up engines take.
package com.baidu.aip.asrwakeup3.core.util;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class AuthUtil {
    private static final String APP_ID = "YOUR_APP_ID";
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";

    private static AuthUtil instance;

    public static class AuthCheckException extends RuntimeException {
        public AuthCheckException(String message) {
            super(message);
        }
    }

    public static synchronized AuthUtil getInstance(Context context) {
        if (instance == null) {
            if (APP_ID.isEmpty() || APP_KEY.isEmpty() || SECRET_KEY.isEmpty()) {
                throw new AuthCheckException("appId, appKey and secretKey must be filled in");
            }
            instance = new AuthUtil();
        }
        return instance;
    }

    public String getAppId() {
        return APP_ID;
    }

    public String getAppKey() {
        return APP_KEY;
    }

    public String getSecretKey() {
        return SECRET_KEY;
    }

    /** The serial number of an offline licence; none here. */
    public String getSn() {
        return null;
    }

    public static Map<String, Object> getParam(Context context) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("appid", APP_ID);
        params.put("key", APP_KEY);
        params.put("secret", SECRET_KEY);
        return params;
    }
}
