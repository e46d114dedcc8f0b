package com.app.bluetoothlibrary;

public interface DeviceResponseListener {
    /**
     * Receives the response value for a write made through onWriteData.
     */
    void onResponse(int payLoad);
}
