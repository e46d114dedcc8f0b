package lib.extend.network.image.renderer;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Rounds the corners by radiusPx; 0 leaves the bitmap square.
 */
public class CornerRenderer extends BaseRenderer
{
    private final int mRadiusPx;

    public CornerRenderer(int radiusPx)
    {
        mRadiusPx = radiusPx;
    }

    @Override
    public Bitmap render(Bitmap src)
    {
        if (mRadiusPx <= 0)
        {
            return src;
        }
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, src.getWidth(), src.getHeight()), mRadiusPx, mRadiusPx, paint);
        return out;
    }

    @Override
    public String getKey()
    {
        return super.getKey() + mRadiusPx;
    }
}
