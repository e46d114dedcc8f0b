package lib.extend.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 描述：时间
 */
public class TimeUtil {

    public static String formatMilli(long milli, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milli));
    }
}
