package lib.extend.network.image.renderer;

import android.graphics.Bitmap;

/**
 * Turns a loaded bitmap into the one shown.
 */
public abstract class BaseRenderer
{
    public abstract Bitmap render(Bitmap src);

    /**
     * Identifies the rendering in the memory cache key.
     */
    public String getKey()
    {
        return getClass().getName();
    }
}
