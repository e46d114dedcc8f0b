/*
 * Sound element that callers fill through setters and turn into an SDK SoundElement by a Gson
 * round trip. Gson also writes fields inherited from MessageBaseElement. An element type stored in
 * such a field by the constructor therefore travels with the sound fields, where the names match.
 */
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.MessageBaseElement;
import com.tencent.imsdk.message.SoundElement;
import com.tencent.qcloud.tuikit.tuichat.util.GsonUtils;

public class HealthSoundElement extends MessageBaseElement {
    private String soundUUID;
    private String soundFilePath;
    private int soundFileSize;
    private int soundDuration;
    private int soundDownloadFlag;
    private String soundDownloadUrl;
    private int soundBusinessID;

    public HealthSoundElement() {
        // Set to the sound type at construction, so callers do not have to set the element type
        // before converting.
        setElementType(V2TIMElem.V2TIM_ELEM_TYPE_SOUND);
    }

    public String getSoundUUID() {
        return soundUUID;
    }

    public void setSoundUUID(String soundUUID) {
        this.soundUUID = soundUUID;
    }

    public String getSoundFilePath() {
        return soundFilePath;
    }

    public void setSoundFilePath(String soundFilePath) {
        this.soundFilePath = soundFilePath;
    }

    public int getSoundFileSize() {
        return soundFileSize;
    }

    public void setSoundFileSize(int soundFileSize) {
        this.soundFileSize = soundFileSize;
    }

    public int getSoundDuration() {
        return soundDuration;
    }

    public void setSoundDuration(int soundDuration) {
        this.soundDuration = soundDuration;
    }

    public int getSoundDownloadFlag() {
        return soundDownloadFlag;
    }

    public void setSoundDownloadFlag(int soundDownloadFlag) {
        this.soundDownloadFlag = soundDownloadFlag;
    }

    public String getSoundDownloadUrl() {
        return soundDownloadUrl;
    }

    public void setSoundDownloadUrl(String soundDownloadUrl) {
        this.soundDownloadUrl = soundDownloadUrl;
    }

    public int getSoundBusinessID() {
        return soundBusinessID;
    }

    public void setSoundBusinessID(int soundBusinessID) {
        this.soundBusinessID = soundBusinessID;
    }

    /**
     * Returns a new SoundElement on each call. Fields here with no matching field name in
     * SoundElement are dropped.
     */
    public SoundElement convertTo() {
        String gsonString = GsonUtils.getGson().toJson(this);
        return GsonUtils.getGson().fromJson(gsonString, SoundElement.class);
    }
}
