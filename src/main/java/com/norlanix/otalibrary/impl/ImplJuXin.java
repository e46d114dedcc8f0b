/*
 * Runs a firmware update over its own BLE link built with the Actions Bluz library. Calls must
 * come in order: setMacAndInit opens the connection, and onConnected creates the OTAManager.
 * startOta then sets the firmware file and calls prepare, the PREPARED status triggers upgrade,
 * and TRANSFERRED reports completion and releases the link. mOTAStatus mirrors the last status
 * from OTAManager and decides what otaStart does. Firmware given as a stream is first copied to a
 * cache file, because OTAManager is handed a file path.
 */
package com.norlanix.otalibrary.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.actions.bluetooth.ota.OTAManager;
import com.actions.bluetooth.ota.RemoteStatus;
import com.actions.ibluz.factory.BluzDeviceFactory;
import com.actions.ibluz.factory.IBluzDevice;
import com.app.bluetoothlibrary.ContextProvider;
import com.norlanix.otalibrary.InOtaStateListener;
import com.norlanix.otalibrary.impl.furuikun.InFuOtaListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.UUID;

public class ImplJuXin extends ImplOtaBase {

    private static final String TAG = ImplJuXin.class.getSimpleName();

    /**
     * The service and characteristic UUIDs are registered with the Bluz factory before the BLE
     * device is created.
     */
    private static final String BLE_UUID_SERVICE = "e49a25f8-f69a-11e8-8eb2-f2801f1b9fd1";

    private static final String BLE_UUID_SERVICE_WRITE = "e49a25e0-f69a-11e8-8eb2-f2801f1b9fd1";

    private static final String BLE_UUID_SERVICE_READ = "e49a28e1-f69a-11e8-8eb2-f2801f1b9fd1";

    private IBluzDevice mBluzConnector;
    private BluetoothDevice mDeviceConnected;
    private OTAManager mOTAManager;

    /**
     * Holds the last status received from OTAManager and is reset to idle when the recorded device
     * disconnects.
     */
    private int mOTAStatus = OTAManager.STATE_IDLE;

    private String mac;

    private String otaFile;

    private OTAManager.OTAListener otaListener = new OTAManager.OTAListener() {
        @Override
        public void onStatus(int status) {
            // The status is stored before dispatch, so otaStart, called below for PREPARED, sees
            // the new value.
            mOTAStatus = status;

            switch (status) {

                //升级失败/升级取消
                case OTAManager.STATE_UNKNOWN:
                    Log.i(TAG, "onStatus: STATE_UNKNOWN:" + status);

                    if (inOtaStateListener != null) {
                        // An unknown status is reported as an error whose code is the status value
                        // itself.
                        inOtaStateListener.otaError(status, "ota error");
                    }
                    break;

                //待机；
                case OTAManager.STATE_IDLE:
                    Log.i(TAG, "onStatus: STATE_IDLE:" + status);
                    break;

                //准备中
                case OTAManager.STATE_PREPARING:
                    Log.i(TAG, "onStatus: STATE_PREPARING:" + status);

                    if (inOtaStateListener != null) {
                        inOtaStateListener.otaStart();
                    }

                    break;

                //准备完成;
                case OTAManager.STATE_PREPARED:

                    // Reaching PREPARED starts the transfer automatically, so callers never call
                    // upgrade themselves.
                    Log.i(TAG, "onStatus: STATE_PREPARED: " + status);

                    //提交升级启动

                    otaStart();

                    break;

                //开始进行升级
                case OTAManager.STATE_TRANSFERRING:
                    Log.i(TAG, "onStatus: " + status);

                    break;

                //升级完成
                case OTAManager.STATE_TRANSFERRED:

                    // Progress is reported as 100 before completion regardless of the last
                    // onProgress value. After that, the OTA manager and the connection are
                    // released.
                    Log.i(TAG, "STATE_TRANSFERRED: done");

                    if (inOtaStateListener != null) {
                        inOtaStateListener.otaProgress(100);
                    }

                    if (inOtaStateListener != null) {
                        inOtaStateListener.otaComplete();
                    }

                    release();

                    break;

                default:
            }
        }

        @Override
        public void onAudioDataReceived(int samplingRate, int failReason, byte[] data) {
            Log.i(TAG, "onAudioDataReceived: " + samplingRate + "," + failReason + ", " + data.length);

        }

        @Override
        public void onRemoteStatusReceived(RemoteStatus remoteStatus) {

            Log.i(TAG, "onRemoteStatusReceived: " + remoteStatus.versionName);

        }

        @Override
        public void onProgress(int written, int total) {
            // The percentage is truncated: 1500 written of 2048 gives 0.732…, which is reported as
            // 73.
            double d = (double) written / total;
            int rg = (int) (d * 100);

            Log.i(TAG, "onProgress: " + written + "," + total + ", " + rg);

            if (inOtaStateListener != null) {
                inOtaStateListener.otaProgress(rg);
            }

        }

        @Override
        public void onError(int code, String message) {
            Log.i(TAG, "onError: " + message);
            if (inOtaStateListener != null) {
                inOtaStateListener.otaError(code, message);
            }
        }

        @Override
        public void onWriteBytes(int count) {

            Log.i(TAG, "onWriteBytes: " + count);
        }
    };

    private void initBluzDevice() {

        // Any previous OTA manager and connector are torn down first, so a repeated init does not
        // leave an old link open.
        release();

        HashMap<String, UUID> uuids = new HashMap<>();
        uuids.put("keyServiceUUID", UUID.fromString(BLE_UUID_SERVICE));
        uuids.put("keyReadCharacteristicUUID", UUID.fromString(BLE_UUID_SERVICE_READ));
        uuids.put("keyWriteCharacteristicUUID", UUID.fromString(BLE_UUID_SERVICE_WRITE));

        BluzDeviceFactory.setUUID(uuids, true);
        mBluzConnector = BluzDeviceFactory.getDevice(ContextProvider.get().getContext(), "BLE");
        mBluzConnector.setOnConnectionListener(mOnConnectionListener);
        mBluzConnector.setAutoConnectDataChanel(false);

        // mac must be a valid Bluetooth address, because getRemoteDevice throws
        // IllegalArgumentException otherwise.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        mBluzConnector.connect(device);
    }

    private IBluzDevice.OnConnectionListener mOnConnectionListener = new IBluzDevice.OnConnectionListener() {
        @Override
        public void onConnected(BluetoothDevice device) {
            // The OTAManager exists only while connected, and startOta relies on it being
            // non-null.
            mDeviceConnected = device;

            mOTAManager = new OTAManager(ContextProvider.get().getContext(), mBluzConnector.getIO());
            mOTAManager.setListener(otaListener);
            Log.v(TAG, "onConnected: " + ((device == null) ? "device null" : device.getName()));

            // Here and on disconnect, the listener is cast to InFuOtaListener, so on this path it
            // has to implement that interface.
            if (inOtaStateListener != null) {
                ((InFuOtaListener) inOtaStateListener).otaConnected();
            }
        }

        @Override
        public void onDisconnected(BluetoothDevice device) {
            Log.v(TAG, "onDisconnected: " + ((device == null) ? "device null" : device.getName()));

            // Dropping mOTAManager means that startOta after a disconnect has no manager until the
            // next connection.
            if (mOTAManager != null) {
                mOTAManager = null;
            }

            // The state is reset only when the disconnected device is the one recorded at connect
            // time.
            if (mDeviceConnected != null && mDeviceConnected.equals(device)) {
                mDeviceConnected = null;
                mOTAStatus = OTAManager.STATE_IDLE;
            }

            if (inOtaStateListener != null) {
                ((InFuOtaListener) inOtaStateListener).otaDisconnect();
            }
        }
    };

    private void otaStart() {
        // PREPARED starts the upgrade. TRANSFERRING cancels the update in progress and
        // disconnects. Any other state only logs.
        if (mOTAStatus == OTAManager.STATE_PREPARED) {
            mOTAManager.upgrade();
        } else if (mOTAStatus == OTAManager.STATE_TRANSFERRING) {
            mOTAManager.cancel();
            mBluzConnector.disconnect(mDeviceConnected);
        } else {
            Log.e(TAG, "otaStart: ",
                    new Exception("状态异常，请按顺序执行！"));
        }
    }

    /**
     * Cancels and releases the OTA manager, and disconnects and releases the connector, whenever
     * each is present. The fields are not cleared, so a later call repeats these calls on the same
     * objects.
     */
    public void release() {
        if (mOTAManager != null) {
            mOTAManager.cancel();
            mOTAManager.release();
        }
        if (mBluzConnector != null) {
            mBluzConnector.disconnect(mDeviceConnected);
            mBluzConnector.release();
        }
    }

    /**
     * 设置mac并初始化连接
     */
    public ImplOtaBase setMacAndInit(String mac) {

        // The address is stored before initBluzDevice reads it to look up the device.
        this.mac = mac;

        initBluzDevice();

        return this;
    }

    @Override
    public ImplOtaBase setInOtaStateListener(InOtaStateListener inOtaStateListener) {

        super.initOtaStateListener(inOtaStateListener);

        return this;
    }

    @Override
    public ImplOtaBase setOtaData(InputStream otaInputStream) {

        this.otaInputStream = otaInputStream;
        // Clearing the path makes startOta copy this stream instead of reusing an earlier file.
        this.otaFile = null;

        return this;
    }

    public ImplOtaBase setOtaData(String otaFile) {

        // A path set here is used directly and skips the stream copy; the stream field is left
        // unchanged.
        this.otaFile = otaFile;

        return this;
    }

    @Override
    public void startOta() {
        try {
            // A fixed one-second pause runs on the calling thread before preparing, and an
            // interruption is only printed.
            Thread.sleep(1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A file path takes priority over a stream. With neither set, null is passed to
        // setOTAFile.
        if (otaFile == null && otaInputStream != null) {
            try {
                otaFile = copyOtaStream(otaInputStream);
            } catch (IOException e) {
                Log.e(TAG, "startOta: ", e);
                if (inOtaStateListener != null) {
                    inOtaStateListener.otaError(OTAManager.STATE_UNKNOWN, "ota error");
                }
                return;
            }
        }

        // A connection is required, because mOTAManager is created in onConnected. prepare then
        // leads to PREPARED and the automatic upgrade.
        mOTAManager.setOTAFile(otaFile);
        mOTAManager.prepare();
    }

    private String copyOtaStream(InputStream in) throws IOException {
        // The copy always goes to the same cache file name, overwriting the previous one. The
        // input stream is read to its end but not closed here.
        File file = new File(ContextProvider.get().getContext().getCacheDir(), "ota_firmware.bin");
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }
}
