// Stand-in for TUICore's UI callback com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback.
package com.tencent.qcloud.tuicore.component.interfaces;

public abstract class IUIKitCallback<T> {
    public void onSuccess(T data) {
    }

    public void onError(String module, int errCode, String errMsg) {
    }

    public void onProgress(Object data) {
    }
}
