// Stand-in for the Tencent IM SDK element base com.tencent.imsdk.v2.V2TIMElem.
package com.tencent.imsdk.v2;

public class V2TIMElem {
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
}
