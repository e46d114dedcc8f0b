package lib.extend.util.view;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 描述：布局参数
 */
public class LayoutUtil {

    public static LinearLayout.LayoutParams getLinearParams(int w, int h) {
        return new LinearLayout.LayoutParams(w, h);
    }

    public static RelativeLayout.LayoutParams getRelativeParams(int w, int h) {
        return new RelativeLayout.LayoutParams(w, h);
    }
}
