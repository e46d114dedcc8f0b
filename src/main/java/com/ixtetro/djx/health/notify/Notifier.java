package com.ixtetro.djx.health.notify;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import lib.extend.model.NotifierEx;

/**
 * 全局消息通知
 */
public class Notifier extends NotifierEx<Notifier.OnNotify> {
   private static Notifier mInst;

   /**
    * Created lazily on first call, then the same instance is always returned.
    */
   public static Notifier inst() {
      if (mInst == null) {
         synchronized (Notifier.class) {
            if (mInst == null) {
               mInst = new Notifier();
            }
         }
      }
      return mInst;
   }

   /**
    * 消息监听
    */
   public interface OnNotify {

      /**
       * 消息响应
       *
       * @param type 消息类型
       */
      void onNotify(@NotifyType int type, Object data);
   }

   /**
    * 消息通知
    *
    * @param msg  监听者
    * @param type 消息类型
    */
   @Override
   protected void callback(OnNotify msg, int type, Object data) {
      // Forwards the type and data unchanged to each listener.
      msg.onNotify(type, data);
   }

   /**
    * SOURCE retention keeps this annotation out of compiled classes, so it only guides tools. At
    * runtime the types are plain ints, and nothing stops other values being passed.
    */
   @Retention(RetentionPolicy.SOURCE)
   public @interface NotifyType {
      int login = 1;//登录成功
      int logout = 2;//注销
      int invalidate = 3;//签名无效
      int reset_main_tab = 4;//重置主页tab
      int app_update_confirm = 11;//app更新确认
      int app_update_refuse = 12;//app更新拒绝
      int start_wakeup = 13;//唤醒
      int stop_wakeup = 14;//关闭唤醒
      int module_hide = 15;//模块隐藏
      int bind_device_success = 16;//绑定设备成功
      int file_download_success = 51;//开屏 | 启动页 | 登录页 文件下载成功
   }

}
