package com.ixtetro.djx.health.network;

import static com.ixtetro.djx.health.BackendLogin.run;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixtetro.djx.health.model.CustomEVal;
import com.ixtetro.djx.health.model.MyContactListItem;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.model.UploadResult;
import com.ixtetro.djx.health.model.VerificationCodeInfo;
import com.ixtetro.djx.health.network.response.ListResponse;
import com.ixtetro.djx.health.network.response.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;

import lib.extend.network.UrlUtil;
import standin.server.BackendServer;

/**
 * NetFactory requests through the app's network executor to the backend stand-in, parsed by JsonParser.
 */
@RunWith(RobolectricTestRunner.class)
public class NetFactoryServerTest {
    private static final String PHONE = "13800138000";
    private static final byte[] JPEG = {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 0, 16, 'J', 'F', 'I', 'F'};

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("api.host", server.hostPort());
        UrlUtil.setDebug(false);
    }

    @After
    public void stopServer() {
        System.clearProperty("api.host");
        server.stop();
    }

    private Response<Profile> login(String pin) throws Exception {
        return run(NetFactory.loginByAuthCode(PHONE, pin), t -> JsonParser.ev(t, Profile.class, "data"));
    }

    /** Logs in with the issued code and keeps the profile as LoginActivity does. */
    private void loginAsUser() throws Exception {
        run(NetFactory.getAuthCode(PHONE), t -> JsonParser.ev(t, VerificationCodeInfo.class, "data"));
        Profile profile = login(server.lastCode(PHONE)).getData();
        profile.put(Profile.TProfile.userType, 1);
        Profile.inst().update(profile);
    }

    @Test
    public void loginWithIssuedCodeSucceedsAndWrongCodeFails() throws Exception {
        Response<VerificationCodeInfo> pin = run(NetFactory.getAuthCode(PHONE), t -> JsonParser.ev(t, VerificationCodeInfo.class, "data"));
        assertTrue(pin.isSucceed());
        String code = server.lastCode(PHONE);

        Response<Profile> wrong = login(code.equals("000000") ? "111111" : "000000");
        assertFalse(wrong.isSucceed());
        assertEquals("验证码错误", wrong.getError());

        Response<Profile> ok = login(code);
        assertTrue(ok.isSucceed());
        assertFalse(ok.getData().getString(Profile.TProfile.token).isEmpty());
    }

    @Test
    public void requestWithoutValidTokenGets410AndLogsOut() throws Exception {
        loginAsUser();
        assertTrue(Profile.inst().isLogin());
        Profile.inst().put(Profile.TProfile.token, "no-such-token");

        ListResponse<MyContactListItem> res = run(NetFactory.getContacts(), t -> JsonParser.evs(t, MyContactListItem.class, "data"));
        assertEquals(JsonParser.ErrorCode.token_expired_health, res.getCode());
        assertFalse(Profile.inst().isLogin());
    }

    @Test
    public void uploadedImageComesBackAtItsUrl() throws Exception {
        loginAsUser();
        Response<UploadResult> up = run(NetFactory.uploadImages(JPEG), t -> JsonParser.ev(t, UploadResult.class, "data"));
        assertTrue(up.isSucceed());
        try (InputStream in = new URL(up.getData().getString(UploadResult.TUploadResult.url)).openStream()) {
            assertArrayEquals(JPEG, in.readAllBytes());
        }
    }

    @Test
    public void contactAddedIsListedAndDeleted() throws Exception {
        loginAsUser();
        Response<CustomEVal> add = run(NetFactory.addContacts("李四", "13900000000"), t -> JsonParser.ev(t, CustomEVal.class));
        assertTrue(add.isSucceed());
        ListResponse<MyContactListItem> list = run(NetFactory.getContacts(), t -> JsonParser.evs(t, MyContactListItem.class, "data"));
        assertEquals(1, list.getData().size());
        MyContactListItem item = list.getData().get(0);
        assertEquals("李四", item.getString(MyContactListItem.TMyContactListItem.contactName));

        Long id = item.getLong(MyContactListItem.TMyContactListItem.id);
        Response<CustomEVal> del = run(NetFactory.deleteContacts(id), t -> JsonParser.ev(t, CustomEVal.class));
        assertTrue(del.isSucceed());
        list = run(NetFactory.getContacts(), t -> JsonParser.evs(t, MyContactListItem.class, "data"));
        assertTrue(list.getData().isEmpty());
    }

    private String reportStatus(int year) throws Exception {
        String userCode = Profile.inst().getString(Profile.TProfile.userCode);
        Response<CustomEVal> res = run(NetFactory.getReportUploadStatus(userCode, year), t -> JsonParser.ev(t, CustomEVal.class));
        return res.getData().getString(CustomEVal.TCustomEVal.data);
    }

    @Test
    public void reportStatusMovesFromUploadToAnalysis() throws Exception {
        loginAsUser();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals("00", reportStatus(year));
        Response<CustomEVal> early = run(NetFactory.toAnalysisReport(year), t -> JsonParser.ev(t, CustomEVal.class));
        assertFalse(early.isSucceed());

        Response<UploadResult> up = run(NetFactory.uploadImages(JPEG), t -> JsonParser.ev(t, UploadResult.class, "data"));
        String fileId = up.getData().getString(UploadResult.TUploadResult.id);
        Response<CustomEVal> save = run(NetFactory.uploadReport(String.valueOf(year), fileId), t -> JsonParser.ev(t, CustomEVal.class));
        assertTrue(save.isSucceed());
        assertEquals("02", reportStatus(year));

        Response<CustomEVal> analyse = run(NetFactory.toAnalysisReport(year), t -> JsonParser.ev(t, CustomEVal.class));
        assertTrue(analyse.isSucceed());
        assertEquals("03", reportStatus(year));
    }
}
