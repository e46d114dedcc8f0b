package lib.extend.util.bmp;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 描述：图片处理
 */
public class BmpUtil {

    /**
     * JPEG bytes of bmp, or null when bmp is null.
     */
    public static byte[] compressJpeg(Bitmap bmp, int quality) {
        if (bmp == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    public static void recycle(Bitmap bmp) {
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
        }
    }
}
