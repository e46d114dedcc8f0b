package com.ixtetro.djx.health.activity;

import static android.os.Looper.getMainLooper;
import static com.ixtetro.djx.health.activity.HealthDataScreensTest.click;
import static com.ixtetro.djx.health.activity.HomeJoinsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.ixtetro.djx.health.BackendLogin;
import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.dialog.UpdateDialog;
import com.ixtetro.djx.health.model.Apk;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.model.def.NotificationId;
import com.ixtetro.djx.health.notify.Notifier;
import com.ixtetro.djx.health.service.DownloadApkService;
import com.tencent.imsdk.v2.StandInIMServer;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import lib.extend.util.DeviceUtil;
import standin.device.DeviceStack;
import standin.server.BackendServer;

/**
 * The update check of the home: a newer APK on the partner host is offered, downloaded by DownloadApkService
 * with its notification, and announced by Notifier 51; a forced update that is refused signs out and closes the
 * home. The dialog activity form is started by intent, as nothing in the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobTest {
    private BackendServer server;
    private Application app;
    private final List<Object> downloaded = new ArrayList<>();
    private final Notifier.OnNotify listener = (type, data) -> {
        if (type == 51) {
            downloaded.add(data);
        }
    };

    @Before
    public void setUp() throws Exception {
        StandInIMServer.reset();
        server = BackendLogin.start();
        app = RuntimeEnvironment.getApplication();
        Notifier.inst().add(listener);
    }

    @After
    public void tearDown() {
        Notifier.inst().remove(listener);
        BackendLogin.stop(server);
        DeviceStack.reset();
    }

    private MainActivity homeOffering(boolean force) throws InterruptedException {
        JsonObject apk = server.data().getAsJsonObject("apk");
        apk.addProperty("version", DeviceUtil.getAppVersion() + 1);
        apk.addProperty("is_force_update", force ? "1" : "0");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("优化健康监测与报告上传体验", ((TextView) offer.findViewById(R.id.tv_dialog_content)).getText().toString());
        return home;
    }

    @Test
    public void aNewerVersionIsDownloadedAndOfferedForInstall() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        homeOffering(false);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));

        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownloadApkService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(DownloadApkService.class, start).create().startCommand(0, 1);
        waitFor(() -> !downloaded.isEmpty());
        File apk = (File) downloaded.get(0);
        try (ZipFile zip = new ZipFile(apk)) {
            assertEquals("健康守护 " + (DeviceUtil.getAppVersion() + 1),
                    new String(zip.getInputStream(zip.getEntry("assets/version.txt")).readAllBytes(), StandardCharsets.UTF_8));
        }
        Notification done = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class))
                .getNotification(NotificationId.app_download);
        Intent install = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void refusingAForcedUpdateSignsOutAndClosesTheHome() throws Exception {
        MainActivity home = homeOffering(true);
        assertEquals(app.getString(R.string.exit),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        assertFalse(Profile.inst().isLogin());
        assertTrue(home.isFinishing());
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void withoutStorageAccessNothingIsDownloaded() throws Exception {
        MainActivity home = homeOffering(false);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        home.onRequestPermissionsResult(102, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(getMainLooper()).idle();
        assertEquals(app.getString(R.string.toast_please_granted_read_external_storage_permission), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void theDialogActivityOffersTheUpdateItIsGiven() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Apk apk = new Apk();
        apk.put(Apk.TApk.version, "2100");
        apk.put(Apk.TApk.version_description_cn, "修复问题");
        apk.put(Apk.TApk.version_description_en, "Fixes");
        apk.put(Apk.TApk.is_force_update, true);
        UpdateDialogActivity dialog = Robolectric.buildActivity(UpdateDialogActivity.class,
                new Intent(app, UpdateDialogActivity.class).putExtra("data", apk)).setup().get();
        assertEquals(app.getString(R.string.new_version_title) + "2.10",
                ((TextView) dialog.findViewById(R.id.dialog_new_version_tv_title)).getText().toString());
        assertEquals(app.getString(R.string.exit), ((TextView) dialog.findViewById(R.id.dialog_new_version_tv_right)).getText().toString());
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());

        List<Object> confirmed = new ArrayList<>();
        Notifier.OnNotify update = (type, data) -> confirmed.add(type);
        Notifier.inst().add(update);
        click(dialog.findViewById(R.id.dialog_new_version_tv_left));
        Notifier.inst().remove(update);
        assertEquals(11, confirmed.get(0));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void theUpdateIsConfirmedOnceStorageAccessIsGranted() throws Exception {
        Apk apk = new Apk();
        apk.put(Apk.TApk.version, "2100");
        apk.put(Apk.TApk.is_force_update, false);
        UpdateDialogActivity dialog = Robolectric.buildActivity(UpdateDialogActivity.class,
                new Intent(app, UpdateDialogActivity.class).putExtra("data", apk)).setup().get();
        List<Object> confirmed = new ArrayList<>();
        Notifier.OnNotify update = (type, data) -> confirmed.add(type);
        Notifier.inst().add(update);
        click(dialog.findViewById(R.id.dialog_new_version_tv_left));
        assertFalse(dialog.isFinishing());
        assertFalse(confirmed.contains(11));

        dialog.onRequestPermissionsResult(shadowOf(dialog).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(getMainLooper()).idle();
        Notifier.inst().remove(update);
        assertTrue(confirmed.contains(11));
        assertTrue(dialog.isFinishing());
    }
}
