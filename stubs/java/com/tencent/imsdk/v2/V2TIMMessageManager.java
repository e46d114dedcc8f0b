// Stand-in for the Tencent IM SDK message manager com.tencent.imsdk.v2.V2TIMMessageManager: new-message listeners
// and one-to-one history, served by StandInIMServer.
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    /** Messages between the logged-in user and userID, newest first, older than lastMsg when it is given. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            StandInIMServer.post(() -> callback.onError(StandInIMServer.NOT_LOGGED_IN, StandInIMServer.describe(StandInIMServer.NOT_LOGGED_IN)));
            return;
        }
        List<V2TIMMessage> list = StandInIMServer.history(self, userID, count, lastMsg);
        StandInIMServer.post(() -> callback.onSuccess(list));
    }
}
