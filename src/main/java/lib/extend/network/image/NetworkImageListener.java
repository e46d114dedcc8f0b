/*
 * Supplies empty failure and image-set callbacks for subclasses to override.
 */
package lib.extend.network.image;

public class NetworkImageListener
{
    public void onFailure()
    {

    }

    public void onImageSet(ImageInfo info)
    {

    }
}
