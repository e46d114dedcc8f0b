package com.ixtetro.djx.health.zxing.decode;

import android.os.Handler;
import android.os.Looper;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.zxing.DecodeHintType;
import com.ixtetro.djx.health.zxing.activity.CaptureActivity;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * 解码线程：拥有自己的Looper，DecodeHandler在其上处理预览帧
 */
public class DecodeThread extends Thread {

    private final CaptureActivity activity;
    private final Map<DecodeHintType, Object> hints;
    private final BarcodeScanner barcodeScanner;
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    public DecodeThread(CaptureActivity activity, Map<DecodeHintType, Object> hints, BarcodeScanner barcodeScanner) {
        this.activity = activity;
        this.hints = hints;
        this.barcodeScanner = barcodeScanner;
    }

    /**
     * 等到线程里的DecodeHandler建好再返回
     */
    public Handler getHandler() {
        try {
            handlerInitLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(activity, hints, barcodeScanner);
        handlerInitLatch.countDown();
        Looper.loop();
    }
}
