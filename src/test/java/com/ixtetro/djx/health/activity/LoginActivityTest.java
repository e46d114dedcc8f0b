package com.ixtetro.djx.health.activity;

import static android.os.Looper.getMainLooper;
import static com.ixtetro.djx.health.activity.HomeJoinsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetro.djx.health.BackendLogin;
import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.sp.Sp;
import com.tencent.imsdk.v2.StandInIMServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.device.DeviceStack;
import standin.server.BackendServer;

/**
 * Native sign-in from the old home's doctor entry, register from the sign-in screen, and the one-tap
 * sign-in with the SIM's number as far as its code goes.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String PHONE = "13800138000";
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        StandInIMServer.reset();
        server = BackendLogin.start();
        Profile.inst().logout();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        BackendLogin.stop(server);
        DeviceStack.reset();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertToastAfter(Activity activity, int id, String toast) throws InterruptedException {
        ShadowToast.reset();
        click(activity, id);
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private LoginActivity loginFromOldHome() {
        OldMainActivity home = Robolectric.buildActivity(OldMainActivity.class).setup().get();
        click(home, R.id.ll_online_doctor);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void signsInWithTheSmsCodeAndOpensTheHome() throws Exception {
        LoginActivity login = loginFromOldHome();
        assertToastAfter(login, R.id.tv_countdown, app.getString(R.string.please_input_phone_number));

        type(login, R.id.edit_account, PHONE);
        click(login, R.id.tv_countdown);
        waitFor(() -> server.lastCode(PHONE) != null && text(login, R.id.tv_countdown).equals(app.getString(R.string.countdown_hint2, 60)));
        assertEquals(app.getString(R.string.countdown_hint2, 60), text(login, R.id.tv_countdown));

        assertToastAfter(login, R.id.tv_confirm, app.getString(R.string.please_read_agree));
        ((CheckBox) login.findViewById(R.id.cbx_agreement)).setChecked(true);
        assertToastAfter(login, R.id.tv_confirm, app.getString(R.string.please_input_code));
        String code = server.lastCode(PHONE);
        type(login, R.id.edit_verification_code, code.equals("000000") ? "111111" : "000000");
        assertToastAfter(login, R.id.tv_confirm, "验证码错误");
        assertFalse(Profile.inst().isLogin());

        type(login, R.id.edit_verification_code, code);
        click(login, R.id.tv_confirm);
        waitFor(login::isFinishing);
        assertTrue(Profile.inst().isLogin());
        assertEquals(PHONE, Profile.inst().getAccount());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerChecksEachFieldInTurn() throws Exception {
        LoginActivity login = loginFromOldHome();
        click(login, R.id.tv_register);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("registerType", 0));
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.register_account), text(register, R.id.tv_title));

        assertToastAfter(register, R.id.tv_countdown, app.getString(R.string.please_input_register_account));
        type(register, R.id.edit_account, PHONE);
        click(register, R.id.tv_countdown);
        waitFor(() -> text(register, R.id.tv_countdown).equals(app.getString(R.string.countdown_hint2, 60)));
        assertEquals(app.getString(R.string.countdown_hint2, 60), text(register, R.id.tv_countdown));
        assertTrue(server.lastCode(PHONE) != null);

        ((CheckBox) register.findViewById(R.id.cbx_agreement)).setChecked(true);
        assertToastAfter(register, R.id.tv_confirm, app.getString(R.string.please_input_code));
        type(register, R.id.edit_verification_code, server.lastCode(PHONE));
        assertToastAfter(register, R.id.tv_confirm, app.getString(R.string.please_set_password));
        type(register, R.id.edit_password, "abc123");
        assertToastAfter(register, R.id.tv_confirm, app.getString(R.string.please_input_password_again));
        type(register, R.id.edit_password_again, "abc124");
        assertToastAfter(register, R.id.tv_confirm, app.getString(R.string.password_not_match));
    }

    @Test
    public void quickLoginShowsTheSimNumberButSendsNothing() throws Exception {
        QuickLoginActivity quick = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        assertEquals(app.getString(R.string.quick_login_request_permission_hint),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_text)).getText().toString());
        assertTrue(Sp.inst().getBoolean("quick_login_request_permission_dlg"));

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        QuickLoginActivity granted = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        assertEquals(app.getString(R.string.not_gain_phone_number), text(granted, R.id.tv_phone_number));
        shadowOf(granted.getSystemService(TelephonyManager.class)).setLine1Number(PHONE); // the SIM is read every second
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("13****38000", text(granted, R.id.tv_phone_number));
        assertToastAfter(granted, R.id.tv_confirm, app.getString(R.string.please_read_agree));
        ((CheckBox) granted.findViewById(R.id.cbx_agreement)).setChecked(true);
        ShadowToast.reset();
        click(granted, R.id.tv_confirm);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(granted).getNextStartedActivity());

        QuickLoginActivity noNumber = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        ((CheckBox) noNumber.findViewById(R.id.cbx_agreement)).setChecked(true);
        assertToastAfter(noNumber, R.id.tv_confirm, app.getString(R.string.not_gain_phone_number_unable_login));
    }
}
