package com.ixtetro.djx.health.activity;

import static com.ixtetro.djx.health.activity.H5Links.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.ixtetro.djx.health.BackendLogin;
import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.sp.Sp;

import com.tencent.imsdk.v2.StandInIMServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.device.DeviceStack;
import standin.server.BackendServer;

/**
 * The H5 doctor links (actionOnlineAiDoctor, actionOnlineDoctor) up to the chat screen, and feedback from
 * that screen. The chat itself is ChatJobTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorLinkTest {
    private BackendServer server;
    private WebViewActivity home;

    @Before
    public void setUp() throws Exception {
        StandInIMServer.reset();
        Sp.inst().clear();
        server = BackendLogin.start();
        home = H5Links.home();
    }

    @After
    public void tearDown() {
        DeviceStack.reset();
        BackendLogin.stop(server);
    }

    private Intent chatFrom(String link) throws Exception {
        H5Links.click(home, link);
        Intent[] chat = new Intent[1];
        waitFor(() -> (chat[0] = H5Links.next(home)) != null);
        return chat[0];
    }

    @Test
    public void theDoctorLinksFetchTheDoctorsAccountAndOpenTheChat() throws Exception {
        Intent ai = chatFrom("appdjxhealth://actionOnlineAiDoctor");
        assertEquals(AiMedicalActivity.class.getName(), ai.getComponent().getClassName());
        assertEquals("ai_doctor_01", ai.getStringExtra("chatId"));
        assertEquals("王医生", ai.getStringExtra("chatName"));
        assertEquals("doctor_1001", Sp.inst().getString("real_doctor_code"));

        server.data().remove("doctor");
        Intent human = chatFrom("appdjxhealth://actionOnlineDoctor");
        assertEquals("doctor_1001", human.getStringExtra("chatId"));
        assertTrue(human.getBooleanExtra("isOnlineMedical", false));
        AiMedicalActivity chat = H5Links.open(AiMedicalActivity.class, human);
        assertTrue(chat.findViewById(R.id.tv_complain_feedback).isShown());
    }

    @Test
    public void withoutDoctorInfoNoChatOpens() throws Exception {
        server.data().remove("doctor");
        H5Links.click(home, "appdjxhealth://actionOnlineAiDoctor");
        waitFor(() -> "医生信息为空.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(H5Links.next(home));
    }

    @Test
    public void sendsFeedbackFromTheDoctorChat() throws Exception {
        AiMedicalActivity chat = H5Links.open(AiMedicalActivity.class, chatFrom("appdjxhealth://actionOnlineDoctor"));
        chat.findViewById(R.id.tv_complain_feedback).performClick();
        FeedbackActivity feedback = H5Links.open(FeedbackActivity.class, H5Links.next(chat));

        feedback.findViewById(R.id.btn_submit).performClick();
        H5Links.idle();
        assertEquals(feedback.getString(R.string.input_feedback_hint), ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("医生回复很及时");
        feedback.findViewById(R.id.btn_submit).performClick();
        waitFor(feedback::isFinishing);
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
    }
}
