// Stand-in for the Tencent IM SDK's internal sound element (com.tencent.imsdk.message.SoundElement); field names
// match HealthSoundElement, which copies them here by name through Gson.
package com.tencent.imsdk.message;

public class SoundElement extends MessageBaseElement {
    private String soundUUID;
    private String soundFilePath;
    private int soundFileSize;
    private int soundDuration;
    private int soundDownloadFlag;
    private String soundDownloadUrl;
    private int soundBusinessID;

    public SoundElement() {
        elementType = 4;
    }
}
