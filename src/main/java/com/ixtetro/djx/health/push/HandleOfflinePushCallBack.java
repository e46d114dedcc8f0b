package com.ixtetro.djx.health.push;

/**
 * 处理离线消息
 */
public interface HandleOfflinePushCallBack {
   /**
    * 所有离线消息处理完成回调
    *
    * @param result 是否全部消息处理成功
    */
   void onHandleOfflinePush(boolean result);
}
