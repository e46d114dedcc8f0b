// Stand-in for the Tencent IM SDK's internal custom-data element (com.tencent.imsdk.message.CustomElement).
package com.tencent.imsdk.message;

public class CustomElement extends MessageBaseElement {
    private byte[] data;

    public CustomElement(byte[] data) {
        elementType = 2;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
