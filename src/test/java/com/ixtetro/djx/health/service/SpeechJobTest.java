package com.ixtetro.djx.health.service;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.res.ApkAssets;
import android.content.res.AssetManager;

import com.alibaba.idst.nui.StandInNui;
import com.baidu.speech.StandInSpeech;
import com.ixtetro.djx.health.BackendLogin;
import com.ixtetro.djx.health.activity.HomeJoinsTest;
import com.ixtetro.djx.health.activity.MainActivity;
import com.ixtetro.djx.health.activity.WebViewActivity;
import com.ixtetro.djx.health.model.AliTtsAsrTokenInfo;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.push.OfflinePushAPI;
import com.ixtetro.djx.health.sp.Sp;
import com.ixtetro.djx.health.utils.TUIUtils;
import com.tencent.imsdk.v2.StandInIMServer;
import com.tencent.qcloud.tuikit.tuichat.util.GsonUtils;

import java.util.ArrayList;
import com.ixtetro.djx.health.notify.Notifier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.device.DeviceStack;
import standin.server.BackendServer;

/**
 * Voice wake-up and the spoken health-alert dialogue through BaseMainActivity, AliTtsService and
 * BaiduTtsAsrService, with the user's voice said to the Baidu stand-in and the speech read from the engines' lists.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechJobTest {
    private static final String QUESTION = "您好，现在感觉有没有不舒服？";
    private static final String ALERT = "{\"id\":7,\"subId\":71,\"sequence\":1,\"type\":\"01\",\"processType\":\"01\","
            + "\"questionText\":\"您的心率偏高，请注意休息&心率偏高，请注意休息\"}";

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        StandInIMServer.reset();
        StandInSpeech.reset();
        StandInNui.spokenTexts().clear();
        server = BackendLogin.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        BackendLogin.stop(server);
        DeviceStack.reset();
    }

    /** Runs the main looper (its clock included) while the engines' and the network's threads work. */
    private static void waitUntil(BooleanSupplier done, Duration loopTime) throws InterruptedException {
        for (long t = 0; t < loopTime.toMillis() && !done.getAsBoolean(); t += 100) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private static void cacheAliToken() {
        AliTtsAsrTokenInfo token = new AliTtsAsrTokenInfo();
        token.put(AliTtsAsrTokenInfo.TAliTtsAsrTokenInfo.token, "token-1");
        token.put(AliTtsAsrTokenInfo.TAliTtsAsrTokenInfo.expireTime, System.currentTimeMillis() / 1000 + 3600);
        Sp.inst().save("ali_tts_asr_token", GsonUtils.toJsonString(token));
    }

    private static Intent dialogue(Class<?> service, String messageContent) {
        return new Intent(RuntimeEnvironment.getApplication(), service)
                .putExtra("chatId", "health_alert").putExtra("messageContent", messageContent);
    }

    @Test
    public void theWakeWordIsHeardOnlyWhileTheScreenIsOff() throws Exception {
        WebViewActivity h5 = HomeJoinsTest.h5Home(); // the H5 home hands on to the native home
        HomeJoinsTest.followLink(h5, "appdjxhealth://actionToRootTab");
        List<Integer> notified = new ArrayList<>();
        Notifier.inst().add((type, data) -> notified.add(type));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(h5).getNextStartedActivity()).create();
        MainActivity home = main.get();
        HomeJoinsTest.waitFor(() -> notified.contains(3)); // the user's info came, which restarts wake-up
        assertTrue(StandInSpeech.isWakeupListening());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(getMainLooper()).idle();
        assertFalse(StandInSpeech.isWakeupListening());

        AssetManager assets = home.getAssets();
        ApkAssets[] held = assets.getApkAssets();
        assets.setApkAssets(Arrays.copyOf(held, 1), true); // the framework's alone: the app without WakeUp.bin
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(getMainLooper()).idle();
        assets.setApkAssets(held, true);
        assertFalse(StandInSpeech.isWakeupListening());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(getMainLooper()).idle();
        StandInSpeech.say("小度小度");
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("BaseMainActivity").stream()
                .anyMatch(l -> l.msg.equals("语音唤醒成功，唤醒词：小度小度")));

        main.destroy(); // a closed home no longer wakes up when the screen goes off
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(getMainLooper()).idle();
        assertFalse(StandInSpeech.isWakeupListening());
    }

    @Test
    public void aHealthAlertFromTheServerIsReadAloud() throws Exception {
        cacheAliToken();
        new OfflinePushAPI().registerOnlineNotifyEvent(); // as MyApplication.onCreate does; the reset above dropped it
        TUIUtils.reGenIMUserSig();
        TUIUtils.imLogin();
        shadowOf(getMainLooper()).idle();
        StandInIMServer.loginPeer("health_alert", "健康提醒", null).sendCustom(Profile.inst().getUserCode(), ALERT);
        shadowOf(getMainLooper()).idle();

        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(AliTtsService.class.getName(), start.getComponent().getClassName());
        ServiceController<AliTtsService> service = Robolectric.buildService(AliTtsService.class, start).create().startCommand(0, 1);
        waitUntil(() -> shadowOf(service.get()).isStoppedBySelf(), Duration.ofSeconds(60));

        assertEquals(1, StandInNui.spokenTexts().size());
        assertTrue(Arrays.asList("您的心率偏高，请注意休息", "心率偏高，请注意休息").contains(StandInNui.spokenTexts().get(0)));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void aMissingSpeechTokenIsFetchedBeforeSpeaking() throws Exception {
        Sp.inst().save("ali_tts_asr_token", "");
        ServiceController<AliTtsService> service = Robolectric.buildService(AliTtsService.class, dialogue(AliTtsService.class, ALERT))
                .create().startCommand(0, 1);
        assertTrue(StandInNui.spokenTexts().isEmpty());

        waitUntil(() -> !StandInNui.spokenTexts().isEmpty(), Duration.ofSeconds(20));
        assertEquals(1, StandInNui.spokenTexts().size());
        assertFalse(Sp.inst().getString("ali_tts_asr_token").isEmpty());
    }

    @Test
    public void theAnswerHeardIsRepliedAndTheNextQuestionSpoken() throws Exception {
        List<String> spoken = StandInSpeech.spokenTexts();
        StandInSpeech.say("有点头晕");
        Robolectric.buildService(BaiduTtsAsrService.class, dialogue(BaiduTtsAsrService.class,
                "{\"id\":7,\"subId\":71,\"sequence\":1,\"questionText\":\"" + QUESTION + "\"}")).create().startCommand(0, 1);

        waitUntil(() -> spoken.size() >= 2, Duration.ofSeconds(20));
        assertEquals(QUESTION, spoken.get(0));
        assertEquals(2, spoken.size());
        assertNotEquals(QUESTION, spoken.get(1));
    }

    @Test
    public void aStartWithoutContentSpeaksThePlaceholderAndEndsOnTheAnswer() throws Exception {
        List<String> spoken = StandInSpeech.spokenTexts();
        StandInSpeech.say("有点头晕");
        Robolectric.buildService(BaiduTtsAsrService.class, new Intent(app, BaiduTtsAsrService.class).putExtra("chatId", "health_alert"))
                .create().startCommand(0, 1);

        waitUntil(() -> spoken.size() >= 2, Duration.ofSeconds(20)); // no question id, so no reply and no next question
        assertEquals(Arrays.asList("文本为空"), spoken);
    }

    @Test
    public void withoutMicrophoneAccessWakeUpIsOnlyRestarted() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        List<Integer> notified = new ArrayList<>();
        Notifier.inst().add((type, data) -> notified.add(type));
        Robolectric.buildService(AliTtsService.class, dialogue(AliTtsService.class, ALERT)).create().startCommand(0, 1);
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(13), notified);
    }

    @Test
    public void unansweredQuestionsEndWithTheClosingPrompt() throws Exception {
        List<String> spoken = StandInSpeech.spokenTexts();
        Robolectric.buildService(BaiduTtsAsrService.class, dialogue(BaiduTtsAsrService.class,
                "{\"id\":7,\"subId\":71,\"sequence\":1,\"questionText\":\"" + QUESTION + "\"}")).create().startCommand(0, 1);

        waitUntil(() -> spoken.size() >= 5, Duration.ofSeconds(60));
        waitUntil(() -> spoken.size() > 5, Duration.ofSeconds(10));
        assertEquals(5, spoken.size());
        assertEquals(QUESTION, spoken.get(1));
        assertTrue(spoken.get(2).startsWith("您尚未反馈"));
        assertEquals(spoken.get(2), spoken.get(3));
        assertEquals("请时刻关注您的自身健康状况。", spoken.get(4));
    }
}
