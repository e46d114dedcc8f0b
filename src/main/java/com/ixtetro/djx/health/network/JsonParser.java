/*
 * Turns server JSON replies into Response and ListResponse objects, built on the JsonParserEx
 * helpers. Each public parser first runs one of the two error methods. These read the status code
 * and a language-chosen message into the response, and they fire a logout notification plus a
 * cookie sync when the code marks an expired login. On success the parsers pull an object, a
 * nested object or an array, at the top level or under the data key, and hand it to setEV or
 * setEVs. On failure the ev variants carry on with a null object, while the others skip
 * extraction. Malformed JSON reaches the caller as a JSONException.
 */
package com.ixtetro.djx.health.network;

import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.network.response.ListResponse;
import com.ixtetro.djx.health.network.response.Response;
import com.ixtetro.djx.health.notify.Notifier;
import com.ixtetro.djx.health.sp.Sp;
import com.ixtetro.djx.health.utils.CookieUtil;

import lib.extend.model.EVal;
import lib.extend.network.resp.IResponse;
import lib.extend.network.resp.JsonParserEx;
import lib.extend.util.TextUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser extends JsonParserEx {

    /**
     * Status codes: 1000 means success, and the error methods treat both 60000 and 410 as an
     * expired login.
     */
    public @interface ErrorCode {
        int ok = 1000;
        int token_expired = 60000;
        int token_expired_health = 410;
    }

    /**
     * Keys for nested lookups; data is the only one read in this class, as the wrapper around
     * payloads.
     */
    public @interface SubTag {
        String data = "data";
        String id = "id";
        String name = "name";
        String cn = "cn";
        String en = "en";
        String android = "android";
    }

    /**
     * Top-level keys the error methods read for the status code and message; status is not read in
     * this class.
     */
    public @interface GlobalTag {
        String code = "code";
        String err_code = "error_code";
        String message = "message";
        String message_en = "message_en";
        String err = "error";
        String err_en = "error_en";
        String status = "fail";
        String msg = "msg";
    }

    /**
     * Fills the response's code and message, then returns true for any code other than 1000.
     */
    public static boolean error(String jsonStr, IResponse resp) throws JSONException {
        JSONObject j = new JSONObject(jsonStr);
        int code;
        // error_code wins over code, and a reply with neither counts as 1000. For example,
        // {"error_code":410,"code":1000} yields 410, which triggers the expired-login handling and
        // a failure.
        if (j.has(GlobalTag.err_code)) {
            code = getInt(j, GlobalTag.err_code);
        } else if (j.has(GlobalTag.code)) {
            code = getInt(j, GlobalTag.code);
        } else {
            code = ErrorCode.ok;
        }
        resp.setCode(code);
        // msg is used whenever present, whatever the language. Otherwise Chinese users get message
        // or else error, and others get message_en, error_en, then message. If none of these
        // exists, no message is set.
        if (j.has(GlobalTag.msg)) {
            resp.setError(getString(j, GlobalTag.msg));
        } else if (Sp.inst().isChinese()) {
            if (j.has(GlobalTag.message)) {
                resp.setError(getString(j, GlobalTag.message));
            } else {
                resp.setError(getString(j, GlobalTag.err));
            }
        } else {
            if (j.has(GlobalTag.message_en)) {
                resp.setError(getString(j, GlobalTag.message_en));
            } else if (j.has(GlobalTag.err_en)) {
                resp.setError(getString(j, GlobalTag.err_en));
            } else if (j.has(GlobalTag.message)) {
                resp.setError(getString(j, GlobalTag.message));
            }
        }
        // Sends the logout notification and syncs cookies; the call still returns true, so the request
        // counts as failed.
        if (code == ErrorCode.token_expired || code == ErrorCode.token_expired_health) {
            // 通知登录已过期
            Notifier.inst().notify(Notifier.NotifyType.logout);
            CookieUtil.syncCookie();
        }
        return code != ErrorCode.ok;
    }

    /**
     * Variant for replies whose code sits under a caller-chosen key, where a missing key counts as
     * success. The message comes only from error or error_en by language, without the msg or
     * message fallbacks of the other variant. The expired-login handling is the same.
     */
    public static boolean error(String jsonStr, IResponse resp, String key) throws JSONException {
        JSONObject j = new JSONObject(jsonStr);
        int code;
        if (j.has(key)) {
            code = getInt(j, key);
        } else {
            code = ErrorCode.ok;
        }
        resp.setCode(code);
        if (Sp.inst().isChinese()) {
            resp.setError(getString(j, GlobalTag.err));
        } else {
            resp.setError(getString(j, GlobalTag.err_en));
        }
        if (code == ErrorCode.token_expired || code == ErrorCode.token_expired_health) {
            // 通知登录已过期
            Notifier.inst().notify(Notifier.NotifyType.logout);
            CookieUtil.syncCookie();
        }
        return code != ErrorCode.ok;
    }

    /**
     * Returns null when error reports failure, else a fresh parse of the same text, so a
     * successful reply is parsed twice. Malformed input throws from inside error before either
     * outcome.
     */
    public static JSONObject getGlobalJsonObject(String jsonStr, IResponse resp) throws JSONException {
        if (error(jsonStr, resp)) {
            return null;
        }
        return new JSONObject(jsonStr);
    }

    /**
     * Same as above, but the status code is read from key.
     */
    public static JSONObject getGlobalJsonObject(String jsonStr, IResponse resp, String key) throws JSONException {
        if (error(jsonStr, resp, key)) {
            return null;
        }
        return new JSONObject(jsonStr);
    }


    /**
     * 解析顶层JSON对象。
     *
     * @param jsonStr 原来的JSON
     * @return 解析结果
     * @throws JSONException 异常
     */
    public static <T extends EVal> Response<T> ev(String jsonStr, Class<T> clazz) throws JSONException {
        Response<T> resp = new Response<>();
        // On failure the helper returns null, and that null goes straight to setEV; the response
        // already holds the code and message.
        setEV(clazz, resp, getGlobalJsonObject(jsonStr, resp));
        return resp;
    }

    /**
     * 通常数据是以data包含，则需要取子数据的API使用这个方法。
     *
     * @param jsonStr 原来的JSON
     * @return 解析结果
     * @throws JSONException 异常
     */
    public static <T extends EVal> Response<T> ev(String jsonStr, Class<T> clazz, String tag)
            throws JSONException {
        Response<T> resp = new Response<>();
        JSONObject xx = getGlobalJsonObject(jsonStr, resp);
        // Takes the object under tag at the top level of the reply, not under data.
        xx = getJSONObject(xx, tag);
        setEV(clazz, resp, xx);
        return resp;
    }

    public static <T extends EVal> Response<T> ev(String jsonStr, Class<T> clazz, String tag, String tag_err)
            throws JSONException {
        Response<T> resp = new Response<>();
        // The status code comes from tag_err, while the payload object is read from tag.
        JSONObject xx = getGlobalJsonObject(jsonStr, resp, tag_err);
        xx = getJSONObject(xx, tag);
        setEV(clazz, resp, xx);
        return resp;
    }

    public static <T extends EVal> Response<T> subEv(String jsonStr, Class<T> clazz, String tag)
            throws JSONException {
        Response<T> resp = new Response<>();
        JSONObject xx = getGlobalJsonObject(jsonStr, resp);
        // Extraction runs only on success. optJSONObject gives null when data is absent or not an
        // object.
        if (xx != null) {
            xx = xx.optJSONObject(SubTag.data);
            xx = getJSONObject(xx, tag);
            setEV(clazz, resp, xx);
        }
        return resp;
    }


    /**
     * 解析顶层JSON中tag对应的数组。
     *
     * @param jsonStr 原来的JSON
     * @return 解析结果
     * @throws JSONException 异常
     */
    public static <T extends EVal> ListResponse<T> evs(String jsonStr, Class<T> clazz, String tag) throws JSONException {
        ListResponse<T> resp = new ListResponse<>();
        // The array is looked up at the top level under tag, after a second parse of the text.
        if (!error(jsonStr, resp)) {
            JSONArray array = getJSONArray(new JSONObject(jsonStr), tag);
            setEVs(clazz, resp, array);
        }
        return resp;
    }

    /**
     * 返回data对应的JSON对象。
     *
     * @param jsonString json
     * @return Data
     * @throws JSONException 异常
     */
    public static Response<JSONObject> evsCustomJsonObject(String jsonString) throws JSONException {
        Response<JSONObject> resp = new Response<>();
        JSONObject obj = getGlobalJsonObject(jsonString, resp);
        if (obj != null) {
            // Data stays unset on failure, and is null on success if data is missing or not an
            // object.
            resp.setData(obj.optJSONObject(SubTag.data));
        }
        return resp;
    }


    /**
     * 同subEv
     *
     * @param jsonStr 原来的JSON
     * @return 解析结果
     * @throws JSONException 异常
     */
    public static <T extends EVal> ListResponse<T> subEvs(String jsonStr, Class<T> clazz, String tag) throws JSONException {
        ListResponse<T> resp = new ListResponse<>();
        if (!error(jsonStr, resp)) {
            // Same as evs, except the array is looked up inside data.
            JSONArray array = getJSONArray(new JSONObject(jsonStr).optJSONObject(SubTag.data), tag);
            setEVs(clazz, resp, array);
        }
        return resp;
    }

    /**
     * 特殊：在data结构内
     *
     * @param jsonStr json数据
     * @param tag     包含tag
     * @return data信息
     * @throws JSONException 异常
     */
    public static Response<Profile> profile(String jsonStr, String tag) throws JSONException {
        Response<Profile> resp = new Response<>();
        JSONObject data = getGlobalJsonObject(jsonStr, resp);
        // Stops early when the response reports failure or no object came back.
        if (!resp.isSucceed() || data == null) return resp;

        data = data.optJSONObject(SubTag.data);
        if (data != null) {
            // An empty tag means data itself is the profile; otherwise the profile is the object
            // under tag inside data.
            if (TextUtil.isEmpty(tag)) {
                setEV(Profile.class, resp, data);
            } else {
                setEV(Profile.class, resp, getJSONObject(data, tag));
            }
            resp.setData(resp.getData());
        }
        return resp;
    }
}
