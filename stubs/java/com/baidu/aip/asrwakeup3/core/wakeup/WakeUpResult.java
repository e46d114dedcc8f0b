// Stand-in for the Baidu speech demo "core" module's wake-up result com.baidu.aip.asrwakeup3.core.wakeup.WakeUpResult.
package com.baidu.aip.asrwakeup3.core.wakeup;

import org.json.JSONException;
import org.json.JSONObject;

public class WakeUpResult {
    private String origalJson;
    private String word;
    private String errorDesc;
    private int errorCode;

    public static WakeUpResult parseJson(String jsonStr) {
        WakeUpResult result = new WakeUpResult();
        result.origalJson = jsonStr;
        try {
            JSONObject json = new JSONObject(jsonStr);
            result.errorCode = json.optInt("errorCode", json.optInt("error"));
            result.errorDesc = json.optString("errorDesc", json.optString("desc"));
            result.word = json.optString("word");
        } catch (JSONException e) {
            result.errorCode = -1;
            result.errorDesc = e.getMessage();
        }
        return result;
    }

    public String getOrigalJson() {
        return origalJson;
    }

    public String getWord() {
        return word;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
