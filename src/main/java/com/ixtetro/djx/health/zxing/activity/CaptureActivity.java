package com.ixtetro.djx.health.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.databinding.ActivityZxingCaptureBinding;
import com.ixtetro.djx.health.zxing.camera.CameraManager;
import com.ixtetro.djx.health.zxing.decode.DecodeThread;
import com.ixtetro.djx.health.zxing.utils.BitmapUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

import lib.extend.LogMgr;

/**
 * 扫一扫：相机预览，逐帧识别取景框内的二维码，也可从相册选图识别。
 * 识别结果以 RESULT_OK 和 extra "result" 返回给调用方
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback {

    private static final String TAG = "CaptureActivity";

    private static final int REQUEST_CODE_ALBUM = 1;

    private ActivityZxingCaptureBinding binding;
    private CameraManager cameraManager;
    private CaptureHandler handler;
    private BarcodeScanner barcodeScanner;
    private Rect mCropRect;
    private boolean hasSurface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityZxingCaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        barcodeScanner = BarcodeScanning.getClient();
        binding.ivTitleBack.setOnClickListener(v -> finish());
        binding.tvPhotoAlbum.setOnClickListener(v -> openAlbum());

        // 扫描线在取景框内上下移动
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(4500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        binding.captureScanLine.startAnimation(animation);

        binding.capturePreview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraManager = new CameraManager();
        if (hasSurface) {
            initCamera(binding.capturePreview.getHolder());
        }
    }

    @Override
    protected void onPause() {
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        cameraManager.closeDriver();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        barcodeScanner.close();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * 取景框在旋转后预览帧中的区域
     */
    public Rect getCropRect() {
        return mCropRect;
    }

    private void initCamera(SurfaceHolder holder) {
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(holder);
        } catch (IOException | RuntimeException e) {
            LogMgr.e(TAG, "open camera failed", e);
            Toast.makeText(this, R.string.toast_please_granted_camera_permission, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        initCrop();
        handler = new CaptureHandler();
    }

    /**
     * 把取景框在界面上的位置换算到预览帧上。预览帧旋转90度后宽高互换
     */
    private void initCrop() {
        Camera.Size size = cameraManager.getPreviewSize();
        int frameWidth = size.height;
        int frameHeight = size.width;
        View container = binding.captureContainer;
        View cropView = binding.captureCropView;
        if (container.getWidth() == 0 || container.getHeight() == 0) {
            return;
        }
        int left = cropView.getLeft() * frameWidth / container.getWidth();
        int top = cropView.getTop() * frameHeight / container.getHeight();
        int width = cropView.getWidth() * frameWidth / container.getWidth();
        int height = cropView.getHeight() * frameHeight / container.getHeight();
        mCropRect = new Rect(left, top, left + width, top + height);
    }

    /**
     * 识别成功，带结果返回
     */
    private void handleDecode(String text) {
        LogMgr.i(TAG, "scan result:" + text);
        setResult(RESULT_OK, new Intent().putExtra("result", text));
        finish();
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String text = null;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                text = BitmapUtil.parseQRcode(bitmap);
            }
        } catch (IOException e) {
            LogMgr.e(TAG, "read picked image failed", e);
        }
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
        } else {
            handleDecode(text);
        }
    }

    /**
     * 主线程上的扫描流程：启动解码线程和预览，识别失败则请求下一帧，成功则返回结果
     */
    private class CaptureHandler extends Handler {

        private final DecodeThread decodeThread;
        private boolean scanning = true;

        CaptureHandler() {
            super(Looper.getMainLooper());
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
            hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
            decodeThread = new DecodeThread(CaptureActivity.this, hints, barcodeScanner);
            decodeThread.start();
            cameraManager.startPreview();
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }

        @Override
        public void handleMessage(Message message) {
            if (!scanning) {
                return;
            }
            if (message.what == R.id.decode_succeeded) {
                scanning = false;
                handleDecode((String) message.obj);
            } else if (message.what == R.id.decode_failed) {
                cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            }
        }

        /**
         * 停止解码线程并等它结束，之后到来的结果都丢弃
         */
        void quitSynchronously() {
            scanning = false;
            Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
            try {
                decodeThread.join(500L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            removeMessages(R.id.decode_succeeded);
            removeMessages(R.id.decode_failed);
        }
    }
}
