package com.ixtetro.djx.health.zxing.camera;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * 相机管理：打开后置相机预览，按请求把下一帧预览数据交给解码线程
 */
public class CameraManager implements Camera.PreviewCallback {

    private Camera camera;

    /**
     * 每次请求放回相机的预览缓冲区，相机用它装一帧数据
     */
    private byte[] previewBuffer;

    private Handler previewHandler;
    private int previewMessage;

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = Camera.open();
        if (theCamera == null) {
            throw new IOException("no back-facing camera");
        }
        camera = theCamera;
        camera.setPreviewDisplay(holder);
        // 竖屏显示，预览帧在解码时顺时针旋转90度
        camera.setDisplayOrientation(90);
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        Camera.Size size = parameters.getPreviewSize();
        previewBuffer = new byte[size.width * size.height
                * ImageFormat.getBitsPerPixel(parameters.getPreviewFormat()) / 8];
        camera.setPreviewCallbackWithBuffer(this);
    }

    public synchronized void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public synchronized void closeDriver() {
        previewHandler = null;
        if (camera != null) {
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 相机预览尺寸(横向)，每次返回新的对象
     */
    public synchronized Camera.Size getPreviewSize() {
        return camera == null ? null : camera.getParameters().getPreviewSize();
    }

    /**
     * 请求一帧预览：该帧以 message(obj=数据, arg1=宽, arg2=高) 发给 handler
     */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        if (camera == null) {
            return;
        }
        previewHandler = handler;
        previewMessage = message;
        camera.addCallbackBuffer(previewBuffer);
    }

    @Override
    public synchronized void onPreviewFrame(byte[] data, Camera theCamera) {
        Handler handler = previewHandler;
        // 没有请求时到来的帧丢弃
        if (handler == null || data == null) {
            return;
        }
        previewHandler = null;
        Camera.Size size = theCamera.getParameters().getPreviewSize();
        handler.obtainMessage(previewMessage, size.width, size.height, data).sendToTarget();
    }
}
