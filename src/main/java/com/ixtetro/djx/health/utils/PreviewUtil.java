/*
 * Static navigation helpers that open the app's H5 pages in WebViewActivity with a fixed title,
 * plus a logout routine. Most URLs are UrlUtil.getBaseWebUrl() plus a hash route such as
 * /h5/#/equity. The rest are fixed absolute links, so they do not follow the base web URL. Every
 * nav call passes the application context and the same "60" and true arguments.
 */
package com.ixtetro.djx.health.utils;

import android.app.Activity;
import android.content.Intent;

import com.ixtetro.djx.health.MyApplication;
import com.ixtetro.djx.health.activity.SplashActivity;
import com.ixtetro.djx.health.activity.WebViewActivity;
import com.ixtetro.djx.health.model.Profile;

import lib.extend.network.UrlUtil;
import lib.extend.util.DeviceUtil;

public class PreviewUtil {
    /**
     * 服务主页
     *
     * @return 链接
     */
    public static String getServiceFragUrl() {
        // Only builds the URL and opens nothing, so the caller can host the service page itself.
        String url = UrlUtil.getBaseWebUrl() + "/h5/#/service";
        return url;
    }

    /**
     * 权益-去获取
     */
    public static void toEquityObtain() {
        // Opens the same route as toEquityDetail; only the title shown in WebViewActivity differs.
        String uri = UrlUtil.getBaseWebUrl() + "/h5/#/equity";
        WebViewActivity.nav(MyApplication.getContext(), "获取权益", uri, "60", true);
    }

    /**
     * 权益详情
     */
    public static void toEquityDetail() {
        String uri = UrlUtil.getBaseWebUrl() + "/h5/#/equity";
        WebViewActivity.nav(MyApplication.getContext(), "权益详情", uri, "60", true);
    }

    /**
     * 健康问题查一查页面
     */
    public static void toQueryHealthProblem(String userCode) {
        String uri = UrlUtil.getBaseWebUrl() + "/h5/#/screen";
        WebViewActivity.nav(MyApplication.getContext(), "健康问题查一查", uri, "60", true);
    }

    /**
     * 个人信息收集清单
     */
    public static void toPersonalInfoCollect() {
    }

    /**
     * 隐私条款
     */
    public static void toPrivateAgreement() {
        String uri = UrlUtil.getBaseWebUrl() + "/h5/#/agreement";
        WebViewActivity.nav(MyApplication.getContext(), "隐私条款", uri, "60", true);
    }

    /**
     * 用户服务协议
     */
    public static void toServiceAgreement() {
        String uri = UrlUtil.getBaseWebUrl() + "/h5/#/serviceAgreement";
        WebViewActivity.nav(MyApplication.getContext(), "服务协议", uri, "60", true);
    }

    /**
     * 关于我们
     * 路由：/h5/#/aboutUs?app_version=获取到的版本号
     */
    public static void toAboutUs() {
        // The version name goes into the query unchanged: a version of "2.1.0" yields base +
        // "/h5/#/aboutUs?app_version=2.1.0".
        String currentVersion = DeviceUtil.getAppVersionName();
        String url = "/h5/#/aboutUs?app_version=" + currentVersion;
        String uri = UrlUtil.getBaseWebUrl() +url;
        WebViewActivity.nav(MyApplication.getContext(), "关于我们", uri, "60", true);
    }

    /**
     * 帮助中心
     */
    public static void toHelpCenter() {
        // An absolute address, so this page ignores the base web URL used by the other helpers.
        String uri = "https://www.health-portal.example/webh5/#/helpCenter";
        WebViewActivity.nav(MyApplication.getContext(), "帮助中心", uri, "60", true);
    }

    /**
     * 每日签到
     */
    public static void toDailyAttendance(String userCode) {
        // userCode is concatenated as-is, so a null argument puts the text "null" into the query;
        // toMyPoints opens the same route with another title.
        String uri = UrlUtil.getBaseWebUrl() + "/h5/#/integral?userCode=" + userCode;
        WebViewActivity.nav(MyApplication.getContext(), "每日签到", uri, "60", true);
    }

    /**
     * 我的积分
     */
    public static void toMyPoints(String userCode) {
        String uri = UrlUtil.getBaseWebUrl() + "/h5/#/integral?userCode=" + userCode;
        WebViewActivity.nav(MyApplication.getContext(), "积分中心", uri, "60", true);
    }

    /**
     * 官方视频 打开网页
     */
    public static void toVideoAccount() {
        // A fixed external article link rather than a route under the base web URL.
        WebViewActivity.nav(MyApplication.getContext(), "官方视频",
                "https://mp.weixin.qq.com/s?__biz=MzIyNjUwMDgzMg==&mid=2247489550&idx=1&sn=02f94105c296c00ed483ddf574c4c08b&chksm=e86ed181df1958976f6d5d203a04bdaaf59002092737ccb844acd2ed4e74473f392293563c8f&token=1437266892&lang=zh_CN#rd",
                "60", true);
    }

    /**
     * 官方公众号
     */
    public static void toWeChatPlatform() {
        WebViewActivity.nav(MyApplication.getContext(), "官方公众号",
                "https://mp.weixin.qq.com/mp/appmsgalbum?action=getalbum&__biz=MzIyNjUwMDgzMg==&scene=1&album_id=2503295482950139905&count=3#wechat_redirect",
                "60", true);
    }

    /**
     * 官方介绍
     */
    public static void toDjxIntro() {
        WebViewActivity.nav(MyApplication.getContext(), "官方介绍",
                "https://mp.weixin.qq.com/s/kfwR9ZNonFqfsDcQfu19rA",
                "60", true);
    }

    /**
     * Clears the profile, syncs cookies and tears down the IM session in that order, then opens
     * SplashActivity before finishing the calling activity so the user lands on the splash screen.
     */
    public static void toLogOut(Activity activity) {
        Profile.inst().logout();
        CookieUtil.syncCookie();
        TUIUtils.imLogout();
        activity.startActivity(new Intent(activity, SplashActivity.class));
        activity.finish();
    }
}
