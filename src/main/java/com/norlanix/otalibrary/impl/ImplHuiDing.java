/*
 * Runs a firmware update through EasyDfu2. The listener and input stream are stored first.
 * startOta then hands the stream, the context and the device connected in the shared Bluetooth
 * manager to the DFU library. The callback registered in the constructor relays start, progress,
 * completion and error events to the listener.
 */
package com.norlanix.otalibrary.impl;

import android.util.Log;

import com.ralmetro.ble.gr.toolbox.app.libfastdfu.DfuProgressCallback;
import com.ralmetro.ble.gr.toolbox.app.libfastdfu.EasyDfu2;
import com.norlanix.otalibrary.InOtaStateListener;

import java.io.InputStream;

/**
 * 汇顶ota
 */
public class ImplHuiDing extends ImplOtaBase {

    private final static String TAG = ImplHuiDing.class.getSimpleName();

    private final EasyDfu2 dfu2 = new EasyDfu2();

    @Override
    public ImplOtaBase setInOtaStateListener(InOtaStateListener inOtaStateListener) {

        super.initOtaStateListener(inOtaStateListener);

        return this;
    }

    @Override
    public ImplOtaBase setOtaData(InputStream otaInputStream) {

        this.otaInputStream = otaInputStream;

        return this;
    }

    @Override
    public void startOta() {
        Log.i(TAG, "startOta: ");
        // If no data was set, nothing starts and an error is only logged; the listener is not
        // notified.
        if (otaInputStream != null) {

            // Context and device come from bzlOperateManager, so a device must already be
            // connected there. The fixed hex string is parsed base 16 and passed on as it is.
            dfu2.startDfuInCopyMode(bzlOperateManager.getmContext(), bzlOperateManager.getConnectDevice(), otaInputStream, Integer.valueOf("01090000", 16));

        } else {

            Log.e(TAG, "startOta: ", new Throwable("You should call setOtaData(@NonNull InputStream otaStreamData) before this operation!......."));
        }
    }

    public ImplHuiDing() {

        // The callback is registered once per instance. Each callback reads inOtaStateListener
        // when it fires, so a listener set later still receives the events.
        dfu2.setListener(new DfuProgressCallback() {
            @Override
            public void onDfuStart() {
                Log.i(TAG, "onDfuStart: ");

                if (inOtaStateListener != null) {
                    inOtaStateListener.otaStart();
                }

            }

            @Override
            public void onDfuProgress(int progress) {
                Log.i(TAG, "onDfuProgress: " + progress);
                if (inOtaStateListener != null) {
                    inOtaStateListener.otaProgress(progress);
                }
            }

            @Override
            public void onDfuComplete() {
                Log.i(TAG, "onDfuComplete: ");
                if (inOtaStateListener != null) {
                    inOtaStateListener.otaComplete();
                }
            }

            @Override
            public void onDfuError(String devicePath, Error error) {

                Log.e(TAG, "onDfuError: " + devicePath, error);
                if (inOtaStateListener != null) {
                    // Every DFU error is reported with code 0; only the message carries the error
                    // detail.
                    inOtaStateListener.otaError(0, error.getMessage());
                }
            }
        });

    }

}
