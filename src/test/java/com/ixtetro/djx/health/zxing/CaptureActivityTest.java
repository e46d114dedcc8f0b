package com.ixtetro.djx.health.zxing;

import static com.ixtetro.djx.health.activity.H5Links.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The scanner decodes camera preview frames (Robolectric's camera, 640x480 NV21) until one holds a QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    private ActivityController<CaptureActivity> controller;
    private CaptureActivity activity;
    private ShadowCamera camera;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        activity = controller.get();
        SurfaceView preview = activity.findViewById(R.id.capture_preview);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        Camera opened = ReflectionHelpers.getField(activity.getCameraManager(), "camera");
        camera = shadowOf(opened);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void frameWithQrCodeReturnsItsText() throws Exception {
        camera.invokePreviewCallback(frame("D80B9A123456"));
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("D80B9A123456", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void frameWithoutCodeKeepsScanningUntilBack() throws Exception {
        int requested = camera.getAddedCallbackBuffers().size();
        camera.invokePreviewCallback(frame(null));
        waitFor(() -> camera.getAddedCallbackBuffers().size() > requested);
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.iv_title_back).performClick();
        controller.pause();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(camera.isReleased());
    }

    /** A white landscape NV21 frame, with the QR code of text (if any) in its middle. */
    private static byte[] frame(String text) throws Exception {
        int width = 640, height = 480, size = 200;
        byte[] data = new byte[width * height * 3 / 2];
        Arrays.fill(data, 0, width * height, (byte) 255);
        Arrays.fill(data, width * height, data.length, (byte) 128);
        if (text != null) {
            BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (qr.get(x, y)) {
                        data[(y + (height - size) / 2) * width + x + (width - size) / 2] = 0;
                    }
                }
            }
        }
        return data;
    }

}
