package com.ixtetro.djx.health;

import androidx.core.content.FileProvider;

import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.model.VerificationCodeInfo;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.Response;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import lib.extend.network.UrlUtil;
import lib.network.NetworkExecutor;
import lib.network.error.NetError;
import lib.network.model.NetworkListener;
import lib.network.model.NetworkRequest;
import lib.network.model.NetworkResponse;
import standin.server.BackendServer;

/**
 * Starts the backend stand-in, points the app at it and signs a user in with an SMS code, as LoginActivity does.
 */
public final class BackendLogin {
    private static final String PHONE = "13800138000";

    public interface Parse {
        Object parse(String text) throws Exception;
    }

    public static BackendServer start() throws Exception {
        // Each test gets new app folders, but FileProvider keeps the roots it read first.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        BackendServer server = BackendServer.start(0);
        System.setProperty("api.host", server.hostPort());
        UrlUtil.setDebug(false);
        run(NetFactory.getAuthCode(PHONE), t -> JsonParser.ev(t, VerificationCodeInfo.class, "data"));
        Response<Profile> login = run(NetFactory.loginByAuthCode(PHONE, server.lastCode(PHONE)), t -> JsonParser.ev(t, Profile.class, "data"));
        Profile profile = login.getData();
        profile.put(Profile.TProfile.userType, 1);
        Profile.inst().update(profile);
        return server;
    }

    public static void stop(BackendServer server) {
        System.clearProperty("api.host");
        server.stop();
    }

    /** Runs the request as a screen does: parse on the executor's worker thread, result (or the NetError) on the main looper. */
    @SuppressWarnings("unchecked")
    public static <T> T run(NetworkRequest request, Parse parse) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        Object[] result = new Object[1];
        NetworkListener listener = new NetworkListener() {
            public void onNetworkProgress(int what, float progress, long total) {
            }

            public Object onNetworkResponse(int what, NetworkResponse response) throws Exception {
                return parse.parse(response.getText());
            }

            public void onNetworkSuccess(int what, Object r) {
                result[0] = r;
                done.countDown();
            }

            public void onNetworkError(int what, NetError e) {
                result[0] = e;
                done.countDown();
            }
        };
        new NetworkExecutor("BackendLogin", listener).execute(1, request, listener);
        for (int i = 0; i < 1000 && !done.await(10, TimeUnit.MILLISECONDS); i++) {
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        return (T) result[0];
    }
}
