package com.ralmetro.ble.gr.toolbox.app.libfastdfu;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for EasyDfu2 of the GR fast-DFU library (libfastdfu, not served). The transfer to the chip is
 * not rebuilt: the image is read whole, then handed on in 4 KB pages, one page per main-looper turn, with
 * the progress as the share of bytes handed on. No device, an empty image or a read error end in
 * onDfuError. All callbacks run on the main looper.
 */
public class EasyDfu2 {
    private static final int PAGE = 4096;

    private final Handler main = new Handler(Looper.getMainLooper());
    private DfuProgressCallback listener;

    public void setListener(DfuProgressCallback listener) {
        this.listener = listener;
    }

    /**
     * @param copyAddress flash address the image is copied to before it is installed
     */
    public boolean startDfuInCopyMode(Context context, BluetoothDevice device, InputStream image, int copyAddress) {
        String path = String.valueOf(device);
        byte[] data;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[PAGE];
            for (int n; (n = image.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        } catch (IOException e) {
            main.post(() -> listener.onDfuError(path, new Error(e.getMessage())));
            return false;
        }
        if (device == null || data.length == 0) {
            main.post(() -> listener.onDfuError(path, new Error(device == null ? "no device" : "firmware image is empty")));
            return false;
        }
        main.post(listener::onDfuStart);
        main.post(new Runnable() {
            private int sent;

            @Override
            public void run() {
                sent = Math.min(sent + PAGE, data.length);
                listener.onDfuProgress((int) (sent * 100L / data.length));
                main.post(sent < data.length ? this : listener::onDfuComplete);
            }
        });
        return true;
    }
}
