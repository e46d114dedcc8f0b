// Stand-in for the Tencent IM SDK callback interface com.tencent.imsdk.v2.V2TIMCallback.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
