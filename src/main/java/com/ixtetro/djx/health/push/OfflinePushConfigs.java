package com.ixtetro.djx.health.push;

/**
 * 离线推送配置
 */
public class OfflinePushConfigs {
    private static final OfflinePushConfigs sOfflinePushConfigs = new OfflinePushConfigs();

    /**
     * 0: 不注册离线推送；其他值：IM 登录后注册
     */
    private int registerPushMode;
    /**
     * 通知点击回调方式 1: 通知事件；2: 本地广播接收器
     */
    private int clickNotificationCallbackMode;

    public static OfflinePushConfigs getOfflinePushConfigs() {
        return sOfflinePushConfigs;
    }

    public int getRegisterPushMode() {
        return registerPushMode;
    }

    public void setRegisterPushMode(int registerPushMode) {
        this.registerPushMode = registerPushMode;
    }

    public int getClickNotificationCallbackMode() {
        return clickNotificationCallbackMode;
    }

    public void setClickNotificationCallbackMode(int clickNotificationCallbackMode) {
        this.clickNotificationCallbackMode = clickNotificationCallbackMode;
    }
}
