/*
 * Source-retained holder of four distinct notification ID integers, 100 through 103, one per
 * notification kind.
 */
package com.ixtetro.djx.health.model.def;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NotificationId {

    int system = 100;//系统通知
    int notify = 101;//业务通知
    int app_download = 102;//软件更新
    int chat = 103;//聊天

}
