package com.ixtetro.djx.health.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.CookieManager;

import com.ixtetro.djx.health.model.Profile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import lib.extend.network.UrlUtil;

/**
 * The WebView carries the login token to every app host, and loses it at logout.
 */
@RunWith(RobolectricTestRunner.class)
public class CookieUtilTest {

    @Test
    public void loginTokenGoesToEveryHostAndLogoutClearsIt() {
        Profile.inst().put(Profile.TProfile.token, "tk-42");
        CookieUtil.syncAllCookie();

        List<String> hosts = UrlUtil.getAllHost();
        assertFalse(hosts.isEmpty());
        for (String host : hosts) {
            assertTrue(host, CookieManager.getInstance().getCookie(host).contains("token=tk-42"));
        }
        assertTrue(CookieUtil.hasCookie());

        CookieUtil.syncCookie();
        for (String host : hosts) {
            String cookie = CookieManager.getInstance().getCookie(host);
            assertFalse(host, cookie != null && cookie.contains("tk-42"));
        }
        Profile.inst().logout();
    }
}
