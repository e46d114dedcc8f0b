package com.ixtetro.djx.health.frag.main;

import static com.ixtetro.djx.health.activity.H5Links.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixtetro.djx.health.BackendLogin;
import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.EditUserInfoActivity;
import com.ixtetro.djx.health.activity.EmergencyContactActivity;
import com.ixtetro.djx.health.activity.FeedbackActivity;
import com.ixtetro.djx.health.activity.MyIdentityActivity;
import com.ixtetro.djx.health.activity.MyServiceListActivity;
import com.ixtetro.djx.health.activity.OldMainActivity;
import com.ixtetro.djx.health.activity.SplashActivity;
import com.ixtetro.djx.health.activity.WebViewActivity;
import com.ixtetro.djx.health.model.Profile;
import com.tencent.imsdk.v2.StandInIMServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import lib.extend.network.UrlUtil;
import standin.device.DeviceStack;
import standin.server.BackendServer;

/**
 * The My tab of the home screen and the screens it opens: edit name, real-name identity,
 * my services, log-out and account removal with an SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFragJobsTest {
    private static final String PHONE = "13800138000";

    private BackendServer server;
    private Application app;
    private ActivityController<OldMainActivity> home;
    private String token;

    @Before
    public void setUp() throws Exception {
        StandInIMServer.reset();
        server = BackendLogin.start();
        app = RuntimeEnvironment.getApplication();
        token = Profile.inst().getString(Profile.TProfile.token);
        home = Robolectric.buildActivity(OldMainActivity.class, new Intent(app, OldMainActivity.class)).setup();
        home.get().findViewById(R.id.main_tab_my).performClick();
        waitFor(() -> text(home.get(), R.id.tv_security_card_end_date).matches("\\d{4}-\\d{2}-\\d{2}"));
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        home.pause().stop().destroy();
        BackendLogin.stop(server);
        DeviceStack.reset();
    }


    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private Intent click(int id) {
        tap(home.get().findViewById(id));
        return shadowOf(app).getNextStartedActivity();
    }

    private <T extends Activity> T open(int id, Class<T> screen) {
        Intent intent = click(id);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A call to the server's API as the signed-in user. */
    private JsonObject serverCall(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + server.hostPort() + "/health" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return com.google.gson.JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** The signed-in user as the server keeps it. */
    private String serverUser(String field) throws Exception {
        return serverCall("GET", "/api/user/v1/app/info", null).getAsJsonObject("data").get(field).getAsString();
    }

    @Test
    public void myPageShowsTheUserAndTheCardAndOpensItsLinks() {
        OldMainActivity a = home.get();
        assertEquals("138****8000", text(a, R.id.tv_account));
        assertEquals(a.getString(R.string.user_name) + "138****8000", text(a, R.id.tv_name));
        assertEquals("健康守护会员", text(a, R.id.tv_security_card_title));
        assertEquals("12个月", text(a, R.id.tv_security_card_term));
        assertEquals(View.GONE, a.findViewById(R.id.rl_not_certified).getVisibility());

        assertEquals(MyServiceListActivity.class.getName(), click(R.id.ll_my_service).getComponent().getClassName());
        assertEquals(EditUserInfoActivity.class.getName(), click(R.id.iv_avatar).getComponent().getClassName());
        assertEquals(MyIdentityActivity.class.getName(), click(R.id.tv_my_identification).getComponent().getClassName());
        assertEquals(EmergencyContactActivity.class.getName(), click(R.id.tv_emergency_contact).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), click(R.id.tv_feedback).getComponent().getClassName());
        Intent settings = click(R.id.tv_permission_manage);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertNull(click(R.id.tv_personal_info_collect));

        String web = UrlUtil.getBaseWebUrl();
        String userCode = Profile.inst().getUserCode();
        int[] links = {R.id.ll_help_center, R.id.tv_daily_attendance, R.id.tv_my_points, R.id.tv_card_obtain,
                R.id.tv_card_detail, R.id.tv_about_us, R.id.tv_privacy_policy, R.id.tv_agreement};
        String[] urls = {"https://www.health-portal.example/webh5/#/helpCenter", web + "/h5/#/integral?userCode=" + userCode,
                web + "/h5/#/integral?userCode=" + userCode, web + "/h5/#/equity", web + "/h5/#/equity",
                web + "/h5/#/aboutUs?app_version=4.0.6", web + "/h5/#/agreement", web + "/h5/#/serviceAgreement"};
        for (int i = 0; i < links.length; i++) {
            Intent page = click(links[i]);
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(urls[i], page.getStringExtra("data"));
        }
        assertEquals("获取权益", click(R.id.tv_card_obtain).getStringExtra("title"));
        assertEquals("权益详情", click(R.id.tv_card_detail).getStringExtra("title"));
    }

    @Test
    public void editsTheDisplayName() throws Exception {
        EditUserInfoActivity edit = open(R.id.iv_edit_user_info, EditUserInfoActivity.class);
        EditText name = edit.findViewById(R.id.edit_name);
        assertEquals(edit.getString(R.string.user_name) + "138****8000", name.getText().toString());

        name.setText("");
        tap(edit.findViewById(R.id.tv_save));
        assertEquals(edit.getString(R.string.please_input_name), ShadowToast.getTextOfLatestToast());

        name.setText("   ");
        tap(edit.findViewById(R.id.tv_save));
        waitFor(() -> "用户名不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        name.setText("张三");
        tap(edit.findViewById(R.id.tv_save));
        waitFor(edit::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("张三", serverUser("name"));
    }

    @Test
    public void bindsTheRealNameIdentity() throws Exception {
        MyIdentityActivity identity = open(R.id.tv_my_identification, MyIdentityActivity.class);
        EditText name = identity.findViewById(R.id.et_name);
        EditText idNo = identity.findViewById(R.id.et_identity_number);
        View submit = identity.findViewById(R.id.btn_submit);

        tap(submit);
        assertEquals(identity.getString(R.string.please_input_name), ShadowToast.getTextOfLatestToast());
        name.setText("张三");
        tap(submit);
        assertEquals(identity.getString(R.string.please_input_id_number), ShadowToast.getTextOfLatestToast());

        idNo.setText("11010519900307");
        tap(submit);
        waitFor(() -> "身份证号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(identity.isFinishing());

        idNo.setText("110105199003072316");
        tap(submit);
        waitFor(identity::isFinishing);
        assertEquals(identity.getString(R.string.confirm_ok), ShadowToast.getTextOfLatestToast());
        assertEquals("true", serverUser("isBinding"));
        assertEquals("110105199003072316", serverUser("idNo"));
    }

    @Test
    public void listsMyServicesAndShowsTheServerError() throws Exception {
        serverCall("POST", "/api/case/v1/app/rescue", "{\"lat\":39.9,\"lon\":116.4,\"address\":\"北京市东城区\"}");
        MyServiceListActivity services = open(R.id.ll_my_service, MyServiceListActivity.class);
        ListView list = services.findViewById(R.id.lv_service);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, services.findViewById(R.id.iv_empty).getVisibility());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("紧急救援", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        Profile.inst().put(Profile.TProfile.token, "expired-token");
        services.recreate();
        waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logsOut() {
        Intent splash = click(R.id.ll_logout);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertFalse(Profile.inst().isLogin());
        assertTrue(home.get().isFinishing());
    }

    @Test
    public void removesTheAccountWithTheSmsCode() throws Exception {
        tap(home.get().findViewById(R.id.tv_remove_account));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(PHONE, text(dialog, R.id.tv_account));

        tap(dialog.findViewById(R.id.tv_countdown));
        waitFor(() -> server.lastCode(PHONE) != null && text(dialog, R.id.tv_countdown).equals(app.getString(R.string.countdown_hint, 60)));
        assertEquals(app.getString(R.string.countdown_hint, 60), text(dialog, R.id.tv_countdown));

        EditText code = dialog.findViewById(R.id.edit_verification_code);
        tap(dialog.findViewById(R.id.btn_confirm));
        assertEquals(app.getString(R.string.please_input_code), ShadowToast.getTextOfLatestToast());
        code.setText(server.lastCode(PHONE).equals("000000") ? "111111" : "000000");
        tap(dialog.findViewById(R.id.btn_confirm));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        code.setText(server.lastCode(PHONE));
        tap(dialog.findViewById(R.id.btn_confirm));
        waitFor(() -> home.get().isFinishing());
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Profile.inst().isLogin());
        assertEquals(410, serverCall("GET", "/api/user/v1/app/info", null).get("code").getAsInt());
    }
}
