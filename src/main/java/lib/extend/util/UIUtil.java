package lib.extend.util;

import android.content.Context;
import android.widget.TextView;

/**
 * 描述：界面工具
 */
public class UIUtil {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dpToPx(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Does nothing when tv is null.
     */
    public static void setTvTextIfExist(TextView tv, CharSequence text) {
        if (tv != null) {
            tv.setText(text);
        }
    }
}
