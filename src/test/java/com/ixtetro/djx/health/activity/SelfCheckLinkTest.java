package com.ixtetro.djx.health.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.ixtetro.djx.health.BackendLogin;
import com.ixtetro.djx.health.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import lib.extend.network.UrlUtil;
import standin.device.DeviceStack;
import standin.server.BackendServer;

/** The health self-check page from the H5 link appdjxhealth://actionQueryHealthProblem. */
@RunWith(RobolectricTestRunner.class)
public class SelfCheckLinkTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendLogin.start();
    }

    @After
    public void tearDown() {
        DeviceStack.reset();
        BackendLogin.stop(server);
    }

    @Test
    public void opensTheSelfCheckPageWithItsTitle() {
        WebViewActivity home = H5Links.home();
        H5Links.click(home, "appdjxhealth://actionQueryHealthProblem?userCode=U1");
        WebViewActivity page = H5Links.open(WebViewActivity.class, H5Links.next(home));

        WebView webView = page.findViewById(R.id.web_view_ex_wv);
        assertEquals(UrlUtil.getBaseWebUrl() + "/h5/#/screen", shadowOf(webView).getLastLoadedUrl());
        ArrayList<View> title = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(title, "健康问题查一查", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(title.get(0).isShown());
    }
}
