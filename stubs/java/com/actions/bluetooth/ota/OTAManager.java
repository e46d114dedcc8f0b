package com.actions.bluetooth.ota;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Stand-in for OTAManager of the Actions "ibluz" OTA SDK (not served). The transfer to the chip is not
 * rebuilt: prepare() checks the OTA file and moves PREPARING -> PREPARED (or reports onError and
 * STATE_UNKNOWN), upgrade() moves to TRANSFERRING, reports the file in 4 KB steps through onProgress and
 * ends in TRANSFERRED; cancel() stops a transfer. All callbacks run on the main looper.
 */
public class OTAManager {
    public static final int STATE_UNKNOWN = 0;
    public static final int STATE_IDLE = 1;
    public static final int STATE_PREPARING = 2;
    public static final int STATE_PREPARED = 3;
    public static final int STATE_TRANSFERRING = 4;
    public static final int STATE_TRANSFERRED = 5;

    private static final int STEP = 4096;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OTAListener listener;
    private String otaFile;
    private Runnable transfer;

    public OTAManager(Context context, Object io) {
    }

    public void setListener(OTAListener listener) {
        this.listener = listener;
    }

    public void setOTAFile(String path) {
        otaFile = path;
    }

    public void prepare() {
        main.post(() -> listener.onStatus(STATE_PREPARING));
        File file = otaFile == null ? null : new File(otaFile);
        if (file == null || !file.isFile() || file.length() == 0) {
            main.post(() -> {
                listener.onError(-1, "ota file not found or empty: " + otaFile);
                listener.onStatus(STATE_UNKNOWN);
            });
            return;
        }
        main.post(() -> listener.onStatus(STATE_PREPARED));
    }

    public void upgrade() {
        int total = (int) new File(otaFile).length();
        main.post(() -> listener.onStatus(STATE_TRANSFERRING));
        transfer = new Runnable() {
            private int written;

            @Override
            public void run() {
                written = Math.min(written + STEP, total);
                listener.onWriteBytes(written);
                listener.onProgress(written, total);
                if (written < total) {
                    main.post(this);
                } else {
                    transfer = null;
                    listener.onStatus(STATE_TRANSFERRED);
                }
            }
        };
        main.post(transfer);
    }

    public void cancel() {
        if (transfer != null) {
            main.removeCallbacks(transfer);
            transfer = null;
            main.post(() -> listener.onStatus(STATE_UNKNOWN));
        }
    }

    public void release() {
        cancel();
    }

    public interface OTAListener {
        void onStatus(int status);

        void onAudioDataReceived(int samplingRate, int failReason, byte[] data);

        void onRemoteStatusReceived(RemoteStatus remoteStatus);

        void onProgress(int written, int total);

        void onError(int code, String message);

        void onWriteBytes(int count);
    }
}
