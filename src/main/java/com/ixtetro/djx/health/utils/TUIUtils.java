/*
 * Wraps the IM SDK (TUICore/V2TIM) for login, logout, opening chat screens and routing
 * offline-push taps. startChat is the central path. When IM is not logged in it shows a toast,
 * starts a login and returns. Otherwise it builds a Bundle and opens the AI or online-medical
 * screen for one-to-one chats, first resolving a missing display name through the SDK. For groups
 * it opens the group chat screen. handleOfflinePush hands the push payload to SplashActivity while
 * IM is logged out, or parses it and calls startChat itself.
 */
package com.ixtetro.djx.health.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixtetro.djx.health.MyApplication;
import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.SplashActivity;
import com.ixtetro.djx.health.biz.impl.UserFacade;
import com.ixtetro.djx.health.chat.util.GenerateTestUserSig;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.push.HandleOfflinePushCallBack;
import com.ixtetro.djx.health.push.OfflineMessageBean;
import com.ixtetro.djx.health.push.OfflineMessageDispatcher;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.TUIBuild;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lib.extend.LogMgr;
import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;

public class TUIUtils {
    public static final String TAG = TUIUtils.class.getSimpleName();

    /**
     * Does nothing if already logged in; the user code and signature are read from Profile at call
     * time.
     */
    public static void imLogin() {
        if (!TUILogin.isUserLogined()) {
            LogMgr.e(TAG, "TUIUtils--imLogin start!");
            String userCode = Profile.inst().getUserCode();
            String imUserSig = Profile.inst().getImUserSig();
            UserFacade.getInstance().getIM().login(userCode, imUserSig);
        }

    }

    /**
     * Runs the facade's IM cleanup without checking login state.
     */
    public static void imLogout() {
        UserFacade.getInstance().getIM().cleanup();
    }

    public static void startActivity(String activityName, Bundle param) {
        TUICore.startActivity(activityName, param);
    }

    /**
     * @param id            单聊或群聊的 id
     * @param chatName      单聊或群聊的名称（群聊将优先展示该参数对应的名称，但若该参数为空，则展示真实群名称）
     * @param isOnlineMedical 是否在线问诊
     */
    public static void startC2CChat(String id, String chatName, boolean isOnlineMedical, boolean isAi) {
        startChat(id, chatName, V2TIMConversation.V2TIM_C2C, isOnlineMedical, isAi);
    }

    /**
     * @param id            单聊或群聊的 id
     * @param chatName      单聊或群聊的名称（群聊将优先展示该参数对应的名称，但若该参数为空，则展示真实群名称）
     * @param type          单聊或群聊的类型，如：{@link V2TIMConversation#V2TIM_C2C} ...
     * @param isOnlineMedical 是否在线问诊
     */
    public static void startChat(String id, String chatName, int type, boolean isOnlineMedical, boolean isAi) {
        // The chat is not opened on this call: the signature is regenerated first so the imLogin
        // that follows reads the new value, and the caller must retry after login.
        if(!TUILogin.isUserLogined()){
            LogMgr.e(TAG, "TUIUtils--startChat:IM未登录.");
            ToastUtil.makeToast("IM未登录.");
            reGenIMUserSig();
            imLogin(); //返回不进行尝试
            return;
        }
        // final because the anonymous lookup callback below adds to this Bundle; its keys are what
        // the chat activities read.
        final Bundle bundle = new Bundle();
        bundle.putString("chatId", id);
        bundle.putString("chatName", chatName);
        bundle.putInt("chatType", type);
        bundle.putBoolean("isOnlineMedical", isOnlineMedical);
        // Types other than C2C and GROUP open nothing.
        if (type == V2TIMConversation.V2TIM_C2C) {
            // 若 chatName 为空则从官方拉取一下用户名称
            if (TextUtil.isNotEmpty(chatName)) {
                // isAi chooses the activity name; with a name already known the chat opens at
                // once.
                TUICore.startActivity(
                        isAi ?
                                "AiMedicalActivity" :
                                "OnlineMedicalActivity",
                        bundle
                );
            } else {
                List<String> userIds = new ArrayList<>();
                userIds.add(id);
                // Asynchronous lookup, so the activity opens later from the callback, not before
                // startChat returns.
                V2TIMManager.getInstance().getUsersInfo(userIds, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                        // A null or empty result opens nothing.
                        if (v2TIMUserFullInfos != null && v2TIMUserFullInfos.size() > 0) {
                            final V2TIMUserFullInfo v2TIMUserFullInfo = v2TIMUserFullInfos.get(0);
                            String userName = v2TIMUserFullInfo.getNickName();
                            // An empty nickname falls back to the string resource
                            // online_inquiry_doctor.
                            final String userNickname = TextUtil.isEmpty(userName) ?
                                    MyApplication.ct().getString(R.string.online_inquiry_doctor)
                                    : userName;
                            bundle.putString("chatName", userNickname);
                            bundle.putString("faceUrl", v2TIMUserFullInfo.getFaceUrl());
                            TUICore.startActivity(
                                    isAi ?
                                            "AiMedicalActivity" :
                                            "OnlineMedicalActivity",
                                    bundle
                            );
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        // On a lookup error the chat still opens, with the default name and no
                        // faceUrl.
                        bundle.putString("chatName",
                                MyApplication.ct().getString(R.string.online_inquiry_doctor)
                        );
                        TUICore.startActivity(
                                isAi ?
                                        "AiMedicalActivity" :
                                        "OnlineMedicalActivity",
                                bundle
                        );
                    }
                });
            }
        } else if (type == V2TIMConversation.V2TIM_GROUP) {
            TUICore.startActivity("TUIGroupChatActivity", bundle);
        }
    }


    //尝试刷新IMUserSig
    public static void reGenIMUserSig(){
        // Stored in Profile so the following imLogin picks it up.
        String userSig = GenerateTestUserSig.genTestUserSig(Profile.inst().getUserCode(), CommonUtils.getImSdkId(), CommonUtils.getImSecretKey());
        Profile.inst().setImUserSig(userSig);
    }

    public static boolean isZh(Context context) {
        Locale locale;
        // Before Android N only a single locale exists; from N on, the first entry of the locale
        // list is used.
        if (TUIBuild.getVersionInt() < Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().locale;
        } else {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        }
        String language = locale.getLanguage();
        // True when the language code ends in "zh", as it does for Chinese locales.
        if (language.endsWith("zh")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取当前版本（versionCode）
     * 失败时，返回：0
     *
     * @param context 上下文
     * @return 当前版本
     */
    public static int getCurrentVersionCode(Context context) {
        // Stays 0 if the package lookup throws.
        int currentVersionCode = 0;
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            currentVersionCode = info.versionCode; // 获取版本号

        } catch (PackageManager.NameNotFoundException e) {
            LogMgr.e(TAG, "getCurrentVersionCode exception= " + e);
        }
        return currentVersionCode;
    }

    public static void handleOfflinePush(String ext, HandleOfflinePushCallBack callBack) {
        Context context = MyApplication.getContext();

        final V2TIMManager v2TIMManager = V2TIMManager.getInstance();

        int loginStatus = v2TIMManager.getLoginStatus();
        // Only the logged-out status takes this branch; any other status is treated as logged in.
        if (loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            // IM 未登录，交给启动页处理推送内容
            Intent intent = new Intent(context, SplashActivity.class);
            if (!TextUtils.isEmpty(ext)) {
                intent.putExtra("ext", ext);
            }
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // false tells the caller the push was handed off rather than opened here.
            if (callBack != null) {
                callBack.onHandleOfflinePush(false);
            }
        } else {
            // IM 已登录，直接解析离线消息并打开对应会话
            OfflineMessageBean bean = OfflineMessageDispatcher.getOfflineMessageBeanFromContainer(ext);
            // An unparseable payload returns without calling the callback.
            if (bean == null) {
                return;
            }

            if (callBack != null) {
                callBack.onHandleOfflinePush(true);
            }

            // Clears every notification this app has posted before opening the chat.
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancelAll();
            }

            // Only action value 1 leads to a chat, and only when a sender is present.
            if (bean.action == 1) {
                if (TextUtils.isEmpty(bean.sender)) {
                    return;
                }
                // Passes isOnlineMedical false and isAi false, so a C2C push opens
                // OnlineMedicalActivity, with a name lookup if the nickname is empty.
                startChat(bean.sender, bean.nickname, bean.chatType, false, false);
            }
        }
    }

}
