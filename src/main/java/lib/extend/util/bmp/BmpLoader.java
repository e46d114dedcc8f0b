package lib.extend.util.bmp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 描述：图片加载
 */
public class BmpLoader {

    /**
     * Decodes the file, halving it until width * height is at most maxPixels. Null if it cannot be
     * read.
     */
    public static Bitmap loadPathByPixels(String path, int maxPixels) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while ((long) (opts.outWidth / sample) * (opts.outHeight / sample) > maxPixels) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }
}
