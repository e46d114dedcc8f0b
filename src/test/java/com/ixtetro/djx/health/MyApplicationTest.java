package com.ixtetro.djx.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ixtetro.djx.health.push.OfflinePushAPI;
import com.ixtetro.djx.health.push.OfflinePushConfigs;
import com.ixtetro.djx.health.sp.Sp;
import com.ixtetro.djx.health.view.ErrDecorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

import lib.extend.LogMgr;
import lib.extend.config.AppConfig;
import lib.extend.config.TitleBarConfig;
import lib.extend.crash.CrashMgr;

/**
 * The app's initialisation as the process start runs it, with the crash handler as configured.
 */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    private static final String WX_REFRESH = "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP";

    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Test
    public void startSetsLanguageTitleBarChannelAndPushAndLeavesCrashesToTheSystem() {
        assertSame(app, MyApplication.getApplication());
        assertEquals(Locale.ENGLISH, app.getResources().getConfiguration().getLocales().get(0));
        assertEquals("en", Sp.inst().getString("language"));

        assertEquals(MyApplication.KTitleBarHeightDp, TitleBarConfig.getHeightDp());
        assertEquals(app.getColor(R.color.titlebar_bg), TitleBarConfig.getBgColor());
        assertTrue(TitleBarConfig.isMidTextBold());
        assertEquals(ErrDecorView.class, AppConfig.getErrorDecorClz());

        NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel("1");
        assertNotNull(channel);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertTrue(channel.shouldVibrate());

        assertEquals(0, OfflinePushConfigs.getOfflinePushConfigs().getRegisterPushMode());
        assertTrue(Sp.inst().getLong("offline_push_init_time") > 0);
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(OfflinePushAPI.ACTION_NOTIFICATION_CLICK)));

        assertTrue(LogMgr.isDebug());
        assertFalse(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashMgr);
    }

    @Test
    public void theNextStartFollowsTheSavedLanguageAndPushSettings() {
        Sp.inst().save("language", "zh-cn");
        app.getSharedPreferences("TUIKIT_DEMO_SETTINGS", Context.MODE_PRIVATE).edit()
                .putInt("test_OfflinePushRegisterMode_v2", 1).putInt("test_OfflinePushCallbackMode_v2", 2).commit();

        app.onCreate();

        assertEquals(Locale.CHINA, app.getResources().getConfiguration().getLocales().get(0));
        assertEquals("我已阅读并同意", app.getString(R.string.have_read_agree));
        assertEquals(1, OfflinePushConfigs.getOfflinePushConfigs().getRegisterPushMode());
        assertEquals(2, OfflinePushConfigs.getOfflinePushConfigs().getClickNotificationCallbackMode());
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(OfflinePushAPI.ACTION_NOTIFICATION_CLICK)));
        Sp.inst().save("language", null);
    }

    @Test
    public void weChatIsRegisteredOncePerProcess() {
        ReflectionHelpers.setStaticField(MyApplication.class, "registered", false);
        app.initOtherSDK();
        app.initOtherSDK();

        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent(WX_REFRESH)).size());
        app.sendBroadcast(new Intent(WX_REFRESH).setPackage(app.getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
