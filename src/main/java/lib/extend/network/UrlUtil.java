/*
 * Holds the shared scheme, host and path-prefix settings used to build service addresses, plus
 * nested interfaces of endpoint paths. setDebug runs init, which picks test or production hosts,
 * and the api.host system property may then redirect every host. The URL getters join the current
 * scheme with a host. All of this state is static and shared by every caller. Endpoint constants
 * read mApiPrefix once, when their interface is first initialized, so setDebug or setApiPrefix
 * must run before any of them is touched.
 */
package lib.extend.network;

import java.util.ArrayList;
import java.util.List;

import lib.extend.util.TextUtil;

public abstract class UrlUtil
{
    private static String   KHttpDef ="http://";
    /**
     * Starts true, but nothing is derived from it until setDebug runs init, so until then every
     * host and the prefix are null.
     */
    private static boolean mIsDebug = true;
    private static String mApiHost;
    private static String mApiPrefix;
    private static String mUtouApiHost;
    private static String mWebHost;

    /**
     * Rebuilds the scheme, hosts and prefix on every call, so any value set earlier through
     * setApiHost or setApiPrefix is overwritten.
     */
    private static void init()
    {
        // Debug selects plain http and the test hosts, otherwise https and the production hosts;
        // in both branches the API and web hosts get the same value.
        if (mIsDebug)
        {
            KHttpDef = "http://";
            mApiHost = "test.service.example";
            mWebHost = "test.service.example";
            mUtouApiHost="www.partner.example";
        }
        else
        {
            KHttpDef = "https://";
            mApiHost = "prod.service.example";
            mWebHost = "prod.service.example";
            mUtouApiHost="www.partner.example";
        }

        mApiPrefix = "/health";
        // -Dapi.host=host:port points the API, web and partner hosts at one plain-http server (e.g. a local stand-in)
        String apiHost = System.getProperty("api.host");
        // This runs after the debug branch, so the property beats the debug choice, while the
        // prefix keeps the value set above.
        if (apiHost != null)
        {
            KHttpDef = "http://";
            mApiHost = mWebHost = mUtouApiHost = apiHost;
        }
    }

    public static void setDebug(boolean mIsDebug)
    {
        UrlUtil.mIsDebug = mIsDebug;
        init();
    }

    /**
     * Adds the API, web and partner hosts in that order and skips any that TextUtil.isNotEmpty
     * rejects. Duplicates are kept, so in debug mode the test host appears twice, and with
     * api.host set the list holds that one value three times.
     */
    public static List<String> getAllHost()
    {
        List<String> list = new ArrayList<String>();
        if(TextUtil.isNotEmpty(mApiHost))
        {
            list.add(mApiHost);
        }
        if(TextUtil.isNotEmpty(mWebHost))
        {
            list.add(mWebHost);
        }
        if(TextUtil.isNotEmpty(mUtouApiHost))
        {
            list.add(mUtouApiHost);
        }
        return list;
    }

    /**
     * Changes only the API host and leaves the web and partner hosts alone; the next setDebug call
     * replaces this value.
     */
    public static void setApiHost(String apiHost)
    {
        mApiHost = apiHost;
    }

    public static String getApiPrefix()
    {
        return mApiPrefix;
    }

    /**
     * Changes getApiPrefix and the constants of any nested interface not yet initialized;
     * constants already computed keep the old prefix.
     */
    public static void setApiPrefix(String apiPrefix)
    {
        mApiPrefix = apiPrefix;
    }

    public static String getBaseApiUrl()
    {
        return KHttpDef + mApiHost;
    }

    public static String getUtouApiUrl()
    {
        return "http://"+mUtouApiHost;
    }



    /**
     * Uses the same scheme as the API URL but pairs it with the web host.
     */
    public static String getBaseWebUrl()
    {
        return KHttpDef + mWebHost;
    }

    /**
     * These interface fields are not compile-time constants, so each interface computes its fields
     * when one of them is first read. For example, KEcgInfo becomes
     * /health/api/monitor/v1/app/ecg-info after init, but starts with null if it is read before
     * init runs.
     */
    public interface UrlWatch
    {
        public static final String KEcgInfo = mApiPrefix+"/api/monitor/v1/app/ecg-info";
    }
    public interface UrlUser
    {
        public static final String KAuthCode               = mApiPrefix+"/api/user/v1/app/pin";
        public static final String KLoginByAuthCode        = mApiPrefix+"/api/user/v1/app/login";
        public static final String KGetUserInfo            = mApiPrefix+"/api/user/v1/app/info";
        public static final String KBindingIdCard          = mApiPrefix+"/api/user/v1/app/binding-card";

        public static final String KPosition                 = mApiPrefix+"/api/case/v1/app/findAddress";

        public static final String KSubmitRescue           = mApiPrefix+"/api/case/v1/app/rescue";

        public static final String KAliTtsAsrToken  = mApiPrefix+"/api/common/v1/find-voice-token";
    }

    public interface UrlIm
    {
        /**
         * Puts an extra path segment after the prefix, giving
         * /health/saviour-api/api/message/chat-info-list with the default prefix.
         */
        public static final String KChatInfoList           = mApiPrefix+"/saviour-api/api/message/chat-info-list";
    }

    public interface UrlHealth
    {
        /**
         * This is a plain literal with no prefix, so it is a compile-time constant: reading it
         * does not initialize UrlHealth and does not depend on setApiPrefix.
         */
        public static final String KVersion                     = "/api/config/get_version";

        public static final String KUploadImgFile            = mApiPrefix+"/api/files/v1/upload/examination-file";

        public static final String KUploadReport            = mApiPrefix+"/api/monitor/v1/save/report";
        public static final String KGetReportList           = mApiPrefix+"/api/monitor/v1/report/list";
        public static final String KDeleteReport            = mApiPrefix+"/api/monitor/v1/delete/report";
        public static final String KDeleteFiletById         = mApiPrefix+"/api/monitor/v1/delete/file";
        public static final String KGetReportInterpret      = mApiPrefix+"/api/monitor/v1/unscramble/list";
        public static final String KGetReportUnscramble     = mApiPrefix+"/api/monitor/v1/rating-unscramble";
        public static final String KToAnalysisReport        = mApiPrefix+"/api/monitor/v1/app/report/analyse";

        public static final String KIsBindDevice           = mApiPrefix+"/api/device/v1/app/is-bind";
        public static final String KBindDevice             = mApiPrefix+"/api/device/v1/app/bind-device";
        public static final String KUnbindDevice           = mApiPrefix+"/api/device/v1/app/unbind-bind-device";

        public static final String KDeviceList                 = mApiPrefix+"/api/device/v1/device-list";

        public static final String KAbnormalList               = mApiPrefix+"/api/monitor/v1/abnormal/list";
        public static final String KClearRecord                = mApiPrefix+"/api/monitor/v1/del/abnormal-record";

        public static final String KPersonalHealthData          = mApiPrefix + "/api/monitor/v1/personal";
        public static final String KPersonalHealthDetail        = mApiPrefix + "/api/monitor/v1/personal-detail";
        public static final String KGetServiceList             = mApiPrefix + "/api/case/v1/app/infos";
        public static final String KGetStudyList               = mApiPrefix + "/api/study/v1/app/news";

        public static final String KGetHealthHint              = mApiPrefix + "/api/monitor/v1/app/health-hint";
        public static final String KGetHealthInfoData          = mApiPrefix + "/api/monitor/v2/personal";
        public static final String KGetSafeguard               = mApiPrefix + "/api/device/v1/app/protect-right";

        public static final String KGetEquity              = mApiPrefix + "/api/equity/v1/detail";

        public static final String KGetDoctorImAccount      = mApiPrefix + "/api/message/v1/doctor-im-account";
        public static final String KReplyMessage              = mApiPrefix + "/api/message/v1/reply-message";
        public static final String KUploadRecordingFile       = mApiPrefix + "/api/files/v1/upload/recording-file";
        public static final String KVoiceWakeup              = mApiPrefix + "/api/message/v1/rouse-dialogue";
        public static final String KGetReportUploadStatus   = mApiPrefix + "/api/monitor/v1/app/report/upload-status";

        /**
         * The paths for deleting, listing and saving contacts share the /api/user/v1 base but are
         * declared in UrlHealth, not UrlUser.
         */
        public static final String KDeleteContacts            = mApiPrefix+"/api/user/v1/delete/contacts";
        public static final String KGetContacts                = mApiPrefix+"/api/user/v1/list/contacts";
        public static final String KAddContacts                 = mApiPrefix+"/api/user/v1/save/contacts";


        public static final String KEditUserName               = mApiPrefix+"/api/user/v1/update-user-name";
        public static final String KRemoveAccount            = mApiPrefix+"/api/user/v1/account/logout";

        public static final String KFeedback                   = mApiPrefix+"/api/user/v1/feedback";

        public static final String KModuleHide                 = mApiPrefix+"/api/rule-conf/v1/ios-ver";

        public static final String KWxWorkUrl               = mApiPrefix+"/api/rule-conf/v1/wx-url";
        public static final String KGetRuleConfig           = mApiPrefix+"/api/rule-conf/v1/rule-json";

       }
}
