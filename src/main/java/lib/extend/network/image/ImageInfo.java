/*
 * Exposes an image's width and height as ints.
 */
package lib.extend.network.image;

public interface ImageInfo
{
    public int getWidth();
    public int getHeight();
}
