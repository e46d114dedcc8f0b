package lib.extend.util;

import android.graphics.Paint;

/**
 * 描述：文本工具
 */
public class TextUtil {

    /**
     * null 或长度为 0
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /**
     * 同 isEmpty, 另外空白与 "null" 也算空
     */
    public static boolean isEmpty2(CharSequence s) {
        if (isEmpty(s)) {
            return true;
        }
        String t = s.toString().trim();
        return t.length() == 0 || "null".equalsIgnoreCase(t);
    }

    public static boolean isNotEmpty2(CharSequence s) {
        return !isEmpty2(s);
    }

    /**
     * Cuts text so that, drawn at textSizePx, it fits maxWidthPx together with the ellipsis. Text
     * that fits is returned unchanged.
     */
    public static String cutString(String text, float textSizePx, float maxWidthPx, String ellipsis) {
        if (isEmpty(text)) {
            return text;
        }
        Paint paint = new Paint();
        paint.setTextSize(textSizePx);
        if (paint.measureText(text) <= maxWidthPx) {
            return text;
        }
        String end = ellipsis == null ? "" : ellipsis;
        float room = maxWidthPx - paint.measureText(end);
        int n = text.length();
        while (n > 0 && paint.measureText(text, 0, n) > room) {
            n--;
        }
        return text.substring(0, n) + end;
    }
}
