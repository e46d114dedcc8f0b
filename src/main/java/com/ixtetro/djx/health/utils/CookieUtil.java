package com.ixtetro.djx.health.utils;

import android.webkit.CookieManager;

import com.ixtetro.djx.health.model.Profile;

import java.util.List;

import lib.extend.network.UrlUtil;
import lib.extend.util.TextUtil;

/**
 * WebView cookies of every app host: the login token, so the H5 pages share the native login.
 */
public class CookieUtil {

    private static final String KToken = "token";

    /**
     * Logged in: the token of Profile goes to every host.
     */
    public static void syncAllCookie() {
        setToken(Profile.inst().getToken());
    }

    /**
     * Logged out or expired: every host gets an empty token, so no page keeps the old one.
     */
    public static void syncCookie() {
        setToken("");
    }

    private static void setToken(String token) {
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        for (String host : UrlUtil.getAllHost()) {
            cm.setCookie(host, KToken + "=" + (token == null ? "" : token));
        }
        cm.flush();
    }

    /**
     * Whether the first host has any cookie yet.
     */
    public static boolean hasCookie() {
        List<String> hosts = UrlUtil.getAllHost();
        return !hosts.isEmpty() && TextUtil.isNotEmpty(CookieManager.getInstance().getCookie(hosts.get(0)));
    }

    /**
     * The cookie header for the partner (utou) host.
     */
    public static String getCookies() {
        return CookieManager.getInstance().getCookie(UrlUtil.getUtouApiUrl());
    }
}
