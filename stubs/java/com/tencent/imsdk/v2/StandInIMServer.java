// Stand-in for the Tencent IM cloud: an in-process IM server behind the V2TIMManager stand-in. It checks the UserSig
// given at login (a TLS v2 UserSig: its user, app id and expiry), keeps profiles and every one-to-one message, and
// delivers a message to its receiver. Host side (tests, launcher): loginPeer() logs in a second party such as the
// doctor, who sends to the app user and reads what the app sent; timeOutNextLogins() lets logins time out (6012).
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.message.CustomElement;
import com.tencent.imsdk.message.Message;
import com.tencent.imsdk.message.MessageBaseElement;
import com.tencent.imsdk.message.TextElement;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.Inflater;

public final class StandInIMServer {
    static final int TIMEOUT = 6012;
    static final int NOT_LOGGED_IN = 6014;
    static final int SIG_EXPIRED = 70001;
    static final int SIG_INVALID = 70003;

    private static final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private static final List<Message> messages = new ArrayList<>();
    private static final Map<String, Peer> peers = new HashMap<>();
    private static int timeouts;
    private static int loginAttempts;
    private static long nextId;

    private StandInIMServer() {
    }

    /** A second party logged in on the server (e.g. the doctor); its profile is kept under its id. */
    public static synchronized Peer loginPeer(String userId, String nickName, String faceUrl) {
        putProfile(userId, nickName, faceUrl);
        Peer peer = new Peer(userId);
        peers.put(userId, peer);
        return peer;
    }

    /** The next count logins from the app get no answer and fail with 6012 (request timeout). */
    public static synchronized void timeOutNextLogins(int count) {
        timeouts = count;
    }

    public static synchronized int loginAttempts() {
        return loginAttempts;
    }

    /** Forgets every user, message and listener and logs the app out. */
    public static synchronized void reset() {
        profiles.clear();
        messages.clear();
        peers.clear();
        timeouts = 0;
        loginAttempts = 0;
        V2TIMManager.getMessageManager().listeners.clear();
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public static final class Peer {
        public final String userId;

        Peer(String userId) {
            this.userId = userId;
        }

        public V2TIMMessage sendText(String to, String text) {
            return store(userId, to, new TextElement(text));
        }

        public V2TIMMessage sendCustom(String to, String data) {
            return store(userId, to, new CustomElement(data.getBytes(StandardCharsets.UTF_8)));
        }

        /** What others sent to this party, oldest first: the text, or the custom data as UTF-8. */
        public List<String> receivedTexts() {
            List<String> texts = new ArrayList<>();
            synchronized (StandInIMServer.class) {
                for (Message m : messages) {
                    if (userId.equals(m.getReceiverUserID())) {
                        texts.add(content(m));
                    }
                }
            }
            return texts;
        }
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static String describe(int code) {
        switch (code) {
            case TIMEOUT:
                return "request timeout";
            case NOT_LOGGED_IN:
                return "not logged in";
            case SIG_EXPIRED:
                return "UserSig expired";
            default:
                return "UserSig invalid";
        }
    }

    /** 0, or the error code of a login of userID with userSig to app sdkAppID. */
    static synchronized int checkLogin(int sdkAppID, String userID, String userSig) {
        loginAttempts++;
        if (timeouts > 0) {
            timeouts--;
            return TIMEOUT;
        }
        try {
            byte[] packed = Base64.getDecoder().decode(userSig.replace('*', '+').replace('-', '/').replace('_', '='));
            Inflater inflater = new Inflater();
            inflater.setInput(packed);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[512];
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && inflater.needsInput()) {
                    break;
                }
                out.write(buf, 0, n);
            }
            inflater.end();
            JSONObject doc = new JSONObject(out.toString("UTF-8"));
            if (!userID.equals(doc.getString("TLS.identifier")) || doc.getLong("TLS.sdkappid") != sdkAppID) {
                return SIG_INVALID;
            }
            if (doc.getLong("TLS.time") + doc.getLong("TLS.expire") < System.currentTimeMillis() / 1000) {
                return SIG_EXPIRED;
            }
        } catch (Exception e) {
            return SIG_INVALID;
        }
        if (!profiles.containsKey(userID)) {
            putProfile(userID, null, null);
        }
        return 0;
    }

    static synchronized void putProfile(String userID, String nickName, String faceUrl) {
        V2TIMUserFullInfo info = profiles.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo();
            info.userID = userID;
            profiles.put(userID, info);
        }
        if (nickName != null) {
            info.setNickname(nickName);
        }
        if (faceUrl != null) {
            info.setFaceUrl(faceUrl);
        }
    }

    static synchronized V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo info = profiles.get(userID);
        if (info == null) {
            return null;
        }
        V2TIMUserFullInfo copy = new V2TIMUserFullInfo();
        copy.userID = userID;
        copy.setNickname(info.getNickName());
        copy.setFaceUrl(info.getFaceUrl());
        return copy;
    }

    /** Keeps a message from one user to another and hands it to the receiver's new-message listeners. */
    static V2TIMMessage store(String from, String to, MessageBaseElement element) {
        Message m = new Message();
        synchronized (StandInIMServer.class) {
            m.setMsgID(from + "-" + (++nextId));
            m.setServerTime(System.currentTimeMillis() / 1000);
            m.setSenderUserID(from);
            m.setReceiverUserID(to);
            V2TIMUserFullInfo sender = profiles.get(from);
            if (sender != null) {
                m.setNickName(sender.getNickName());
                m.setFaceUrl(sender.getFaceUrl());
            }
            m.getMessageBaseElements().add(element);
            messages.add(m);
        }
        if (to.equals(V2TIMManager.getInstance().getLoginUser())) {
            V2TIMMessage incoming = wrap(m);
            for (V2TIMAdvancedMsgListener l : V2TIMManager.getMessageManager().listeners) {
                post(() -> l.onRecvNewMessage(incoming));
            }
        }
        return wrap(m);
    }

    static synchronized List<V2TIMMessage> history(String self, String other, int count, V2TIMMessage last) {
        List<V2TIMMessage> list = new ArrayList<>();
        boolean older = last == null;
        for (int i = messages.size() - 1; i >= 0 && list.size() < count; i--) {
            Message m = messages.get(i);
            if (!older) {
                older = m.getMsgID().equals(last.getMsgID());
                continue;
            }
            if ((self.equals(m.getSenderUserID()) && other.equals(m.getReceiverUserID()))
                    || (other.equals(m.getSenderUserID()) && self.equals(m.getReceiverUserID()))) {
                list.add(wrap(m));
            }
        }
        return list;
    }

    private static V2TIMMessage wrap(Message m) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.setMessage(m);
        return msg;
    }

    private static String content(Message m) {
        MessageBaseElement e = m.getMessageBaseElements().get(0);
        if (e instanceof CustomElement) {
            return new String(((CustomElement) e).getData(), StandardCharsets.UTF_8);
        }
        return ((TextElement) e).getTextContent();
    }
}
