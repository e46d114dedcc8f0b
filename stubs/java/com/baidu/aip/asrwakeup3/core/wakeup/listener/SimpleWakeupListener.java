// Stand-in for the Baidu speech demo "core" module's logging listener
// com.baidu.aip.asrwakeup3.core.wakeup.listener.SimpleWakeupListener.
package com.baidu.aip.asrwakeup3.core.wakeup.listener;

import android.util.Log;

import com.baidu.aip.asrwakeup3.core.wakeup.WakeUpResult;

public class SimpleWakeupListener implements IWakeupListener {
    private static final String TAG = "SimpleWakeupListener";

    @Override
    public void onSuccess(String word, WakeUpResult result) {
        Log.i(TAG, "wake-up word: " + word);
    }

    @Override
    public void onStop() {
        Log.i(TAG, "wake-up stopped");
    }

    @Override
    public void onError(int errorCode, String errorMessage, WakeUpResult result) {
        Log.i(TAG, "wake-up error " + errorCode + ": " + errorMessage);
    }

    @Override
    public void onASrAudio(byte[] data, int offset, int length) {
        Log.i(TAG, "wake-up audio: " + length);
    }
}
