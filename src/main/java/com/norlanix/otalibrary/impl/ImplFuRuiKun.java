package com.norlanix.otalibrary.impl;

import android.util.Log;

import com.norlanix.otalibrary.InOtaStateListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * 芙瑞昆ota：固件经当前连接设备的写通道（BzlOperateManager.onWriteData）分包发送，上一包写成功后再发下一包。
 */
public class ImplFuRuiKun extends ImplOtaBase {

    private final static String TAG = ImplFuRuiKun.class.getSimpleName();

    /**
     * 每包字节数，在 mtu(247) 之内
     */
    private static final int PACKET_SIZE = 240;

    private byte[] otaData;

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
        if (otaInputStream == null) {
            Log.e(TAG, "startOta: ", new Throwable("You should call setOtaData(@NonNull InputStream otaStreamData) before this operation!......."));
            return;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = otaInputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            otaData = out.toByteArray();
        } catch (IOException e) {
            otaError(-1, e.getMessage());
            return;
        }
        if (otaData.length == 0) {
            otaError(-1, "ota data is empty");
            return;
        }
        if (inOtaStateListener != null) {
            inOtaStateListener.otaStart();
        }
        sendPacket(0);
    }

    /**
     * 发送从 offset 开始的一包；写入结果 3 为成功，4 写失败，5 未连接
     */
    private void sendPacket(int offset) {
        int end = Math.min(offset + PACKET_SIZE, otaData.length);
        bzlOperateManager.onWriteData(Arrays.copyOfRange(otaData, offset, end), code -> {
            if (code != 3) {
                otaError(code, code == 5 ? "device not connected" : "ota data write failed");
                return;
            }
            if (inOtaStateListener != null) {
                inOtaStateListener.otaProgress((int) (end * 100L / otaData.length));
            }
            if (end < otaData.length) {
                sendPacket(end);
            } else if (inOtaStateListener != null) {
                inOtaStateListener.otaComplete();
            }
        });
    }

    private void otaError(int code, String msg) {
        Log.e(TAG, "otaError: " + code + ", " + msg);
        if (inOtaStateListener != null) {
            inOtaStateListener.otaError(code, msg);
        }
    }

}
