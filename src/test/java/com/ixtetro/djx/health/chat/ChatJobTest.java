package com.ixtetro.djx.health.chat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ixtetro.djx.health.BackendLogin;
import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.AiMedicalActivity;
import com.ixtetro.djx.health.activity.OnlineMedicalActivity;
import com.ixtetro.djx.health.activity.SplashActivity;
import com.ixtetro.djx.health.activity.WebViewActivity;
import com.ixtetro.djx.health.biz.impl.TencentIMImpl;
import com.ixtetro.djx.health.biz.impl.UserFacade;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.push.OfflinePushAPI;
import com.ixtetro.djx.health.push.OfflinePushLocalReceiver;
import com.ixtetro.djx.health.utils.TUIUtils;
import com.tencent.imsdk.v2.StandInIMServer;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.server.BackendServer;

/**
 * Doctor chat, the customer-service link, the IM session and a push click, through
 * TUIUtils, TencentIMImpl and the chat screens; the doctor is a second party on the IM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {
    private BackendServer server;
    private Application app;
    private String user;

    @Before
    public void setUp() throws Exception {
        StandInIMServer.reset();
        server = BackendLogin.start();
        app = RuntimeEnvironment.getApplication();
        user = Profile.inst().getUserCode();
    }

    @After
    public void tearDown() {
        BackendLogin.stop(server);
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** What exeImUserSig does for a signed-in user whose IM session is gone. */
    private static void imLogin() {
        TUIUtils.reGenIMUserSig();
        TUIUtils.imLogin();
        idle();
    }

    private static int imState() {
        return UserFacade.getInstance().getIM().getState();
    }

    private Intent nextStartedActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void keepsTheImSessionOfTheSignedInUser() {
        imLogin();

        assertTrue(TUILogin.isUserLogined());
        assertEquals(user, TUILogin.getUserId());
        assertEquals(TencentIMImpl.CONNECTED, imState());
    }

    @Test
    public void aLoginThatTimesOutIsTriedFourTimes() {
        StandInIMServer.timeOutNextLogins(3);
        imLogin();
        assertEquals(4, StandInIMServer.loginAttempts());
        assertEquals(TencentIMImpl.CONNECTED, imState());

        TUIUtils.imLogout();
        idle();
        StandInIMServer.timeOutNextLogins(4);
        imLogin();
        assertEquals(8, StandInIMServer.loginAttempts());
        assertFalse(TUILogin.isUserLogined());
        assertEquals(TencentIMImpl.NO_CONNECT, imState());
        assertEquals("", Profile.inst().getImUserSig());
    }

    @Test
    public void aRejectedUserSigIsDroppedWithoutRetry() {
        Profile.inst().setImUserSig("not-a-user-sig");
        TUIUtils.imLogin();
        idle();

        assertEquals(1, StandInIMServer.loginAttempts());
        assertFalse(TUILogin.isUserLogined());
        assertEquals(TencentIMImpl.NO_CONNECT, imState());
        assertEquals("", Profile.inst().getImUserSig());
    }

    @Test
    public void chatsWithTheAiDoctor() {
        StandInIMServer.Peer doctor = StandInIMServer.loginPeer("ai_doctor_01", "AI医生", null);
        imLogin();

        TUIUtils.startC2CChat("ai_doctor_01", "AI医生", true, true);
        Intent intent = nextStartedActivity();
        assertEquals(AiMedicalActivity.class.getName(), intent.getComponent().getClassName());
        AiMedicalActivity activity = Robolectric.buildActivity(AiMedicalActivity.class, intent).setup().get();
        idle();
        View chat = activity.getSupportFragmentManager().findFragmentById(R.id.empty_view).getView();
        ((EditText) chat.findViewById(android.R.id.edit)).setText("我有点头疼");
        chat.findViewById(android.R.id.button1).performClick();
        idle();
        assertEquals(Collections.singletonList("我有点头疼"), doctor.receivedTexts());

        doctor.sendText(user, "请多休息，多喝水");
        idle();
        ListView list = chat.findViewById(android.R.id.list);
        assertEquals("AI医生：请多休息，多喝水", list.getAdapter().getItem(list.getAdapter().getCount() - 1));
    }

    @Test
    public void opensTheCustomerServiceLinkFromTheAiChat() throws Exception {
        imLogin();
        TUIUtils.startC2CChat("ai_doctor_01", "AI医生", true, true);
        AiMedicalActivity activity = Robolectric.buildActivity(AiMedicalActivity.class, nextStartedActivity()).setup().get();

        activity.findViewById(R.id.tv_convert).performClick();
        Intent web = null;
        for (int i = 0; i < 500 && web == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            web = nextStartedActivity();
        }
        assertNotNull(web);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("data").endsWith("/h5/#/wxWorkGroup"));
    }

    @Test
    public void theCustomerServiceLinkOpensNothingOnceTheChatClosedOrTheSessionExpired() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            imLogin();
            TUIUtils.startC2CChat("ai_doctor_01", "AI医生", true, true);
            Intent intent = nextStartedActivity();
            ActivityController<AiMedicalActivity> closed = Robolectric.buildActivity(AiMedicalActivity.class, intent).setup();
            synchronized (server) { // the stand-in answers once the chat has closed
                closed.get().findViewById(R.id.tv_convert).performClick();
                closed.pause().stop().destroy();
            }
            Thread.sleep(1000);
            idle();

            Profile.inst().put(Profile.TProfile.token, "expired-token");
            Robolectric.buildActivity(AiMedicalActivity.class, intent).setup().get().findViewById(R.id.tv_convert).performClick();
            Thread.sleep(1000);
            idle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(Collections.emptyList(), crashes);
        assertNull(nextStartedActivity());
    }

    @Test
    public void aPushClickOpensTheDoctorChatOrTheSplashWhenSignedOut() {
        imLogin();
        new OfflinePushAPI().registerNotificationReceiver(app, new OfflinePushLocalReceiver());
        String ext = "{\"entity\":{\"action\":1,\"sender\":\"doctor_1001\",\"nickname\":\"王医生\",\"chatType\":1}}";
        Intent click = new Intent(OfflinePushAPI.ACTION_NOTIFICATION_CLICK).setPackage(app.getPackageName()).putExtra("ext", ext);

        app.sendBroadcast(click);
        idle();
        Intent chat = nextStartedActivity();
        assertEquals(OnlineMedicalActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("doctor_1001", chat.getStringExtra("chatId"));
        assertEquals("王医生", chat.getStringExtra("chatName"));

        TUIUtils.imLogout();
        idle();
        app.sendBroadcast(click);
        idle();
        Intent splash = nextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(ext, splash.getStringExtra("ext"));
    }
}
