// Stand-in for the Tencent IM SDK's internal text element (com.tencent.imsdk.message.TextElement).
package com.tencent.imsdk.message;

public class TextElement extends MessageBaseElement {
    private String textContent;

    public TextElement(String textContent) {
        elementType = 1;
        this.textContent = textContent;
    }

    public String getTextContent() {
        return textContent;
    }
}
