package lib.extend.util.res;

import lib.extend.AppEx;

/**
 * 描述：资源读取
 */
public class ResLoader {

    public static int getColor(int colorRes) {
        return AppEx.ct().getResources().getColor(colorRes, null);
    }

    public static String getString(int strRes) {
        return AppEx.ct().getString(strRes);
    }
}
