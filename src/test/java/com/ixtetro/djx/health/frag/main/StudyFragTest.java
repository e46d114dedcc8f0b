package com.ixtetro.djx.health.frag.main;

import static com.ixtetro.djx.health.activity.H5Links.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixtetro.djx.health.BackendLogin;
import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.OldMainActivity;
import com.ixtetro.djx.health.activity.VideoPlayActivity;
import com.ixtetro.djx.health.activity.WebViewActivity;
import com.ixtetro.djx.health.model.StudyListItem;
import com.ixtetro.djx.health.utils.PreviewUtil;
import com.tencent.imsdk.v2.StandInIMServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.extend.view.swipeRefresh.SRListLayout;
import standin.device.DeviceStack;
import standin.server.BackendServer;

/** Health-education articles on the Study tab and the official WeChat article pages. */
@RunWith(RobolectricTestRunner.class)
public class StudyFragTest {
    private BackendServer server;
    private Application app;
    private ActivityController<OldMainActivity> home;

    @Before
    public void setUp() throws Exception {
        StandInIMServer.reset();
        server = BackendLogin.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (home != null) {
            home.pause().stop().destroy();
        }
        BackendLogin.stop(server);
        DeviceStack.reset();
    }


    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof StudyListItem) {
                titles.add(((StudyListItem) list.getItemAtPosition(i)).getString(StudyListItem.TStudyListItem.title));
            }
        }
        return titles;
    }

    private Intent clickItem(ListView list, String title) {
        int position = titles(list).indexOf(title) + list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(0), position, position);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void listsArticlesByTabAndOpensThemAsPagesOrVideos() throws Exception {
        home = Robolectric.buildActivity(OldMainActivity.class, new Intent(app, OldMainActivity.class)).setup();
        OldMainActivity a = home.get();
        a.findViewById(R.id.main_tab_study).performClick();
        ListView list = ((SRListLayout) a.findViewById(R.id.sr_list_layout)).getListView();
        List<String> dailyHealth = Arrays.asList("每天走多少步合适", "高血压饮食注意事项", "八段锦跟练视频");
        waitFor(() -> titles(list).equals(dailyHealth));
        assertEquals(dailyHealth, titles(list));
        assertEquals(R.mipmap.tab_bg_right_checked, shadowOf(((ImageView) a.findViewById(R.id.iv_tab_bg)).getDrawable()).getCreatedFromResId());
        assertEquals(a.getColor(R.color.app_green), ((TextView) a.findViewById(R.id.tv_tab_daily_health)).getCurrentTextColor());

        a.findViewById(R.id.ll_tab_driver_safety).performClick();
        List<String> driverSafety = Arrays.asList("心肺复苏的正确步骤", "中暑后如何处理", "疲劳驾驶的危害");
        waitFor(() -> titles(list).equals(driverSafety));
        assertEquals(driverSafety, titles(list));
        Intent page = clickItem(list, "中暑后如何处理");
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("中暑后如何处理", page.getStringExtra("title"));
        assertEquals("http://" + server.hostPort() + "/h5/#/article/2", page.getStringExtra("data"));

        a.findViewById(R.id.ll_tab_daily_health).performClick();
        waitFor(() -> titles(list).equals(dailyHealth));
        Intent video = clickItem(list, "八段锦跟练视频");
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, video).setup().get();
        assertEquals("八段锦跟练视频", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        VideoView view = player.findViewById(R.id.videoView);
        assertEquals("http://" + server.hostPort() + "/video/6.mp4", shadowOf(view).getVideoURIString());
        player.findViewById(R.id.iv_back).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void officialArticleLinksOpenInTheWebView() {
        Runnable[] links = {PreviewUtil::toVideoAccount, PreviewUtil::toWeChatPlatform, PreviewUtil::toDjxIntro};
        String[] titles = {"官方视频", "官方公众号", "官方介绍"};
        for (int i = 0; i < links.length; i++) {
            links[i].run();
            Intent page = shadowOf(app).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(titles[i], page.getStringExtra("title"));
            assertTrue(page.getStringExtra("data").startsWith("https://mp.weixin.qq.com/"));
            assertTrue((page.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
    }
}
