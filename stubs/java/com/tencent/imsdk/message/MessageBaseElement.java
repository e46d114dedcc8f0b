// Stand-in for the Tencent IM SDK's internal element base (com.tencent.imsdk.message.MessageBaseElement).
package com.tencent.imsdk.message;

import java.io.Serializable;

public class MessageBaseElement implements Serializable {
    protected int elementType;

    public int getElementType() {
        return elementType;
    }

    public void setElementType(int elementType) {
        this.elementType = elementType;
    }
}
