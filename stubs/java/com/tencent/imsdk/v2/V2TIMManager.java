// Stand-in for the Tencent IM SDK entry point com.tencent.imsdk.v2.V2TIMManager. It talks to StandInIMServer, an
// in-process IM server, instead of the cloud: login checks the UserSig, profiles and one-to-one messages are kept
// there, and callbacks arrive on the main thread as with the SDK.
package com.tencent.imsdk.v2;

import android.content.Context;

import com.tencent.imsdk.message.TextElement;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();

    private int sdkAppID;
    private String loginUser;
    private int loginStatus = V2TIM_STATUS_LOGOUT;

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public boolean initSDK(Context context, int sdkAppID) {
        this.sdkAppID = sdkAppID;
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        synchronized (StandInIMServer.class) {
            loginStatus = V2TIM_STATUS_LOGINING;
        }
        StandInIMServer.post(() -> {
            int code;
            synchronized (StandInIMServer.class) {
                code = StandInIMServer.checkLogin(sdkAppID, userID, userSig);
                loginUser = code == 0 ? userID : null;
                loginStatus = code == 0 ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
            }
            if (code == 0) {
                callback.onSuccess();
            } else {
                callback.onError(code, StandInIMServer.describe(code));
            }
        });
    }

    public void logout(V2TIMCallback callback) {
        synchronized (StandInIMServer.class) {
            loginUser = null;
            loginStatus = V2TIM_STATUS_LOGOUT;
        }
        StandInIMServer.post(callback::onSuccess);
    }

    public int getLoginStatus() {
        synchronized (StandInIMServer.class) {
            return loginStatus;
        }
    }

    public String getLoginUser() {
        synchronized (StandInIMServer.class) {
            return loginUser;
        }
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String self = getLoginUser();
        if (self == null) {
            StandInIMServer.post(() -> callback.onError(StandInIMServer.NOT_LOGGED_IN, StandInIMServer.describe(StandInIMServer.NOT_LOGGED_IN)));
            return;
        }
        StandInIMServer.putProfile(self, info.getNickName(), info.getFaceUrl());
        StandInIMServer.post(callback::onSuccess);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (getLoginUser() == null) {
            StandInIMServer.post(() -> callback.onError(StandInIMServer.NOT_LOGGED_IN, StandInIMServer.describe(StandInIMServer.NOT_LOGGED_IN)));
            return;
        }
        List<V2TIMUserFullInfo> found = new ArrayList<>();
        for (String id : userIDList) {
            V2TIMUserFullInfo info = StandInIMServer.profile(id);
            if (info != null) {
                found.add(info);
            }
        }
        StandInIMServer.post(() -> callback.onSuccess(found));
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        String self = getLoginUser();
        if (self == null) {
            StandInIMServer.post(() -> callback.onError(StandInIMServer.NOT_LOGGED_IN, StandInIMServer.describe(StandInIMServer.NOT_LOGGED_IN)));
            return null;
        }
        V2TIMMessage msg = StandInIMServer.store(self, userID, new TextElement(text));
        StandInIMServer.post(() -> callback.onSuccess(msg));
        return msg.getMsgID();
    }
}
