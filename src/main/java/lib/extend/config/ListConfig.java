package lib.extend.config;

/**
 * List settings, set once by the app in setParams(). The type is kept for list widgets to read.
 */
public class ListConfig
{
    private static int mType;

    public static void type(int type)
    {
        mType = type;
    }

    public static int getType()
    {
        return mType;
    }
}
