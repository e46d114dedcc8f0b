/*
 * Builds the NetworkRequest objects the app sends to its backend: each public method picks an
 * endpoint, fills in its parameters and calls build, and running the request is left to the
 * caller. Private helpers start a builder for one request style: form post, JSON-string post, get,
 * get against a second base URL with cookies, or upload. Each of them sets the Authorization
 * header from the stored profile token and copies the global parameters into headers. The global
 * parameters are built fresh on every call, so the timestamp and the consent-gated device id match
 * the moment the request is built. The same list can also be rendered as a query string for URLs,
 * and nested annotation types hold the key names.
 */
package com.ixtetro.djx.health.network;

import android.util.Base64;

import com.ixtetro.djx.health.chat.model.GetChatInfoParam;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.sp.Sp;
import com.ixtetro.djx.health.utils.CookieUtil;

import java.util.ArrayList;
import java.util.List;

import lib.extend.network.UrlUtil;
import lib.extend.util.DeviceIdUtil;
import lib.extend.util.DeviceUtil;
import lib.extend.util.TextUtil;
import lib.network.LogNetwork;
import lib.network.model.NetworkRequest;
import lib.network.param.NameValuePair;

import org.json.JSONObject;

/**
 * 组装类
 */
public class NetFactory {


    /**
     * post请求默认，传递name-value参数
     *
     * @param appPath
     * @return
     */
    private static NetworkRequest.Builder newPost(String appPath) {
        // The token is read on every call rather than cached, so a login or logout changes the
        // header of the next request built.
        String token = Profile.inst().getToken();
        // Logs only whether a token is present, never its value.
        LogNetwork.d("newPost token present:" + TextUtil.isNotEmpty2(token));
        // The base URL and appPath are joined with nothing between them, so any separator must
        // already be on one side.
        NetworkRequest.Builder request = new NetworkRequest.Builder(UrlUtil.getBaseApiUrl() + appPath).post().header("Authorization", token);
        //全局参数放入header
        List<NameValuePair> globalParams = getGlobalParams();
        // getGlobalParams always adds at least six entries, so this loop normally runs; the checks
        // only guard the null and empty cases.
        if (globalParams != null && globalParams.size() > 0) {
            for (NameValuePair item : globalParams) {
                // Global parameters travel as headers, not as body or query values, e.g. a header
                // named client with value android.
                request.header(item.getName(), item.getValue());
            }
        }
        // Callers add their endpoint parameters and call build themselves.
        return request;
    }

    /**
     * post请求默认，传递json字符串
     *
     * @param appPath
     * @return
     */
    private static NetworkRequest.Builder newPostString(String appPath) {
        // Same per-call token lookup as newPost.
        String token = Profile.inst().getToken();
        LogNetwork.d("newPostString token present:" + TextUtil.isNotEmpty2(token));
        // Unlike newPost, this sends one string body declared as UTF-8 JSON; the public methods
        // pass that JSON under the content parameter.
        NetworkRequest.Builder request = new NetworkRequest.Builder(UrlUtil.getBaseApiUrl() + appPath).postString()
                .header("Content-Type", "application/json;charset=UTF-8").header("Authorization", token);
        //全局参数放入header
        List<NameValuePair> globalParams = getGlobalParams();
        // Headers are added in this order: Content-Type, Authorization, then the global
        // parameters.
        if (globalParams != null && globalParams.size() > 0) {
            for (NameValuePair item : globalParams) {
                request.header(item.getName(), item.getValue());
            }
        }
        return request;
    }


    /**
     * get请求默认
     *
     * @param appPath
     * @return
     */
    private static NetworkRequest.Builder newGet(String appPath) {
        // Same token handling as the post builders.
        String token = Profile.inst().getToken();
        LogNetwork.d("newGet token present:" + TextUtil.isNotEmpty2(token));
        // Same header set as newPost, but the builder uses the get method.
        NetworkRequest.Builder request = new NetworkRequest.Builder(UrlUtil.getBaseApiUrl() + appPath).get().header("Authorization",
                token);
        //全局参数放入header
        List<NameValuePair> globalParams = getGlobalParams();
        // Same copy of global parameters into headers as in the other builders.
        if (globalParams != null && globalParams.size() > 0) {
            for (NameValuePair item : globalParams) {
                request.header(item.getName(), item.getValue());
            }
        }

        return request;
    }

    /**
     * get请求默认 utou
     *
     * @param appPath
     * @return
     */
    private static NetworkRequest.Builder newUtouGet(String appPath) {
        // The token is read here too, so these requests carry both the token and the cookies.
        String token = Profile.inst().getToken();
        LogNetwork.d("newUtouGet token present:" + TextUtil.isNotEmpty2(token));
        // Targets the second base URL from getUtouApiUrl and, unlike the other builders, also
        // sends the cookie header returned by CookieUtil.
        NetworkRequest.Builder request = new NetworkRequest.Builder(UrlUtil.getUtouApiUrl() + appPath).get().header("cookie",
                CookieUtil.getCookies()).header("Authorization", token);
        //全局参数放入header
        List<NameValuePair> globalParams = getGlobalParams();
        if (globalParams != null && globalParams.size() > 0) {
            for (NameValuePair item : globalParams) {
                request.header(item.getName(), item.getValue());
            }
        }
        return request;
    }

    /**
     * 组装 文件上传请求默认
     *
     * @param appPath
     * @return
     */
    private static NetworkRequest.Builder newUpload(String appPath) {
        // Reads the token inline and, unlike the other builders, logs nothing.
        NetworkRequest.Builder request = new NetworkRequest.Builder(UrlUtil.getBaseApiUrl() + appPath).upload().header("Authorization", Profile.inst().getToken());
        //全局参数放入header
        List<NameValuePair> globalParams = getGlobalParams();
        if (globalParams != null && globalParams.size() > 0) {
            for (NameValuePair item : globalParams) {
                request.header(item.getName(), item.getValue());
            }
        }

        return request;
    }

    /**
     * 组装 Get 文件下载请求
     *
     * @param downloadUrl
     * @param saveDir
     * @param fileName
     * @return
     */
    public static NetworkRequest.Builder newDownload(String downloadUrl, String saveDir, String fileName) {
        // Uses the given URL as is, with no base URL, token or global headers, so it needs a
        // complete address.
        return new NetworkRequest.Builder(downloadUrl).downloadFile(saveDir, fileName);
    }

    /**
     * 全局参数
     */
    public static List<NameValuePair> getGlobalParams() {
        // A new list is made on each call, so changing one returned list does not affect later
        // requests.
        List<NameValuePair> list = new ArrayList<>();
        list.add(getNameValuePair(BaseParam.client, "android"));
        // Two key spellings carry the same platform value, so both device_os and deviceOs are
        // sent.
        list.add(getNameValuePair(BaseParam.device_os, "health-android"));
        list.add(getNameValuePair(BaseParam.deviceOs, "health-android"));
        // Version code and version name come from DeviceUtil on each call.
        list.add(getNameValuePair(BaseParam.appVersionCode, DeviceUtil.getAppVersion()));
        list.add(getNameValuePair(BaseParam.appVersion, DeviceUtil.getAppVersionName()));
        // A long millisecond value; getNameValuePair turns it into its decimal string.
        list.add(getNameValuePair(BaseParam.timestamp, System.currentTimeMillis()));//时间戳
        // The device id is added only once the stored consent flag is true, so the list holds six
        // entries before consent and seven after.
        if (Sp.inst().getBoolean("agree_privacy_agreement")) {//已经获取过同意了
            list.add(getNameValuePair(BaseParam.deviceId, DeviceIdUtil.getId()));//设备号参数
        }
        // Order of insertion is the order used by getGlobalParamsStr and by the header loops.
        return list;
    }

    /**
     * Strings are kept as they are and any other value goes through String.valueOf, e.g. the Long
     * 42 becomes "42".
     */
    private static NameValuePair getNameValuePair(String key, Object value) {
        if (value != null) {
            if (value instanceof String) {
                return new NameValuePair(key, (String) value);
            } else {
                return new NameValuePair(key, String.valueOf(value));
            }
        }
        // A null value yields null rather than a pair, so the caller's list then holds a null
        // entry.
        return null;
    }

    /**
     * 获取全局参数 字符串形式
     *
     * @return
     */
    public static String getGlobalParamsStr() {
        // Joins the pairs as name=value separated by &, e.g.
        // "client=android&device_os=health-android&...", with values appended as they are, without
        // URL encoding.
        StringBuilder builder = new StringBuilder();
        List<NameValuePair> globalParams = getGlobalParams();
        if (globalParams != null && globalParams.size() > 0) {
            for (int i = 0; i < globalParams.size(); i++) {
                NameValuePair item = globalParams.get(i);
                // Only the first pair goes in without a leading &, so the result never starts with
                // one.
                if (i == 0) {
                    builder.append(item.getName()).append("=").append(item.getValue());
                } else {
                    builder.append("&").append(item.getName()).append("=").append(item.getValue());
                }
            }
        }
        // Returns the empty string when the list is null or empty.
        return builder.toString();
    }

    /**
     * 获取连接后面的全局参数
     *
     * @return
     */
    public static String getAddGlobalParamsStr() {
        // For appending to a string that already has a query: the result looks like
        // "&client=android&...".
        String paramsStr = getGlobalParamsStr();
        // An empty result stays empty rather than becoming a lone &.
        if (TextUtil.isNotEmpty2(paramsStr)) {
            paramsStr = "&" + paramsStr;
        }
        return paramsStr;
    }

    /**
     * 给连接添加全局参数
     *
     * @param url
     * @return
     */
    public static String urlAddGlobalParams(String url) {
        // Builds a fresh list, so the timestamp is the time of this call.
        String paramsStr = getGlobalParamsStr();
        // A null or empty url is returned unchanged, with nothing appended.
        if (TextUtil.isNotEmpty2(paramsStr) && TextUtil.isNotEmpty2(url)) {
            // Any "?" counts as an existing query: "/page?a=1" becomes
            // "/page?a=1&client=android&...", while "/page" becomes "/page?client=android&...".
            if (url.contains("?")) {
                url = url + "&" + paramsStr;
            } else {
                url = url + "?" + paramsStr;
            }
        }
        return url;
    }

    /**
     * download方式的文件下载
     *
     * @param sourceUrl
     * @param saveDir
     * @param fileName
     */
    public static NetworkRequest downloadFile(String sourceUrl, String saveDir, String fileName) {
        // Same request as newDownload, with build already called.
        return NetFactory.newDownload(sourceUrl, saveDir, fileName).build();
    }

    /**
     * 获取验证码
     *
     * @param phone
     * @return
     */
    public static NetworkRequest getAuthCode(String phone) {
        // The phone number goes out as a get parameter without any format check here.
        return newGet(UrlUtil.UrlUser.KAuthCode).param(UserParam.phone, phone).build();
    }

    /**
     * 验证码登录
     *
     * @param phone
     * @param pin
     * @return
     */
    public static NetworkRequest loginByAuthCode(String phone, String pin) {
        // The code goes under UserParam.authCode, whose wire key is "pin".
        return newGet(UrlUtil.UrlUser.KLoginByAuthCode).param(UserParam.phone, phone).param(
                UserParam.authCode, pin).build();
    }

    /**
     * 获取登录用户信息
     *
     * @return
     */
    public static NetworkRequest getUserInfo() {
        // Only the common headers are sent.
        return newGet(UrlUtil.UrlUser.KGetUserInfo).build();
    }

    /**
     * 实名认证
     *
     * @param name
     * @param idCard
     * @return
     */
    public static NetworkRequest bindingIdCard(String name, String idCard) {
        // The name and id number are sent as plain get parameters.
        return newGet(UrlUtil.UrlUser.KBindingIdCard).param(UserParam.name, name).param(
                UserParam.idNo, idCard).build();
    }

    /**
     * 获取当前定位
     *
     * @param lat
     * @param lon
     * @return
     */
    public static NetworkRequest getPositionInfo(double lat, double lon) {
        // If JSON building throws, param stays null and the request is still built, with a null
        // content value.
        String param = null;
        try {
            JSONObject json = new JSONObject();
            // org.json rejects NaN or infinite doubles with a JSONException, so such coordinates
            // leave param null.
            json.put(RescueParam.lat, lat);
            json.put(RescueParam.lon, lon);
            param = json.toString();
        } catch (Exception e) {
        }
        LogNetwork.d("getPositionInfo param:" + param);
        // The JSON text is sent as the content parameter of a string post.
        return newPostString(UrlUtil.UrlUser.KPosition).param(CommonParam.content,
                param).build();
    }

    /**
     * 发起急救
     *
     * @param lat
     * @param lon
     * @param address
     * @return
     */
    public static NetworkRequest submitRescue(double lat, double lon, String address) {
        // Same null-on-failure behaviour as getPositionInfo.
        String param = null;
        try {
            JSONObject json = new JSONObject();
            json.put(RescueParam.lat, lat);
            json.put(RescueParam.lon, lon);
            // With org.json, putting a null value removes the key, so a null address leaves only
            // lat and lon in the JSON.
            json.put(RescueParam.address, address);
            param = json.toString();
        } catch (Exception e) {
        }
        LogNetwork.d("submitRescue param:" + param);
        return newPostString(UrlUtil.UrlUser.KSubmitRescue).param(CommonParam.content,
                param).build();
    }

    /**
     * 用于获取IM聊天记录
     *
     * @return
     */
    public static NetworkRequest getChatInfoList(GetChatInfoParam param) {
        // A null param throws inside the try, which leaves paramStr null and still builds the
        // request.
        String paramStr = null;
        try {
            JSONObject json = new JSONObject();
            json.put(IMParam.fromId, param.getString(GetChatInfoParam.TGetChatInfoParam.fromId));
            json.put(IMParam.toId, param.getString(GetChatInfoParam.TGetChatInfoParam.toId));
            // type, pn and ps are read as integers from the parameter object under their matching
            // keys.
            json.put(IMParam.type, param.getInteger(GetChatInfoParam.TGetChatInfoParam.type));
            json.put(IMParam.pn, param.getInteger(GetChatInfoParam.TGetChatInfoParam.pn));
            json.put(IMParam.ps, param.getInteger(GetChatInfoParam.TGetChatInfoParam.ps));
            paramStr = json.toString();
        } catch (Exception e) {
        }
        LogNetwork.d("getChatInfoList param:" + paramStr);
        // Sent to the IM chat-info endpoint rather than a health or user one.
        return newPostString(UrlUtil.UrlIm.KChatInfoList).param(CommonParam.content,
                paramStr).build();
    }

    /**
     * 上传图片接口
     *
     * @param bytes
     * @return
     */
    public static NetworkRequest uploadImagesOld(byte[] bytes) {
        // Base64.DEFAULT inserts a line break after every 76 output characters; the result goes
        // out as the form field file of an upload request.
        return newUpload(UrlUtil.UrlHealth.KUploadImgFile).param(UploadImageParams.file, Base64.encodeToString(bytes, Base64.DEFAULT)).build();
    }

    /**
     * 新的上传文件接口
     *
     * @param bytes
     * @return
     */
    public static NetworkRequest uploadImages(byte[] bytes) {
        String param = null;
        try {
            // NO_WRAP gives a single line with no line breaks, unlike the DEFAULT flag in
            // uploadImagesOld.
            String encodeToString = Base64.encodeToString(bytes, Base64.NO_WRAP);
            JSONObject json = new JSONObject();
            json.put(UploadImageParams.file, encodeToString);
            param = json.toString();
        } catch (Exception e) {
        }
        // Logs the whole JSON, including the full encoded file.
        LogNetwork.d("uploadImages param:" + param);
        // Same endpoint path as uploadImagesOld, but the data goes as a JSON string in a string
        // post.
        return newPostString(UrlUtil.UrlHealth.KUploadImgFile).param(CommonParam.content, param).build();
    }

    /**
     * 上传报告数据
     *
     * @param year
     * @param fileId
     * @return
     */
    public static NetworkRequest uploadReport(String year, String fileId) {
        String param = null;
        try {
            JSONObject json = new JSONObject();
            // year is stored as a string here, while the get methods below send it as an int.
            json.put(HealthParam.year, year);
            json.put(HealthParam.fileId, fileId);
            param = json.toString();
        } catch (Exception e) {
        }
        LogNetwork.d("uploadReport param:" + param);
        // fileId links the report to a file uploaded earlier, as given by the caller.
        return newPostString(UrlUtil.UrlHealth.KUploadReport).param(CommonParam.content, param).build();
    }

    /**
     * 获取报告数据
     *
     * @param userCode
     * @return
     */
    public static NetworkRequest getReportList(String userCode) {
        // userCode is supplied by the caller, not read from the profile.
        return newGet(UrlUtil.UrlHealth.KGetReportList).param(UserParam.userCode, userCode).build();
    }

    /**
     * 健康咨询-上传检测报告  获取年度列表
     *
     * @param userCode
     * @param year
     * @return
     */
    public static NetworkRequest getReportUploadStatus(String userCode, int year) {
        // The int overload of param is used for year.
        return newGet(UrlUtil.UrlHealth.KGetReportUploadStatus).param(UserParam.userCode,
                userCode).param(HealthParam.year, year).build();
    }

    /**
     * 删除报告
     *
     * @param year
     * @return
     */
    public static NetworkRequest deleteReport(String year) {
        // year is passed as a string in this case.
        return newGet(UrlUtil.UrlHealth.KDeleteReport).param(HealthParam.year, year).build();
    }

    /**
     * All ids go as one string parameter, so combining several ids is left to the caller.
     */
    public static NetworkRequest deleteFiletByIds(String ids) {
        return newGet(UrlUtil.UrlHealth.KDeleteFiletById).param(HealthParam.ids, ids).build();
    }

    /**
     * 报告解读
     *
     * @param userCode
     * @return
     */
    public static NetworkRequest getReportInterpret(String userCode) {
        return newGet(UrlUtil.UrlHealth.KGetReportInterpret).param(UserParam.userCode, userCode).build();
    }

    /**
     * 报告解读
     *
     * @param userCode
     * @param year
     * @return
     */
    public static NetworkRequest getReportUnscramble(String userCode, int year) {
        // Same parameters as getReportUploadStatus, sent to a different endpoint.
        return newGet(UrlUtil.UrlHealth.KGetReportUnscramble).param(UserParam.userCode, userCode).param(HealthParam.year, year).build();
    }

    /**
     * 去分析报告
     *
     * @param year
     * @return
     */
    public static NetworkRequest toAnalysisReport(int year) {
        // Only the year is sent; the user is not named in the parameters.
        return newGet(UrlUtil.UrlHealth.KToAnalysisReport).param(HealthParam.year, year).build();
    }

    /**
     * 判断是否绑定了设备
     *
     * @return
     */
    public static NetworkRequest isBindDevice() {
        return newGet(UrlUtil.UrlHealth.KIsBindDevice).build();
    }

    /**
     * 绑定设备
     *
     * @param deviceCode 设备码
     * @param bindStatus 绑定状态
     * @param deviceType 设备型号
     * @return
     */
    public static NetworkRequest bindDevice(String deviceCode, String bindStatus, String deviceType) {
        // bindStatus and deviceType are passed through as strings set by the caller.
        return newGet(UrlUtil.UrlHealth.KBindDevice).param(HealthParam.deviceCode, deviceCode).
                param(HealthParam.bindStatus, bindStatus).
                param(HealthParam.deviceType, deviceType).build();

    }

    /**
     * 解绑设备
     *
     * @param userCode   用户Id
     * @param deviceCode 设备码
     * @param bindStatus 绑定状态
     * @param deviceType 设备型号
     * @return
     */
    public static NetworkRequest unbindDevice(String userCode, String deviceCode, String bindStatus, String deviceType) {
        // Unlike bindDevice, this also sends userCode.
        return newGet(UrlUtil.UrlHealth.KUnbindDevice).
                param(UserParam.userCode, userCode).
                param(HealthParam.deviceCode, deviceCode).
                param(HealthParam.bindStatus, bindStatus).
                param(HealthParam.deviceType, deviceType).build();

    }

    /**
     * 设备列表
     *
     * @return
     */
    public static NetworkRequest getDeviceList() {
        return newGet(UrlUtil.UrlHealth.KDeviceList).build();
    }

    /**
     * 异常列表
     *
     * @param userCode
     * @return
     */
    public static NetworkRequest getAbnormalList(String userCode) {
        return newGet(UrlUtil.UrlHealth.KAbnormalList).param(UserParam.userCode, userCode).build();
    }

    /**
     * 删除异常记录
     *
     * @return
     */
    public static NetworkRequest delAbnormalRecord() {
        // No record id is sent; the call carries only the common headers.
        return newGet(UrlUtil.UrlHealth.KClearRecord).build();
    }

    /**
     * 个人健康详情列表
     *
     * @param userCode
     * @return
     */
    public static NetworkRequest getPersonalHealthData(String userCode) {
        return newGet(UrlUtil.UrlHealth.KPersonalHealthData).param(UserParam.userCode, userCode).build();
    }

    /**
     * 个人健康详情列表
     *
     * @param type
     * @param filterTime
     * @return
     */
    public static NetworkRequest getPersonalHealthDetail(String type, long filterTime) {
        // Uses literal keys "type" and "filterTime" instead of the constant types; filterTime is a
        // long.
        return newGet(UrlUtil.UrlHealth.KPersonalHealthDetail).param("type", type).param("filterTime", filterTime).build();
    }

    /**
     * 获取个性化服务列表
     *
     * @return
     */
    public static NetworkRequest getServiceList(String userCode) {
        return newGet(UrlUtil.UrlHealth.KGetServiceList).param(UserParam.userCode, userCode).build();
    }

    /**
     * 学习课程列表
     *
     * @return
     */
    public static NetworkRequest getStudyList(int typeId) {
        // typeId is an int and uses the int overload of param.
        return newGet(UrlUtil.UrlHealth.KGetStudyList).param(HealthParam.typeId, typeId).build();
    }

    /**
     * 获取健康提示语
     *
     * @return
     */
    public static NetworkRequest getHealthHint() {
        return newGet(UrlUtil.UrlHealth.KGetHealthHint).build();
    }

    /**
     * 获取用户基本信息和健康指数
     *
     * @return
     */
    public static NetworkRequest getHealthInfoData() {
        return newGet(UrlUtil.UrlHealth.KGetHealthInfoData).build();
    }

    /**
     * 获取服务保障
     *
     * @return
     */
    public static NetworkRequest getSafeguard() {
        return newGet(UrlUtil.UrlHealth.KGetSafeguard).build();
    }

    /**
     * 获取权益
     *
     * @return
     */
    public static NetworkRequest getEquity() {
        return newGet(UrlUtil.UrlHealth.KGetEquity).build();
    }

    /**
     * 获取健康医生账号
     *
     * @return
     */
    public static NetworkRequest getDoctorImAccount() {
        return newGet(UrlUtil.UrlHealth.KGetDoctorImAccount).build();
    }

    /**
     * 回复消息
     *
     * @param id
     * @param msg
     * @param context
     * @return
     */
    public static NetworkRequest replyMessage(Long id, String msg, String context) {
        // id is unboxed with longValue outside any try, so a null id throws a NullPointerException
        // here.
        return newGet(UrlUtil.UrlHealth.KReplyMessage).param(CommonParam.id, id.longValue()).param(HealthParam.msg, msg).param(HealthParam.context, context).build();
    }

    /**
     * 录音文件上传接口
     *
     * @param name
     * @param bytes
     * @return
     */
    public static NetworkRequest uploadRecordingFile(String name, byte[] bytes) {
        // Like the other JSON builders, param stays null if anything in the try throws.
        String param = null;
        try {
            // bytes.length sits inside the try, so null bytes throw, the exception is caught and
            // param stays null.
            LogNetwork.d("uploadFiles binary length:" + bytes.length);
            // The encoded length is 4 × ceil(n / 3), e.g. 3000 bytes become 4000 characters, which
            // is logged next.
            String fileData = Base64.encodeToString(bytes, Base64.NO_WRAP);
            LogNetwork.d("uploadFiles fileData length:" + fileData.length());
            JSONObject json = new JSONObject();
            // Uses the same name and file keys as the image uploads.
            json.put(UploadImageParams.name, name);
            json.put(UploadImageParams.file, fileData);
            param = json.toString();
        } catch (Exception e) {
        }
        // Logs the full JSON, including the encoded recording.
        LogNetwork.d("uploadFile param:" + param);
        return newPostString(UrlUtil.UrlHealth.KUploadRecordingFile).param(CommonParam.content, param).build();
    }

    /**
     * 获取语音合成，语音识别的token
     *
     * @return
     */
    public static NetworkRequest getAliTtsAsrToken() {
        // A token for speech synthesis and recognition, fetched with only the common headers.
        return newGet(UrlUtil.UrlUser.KAliTtsAsrToken).build();
    }

    /**
     * 获取语音唤醒次数
     *
     * @return
     */
    public static NetworkRequest voiceWakeup() {
        // Only the common headers are sent.
        return newGet(UrlUtil.UrlHealth.KVoiceWakeup).build();
    }

    /**
     * 删除用户联系人
     *
     * @param id 联系人Id
     * @return
     */
    public static NetworkRequest deleteContacts(Long id) {
        // Same unboxing as replyMessage: a null id throws here.
        return newGet(UrlUtil.UrlHealth.KDeleteContacts).param(IMParam.id, id.longValue()).build();
    }

    /**
     * 获取用户联系人列表
     *
     * @return
     */
    public static NetworkRequest getContacts() {
        return newGet(UrlUtil.UrlHealth.KGetContacts).build();
    }

    /**
     * 添加用户联系人
     *
     * @param contactName
     * @param contactPhone
     * @return
     */
    public static NetworkRequest addContacts(String contactName, String contactPhone) {
        String param = null;
        try {
            JSONObject json = new JSONObject();
            // Contact name and phone go into the JSON as given; null values are dropped by
            // org.json.
            json.put(UserParam.contactName, contactName);
            json.put(UserParam.contactPhone, contactPhone);
            param = json.toString();
        } catch (Exception e) {
        }
        LogNetwork.d("addContacts param:" + param);
        // Sent as the content parameter like the other JSON posts.
        return newPostString(UrlUtil.UrlHealth.KAddContacts).param(CommonParam.content, param).build();
    }

    /**
     * 修改用户名称
     *
     * @param userName
     * @return
     */
    public static NetworkRequest editUserName(String userName) {
        // The new name is a get parameter.
        return newGet(UrlUtil.UrlHealth.KEditUserName).param(UserParam.userName, userName).build();
    }

    /**
     * 检测版本更新
     *
     * @return
     */
    public static NetworkRequest checkVersion() {
        // The path is a literal relative to the utou base URL rather than a UrlUtil constant, and
        // the request carries cookies as well as the token.
        return newUtouGet("/api/config/get_version").param(BaseParam.appType, "").build();
    }

    /**
     * 注销账户
     *
     * @param phone
     * @param authCode
     * @return
     */
    public static NetworkRequest removeAccount(String phone, String authCode) {
        // Sends the phone and code under the same keys as loginByAuthCode, so the code goes as
        // "pin".
        return newGet(UrlUtil.UrlHealth.KRemoveAccount).param(UserParam.phone, phone).param(UserParam.authCode, authCode).build();
    }

    /**
     * 意见反馈
     *
     * @param content
     * @return
     */
    public static NetworkRequest feedback(String content) {
        String param = null;
        try {
            JSONObject json = new JSONObject();
            // The text is wrapped in JSON under content, and that JSON is then sent again as the
            // content parameter, so the server receives content={"content":"..."}.
            json.put(CommonParam.content, content);
            param = json.toString();
        } catch (Exception e) {
        }
        LogNetwork.d("feedback param:" + param);
        return newPostString(UrlUtil.UrlHealth.KFeedback).param(CommonParam.content, param).build();
    }

    /**
     * 获取模块是否影藏的开关
     *
     * @return
     */
    public static NetworkRequest getModuleHide() {
        return newGet(UrlUtil.UrlHealth.KModuleHide).build();
    }

    /**
     * 上传心电字符串
     *
     * @param content
     * @return
     */
    public static NetworkRequest upEcgInfo(String content) {
        // Logs only whether content is non-empty.
        LogNetwork.d("upEcgInfo param present:" + TextUtil.isNotEmpty2(content));
        // Uses the string-post builder, so the Content-Type is JSON.
        NetworkRequest.Builder post = newPostString(UrlUtil.UrlWatch.KEcgInfo);
        // content is passed through unchanged, with no JSON wrapping, unlike the other string
        // posts.
        post.param(CommonParam.content,
                content);
        // build is called on the builder kept in post, the same as chaining.
        return post.build();
    }

    /**
     * 客户企业微信群二维码链接
     *
     * @return
     */
    public static NetworkRequest getWxWorkUrl() {
        // Only the common headers are sent.
        return newGet(UrlUtil.UrlHealth.KWxWorkUrl).build();
    }

    /**
     * 获取指标范围
     *
     * @param ruleType
     * @return
     */
    public static NetworkRequest getRuleConfig(String ruleType) {
        // ruleType is passed through as given.
        return newGet(UrlUtil.UrlHealth.KGetRuleConfig).param(CommonParam.ruleType, ruleType).build();
    }

    /**
     * 基础参数
     */
    private @interface BaseParam {
        /**
         * Members of an annotation type that have values are implicit public static final
         * constants, so this type only groups key names.
         */
        String token = "token";
        String timestamp = "timestamp";//时间戳
        String deviceId = "deviceId";//设备号
        String appVersion = "appVersion";//版本名称
        String appVersionCode = "appVersionCode";//版本Code
        String deviceOs = "deviceOs";//平台操作系统
        /**
         * getGlobalParams sends this key and deviceOs with the same value.
         */
        String device_os = "device_os";//平台操作系统
        String appType = "appType";//平台类型
        String type = "type";
        String language = "language";//语言类型
        String client = "client";//客户端
    }

    /**
     * 用户参数
     */
    public @interface UserParam {
        /**
         * userCode
         */
        String userCode = "userCode";
        /**
         * 用户名
         */
        String userName = "userName";
        /**
         * 手机号
         */
        String phone = "phone";
        /**
         * 手机号
         */
        String mobile = "mobile";
        /**
         * 密码
         */
        String pwd = "pwd";
        /**
         * 验证码
         */
        String authCode = "pin";
        /**
         * ID
         */
        String id = "id";
        /**
         * 姓名
         */
        String name = "name";
        /**
         * 身份证
         */
        String idNo = "idNo";
        /**
         * 联系人姓名
         */
        String contactName = "contactName";
        /**
         * 联系人电话
         */
        String contactPhone = "contactPhone";
    }

    /**
     * 紧急救援
     */
    private @interface RescueParam {
        /**
         * Keys used in the JSON bodies of getPositionInfo and submitRescue.
         */
        String lat = "lat";
        String lon = "lon";
        String address = "address";
    }

    /**
     * IM
     */
    private @interface IMParam {
        /**
         * Used by deleteContacts as a get parameter.
         */
        String id = "id";
        String desc = "desc";
        String fromId = "fromId";
        String toId = "toId";
        String type = "type";
        String pn = "pn";
        String ps = "ps";
        String userId = "userId";
        /**
         * The constant name and the wire key differ in case: the key sent is "orderby".
         */
        String orderBy = "orderby";
    }

    /**
     * 上传文件
     */
    public @interface UploadImageParams {
        /**
         * name and file are used by uploadRecordingFile, and file by both image uploads.
         */
        String name = "name";
        String file = "file";//字符串上传
        String fext = "fext";
        String fdata = "fdata";
        String sig = "sig";
    }

    /**
     * Keys for the health endpoints; year is used both as a JSON field and as a get parameter.
     */
    private @interface HealthParam {
        String year = "year";
        String fileId = "fileId";
        String category = "category";
        String deviceCode = "deviceCode";
        String bindStatus = "bindStatus";
        String deviceType = "deviceType";
        String typeId = "typeId";
        String ids = "ids";
        String msg = "msg";
        String context = "context";
    }

    /**
     * 通用参数
     */
    private @interface CommonParam {
        /**
         * id
         */
        String id = "id";
        /**
         * userId
         */
        String userId = "userId";
        /**
         * ps
         */
        String ps = "ps";
        /**
         * pn
         */
        String pn = "pn";
        /**
         * content
         */
        String content = "content";
        /**
         * pagesize
         */
        String count = "pagesize";

        /**
         * Maps to the same wire key as count, so either constant sends "pagesize".
         */
        String limit = "pagesize";

        /**
         * A separate key from pn, sent as "page".
         */
        String page = "page";
        /**
         * 规则类型
         */
        String ruleType = "ruleType";
    }

}
