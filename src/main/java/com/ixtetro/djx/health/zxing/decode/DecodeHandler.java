/*
 * Runs on a looper thread and turns camera preview frames into QR results. Each decode message
 * carries a frame, and decode rotates its luminance plane 90 degrees clockwise. It then cuts the
 * activity's crop rectangle out of the rotated frame, renders that area as a bitmap and hands it
 * to the ML Kit scanner. A QR value found by the scanner goes back to the activity's handler as
 * decode_succeeded with a JPEG thumbnail, and decode_failed is posted to that handler after every
 * frame. A quit message stops the loop.
 */
package com.ixtetro.djx.health.zxing.decode;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.zxing.activity.CaptureActivity;

import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * 解码线程
 */
public class DecodeHandler extends Handler {

    private final CaptureActivity activity;
    /**
     * Cleared on quit, so any message still taken from the queue before the looper stops is
     * ignored.
     */
    private boolean running = true;
    /**
     * Set up once with the caller's hints and reset in decode's finally block after each frame.
     */
    private final MultiFormatReader multiFormatReader;

    private BarcodeScanner barcodeScanner;


    /**
     * Must be constructed on the thread whose looper will run it, because the no-argument Handler
     * constructor binds to the current thread's looper.
     */
    public DecodeHandler(CaptureActivity activity, Map<DecodeHintType, Object> hints, BarcodeScanner barcodeScanner) {
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
        this.activity = activity;
        this.barcodeScanner = barcodeScanner;
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == R.id.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            running = false;
            // Stops the looper of the thread this handler runs on, and messages still queued are
            // dropped without being handled.
            Looper.myLooper().quit();
        }
    }

    /**
     * Description:解码
     *
     * @Param [data, width, height]
     * @return void
     */
    private void decode(byte[] data, int width, int height) {
        Camera.Size previewSize = activity.getCameraManager().getPreviewSize();
        // 将预览数据顺时针旋转90度
        byte[] rotatedData = new byte[data.length];
        for (int y = 0; y < previewSize.height; y++) {
            for (int x = 0; x < previewSize.width; x++) {
                // Pixel (x, y) of a W by H frame moves to column H-1-y of row x in the H by W
                // result. For example, with W=4 and H=3, pixel (x=1, y=0) goes from index 1 to
                // 1*3+2=5. Only the first width*height bytes, the luminance plane, are copied, and
                // the rest of rotatedData stays zero.
                int rotateIndex = x * previewSize.height + (previewSize.height - y - 1);
                int currentIndex = y * previewSize.width + x;
                rotatedData[rotateIndex] = data[currentIndex];
            }
        }
        // 旋转后宽高互换

        int t = previewSize.width;
        // The fields are changed on the Size object returned by the camera manager, so the source
        // below is built with the rotated dimensions.
        previewSize.width = previewSize.height;
        previewSize.height = t;
        // May be null, and both result paths below check it before sending.
        Handler handler = activity.getHandler();
        // 把节点的数据，宽度，高度传进去
        PlanarYUVLuminanceSource source = buildLuminanceSource(rotatedData, previewSize.width, previewSize.height);
        // 如果数据存在的话
        if (null != source) {
            // 将source转为BitMap类型
            int[] color = source.renderThumbnail();
            // The thumbnail covers only the crop rectangle, so the bitmap given to ML Kit shows
            // just that area.
            int wid = source.getThumbnailWidth();
            Bitmap bitmap = Bitmap.createBitmap(color, 0, wid, wid, source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // 压缩成jpeg格式
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);
            try {
                // 使用ML Kit识别二维码，只取第一个二维码结果
                barcodeScanner.process(bitmap, 0).addOnSuccessListener(
                        barcodes -> {
                            // Runs later on ML Kit's callback, after decode has returned. Only the
                            // first barcode in QR format is looked at, and the loop stops there
                            // even if its value is empty.
                            for (Barcode barcode : barcodes) {
                                int valueFormat = barcode.getFormat();
                                if (valueFormat == Barcode.FORMAT_QR_CODE) {
                                    String qrCodeValue = barcode.getRawValue();
                                    Log.i("00000===>", qrCodeValue);
                                    // With an empty value or no activity handler nothing is sent,
                                    // so that frame yields only the decode_failed message.
                                    if (!qrCodeValue.isEmpty() && handler != null) {
                                        Message msg = Message.obtain(handler, R.id.decode_succeeded, qrCodeValue);
                                        Bundle bundle = new Bundle();
                                        // The thumbnail is rendered again from the same source and
                                        // stored as JPEG bytes under barcode_bitmap.
                                        bundleThumbnail(source, bundle);
                                        msg.setData(bundle);
                                        msg.sendToTarget();
                                        break;
                                    }
                                    break;
                                }

                            }
                        })
                        .addOnFailureListener(e -> {
                        });
            } catch (Exception e) {

            } finally {
                // 重置multiFormatReader
                multiFormatReader.reset();
            }
        }

        // 错误一次就发送一次消息，重新取景再解码
        if (handler != null) {
            // Sent for every frame, including frames with no crop rectangle, right after the ML
            // Kit job is queued. The activity can therefore receive decode_failed and later
            // decode_succeeded for the same frame.
            Message message = Message.obtain(handler, R.id.decode_failed);
            message.sendToTarget();
        }
    }

    /**
     * Description:把缩略图压缩后放入bundle
     *
     * @Param [source, bundle]
     * @return void
     */
    private static void bundleThumbnail(PlanarYUVLuminanceSource source, Bundle bundle) {
        // 把数据转为图像
        int[] color = source.renderThumbnail();

        int wid = source.getThumbnailWidth();
        Bitmap bitmap = Bitmap.createBitmap(color, 0, wid, wid, source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // 压缩成jpeg格式，质量为50，装到bundle中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);
        bundle.putByteArray("barcode_bitmap", os.toByteArray());
    }

    /**
     * Description:按裁剪区域构建亮度数据源，没有裁剪区域时返回null
     *
     * @Param [data, width, height]
     * @return com.google.zxing.PlanarYUVLuminanceSource
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {

        // Null when the activity has no crop rectangle, and decode then skips scanning. The
        // rectangle is read in the rotated frame's coordinates and must fit inside width by
        // height, or the ZXing constructor throws IllegalArgumentException.
        Rect rect = activity.getCropRect();
        if (rect == null) {
            return null;
        }
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
    }

}
