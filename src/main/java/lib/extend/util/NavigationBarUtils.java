package lib.extend.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

/**
 * 描述：导航栏
 */
public class NavigationBarUtils {

    /**
     * Reads the root insets of the window, so call it once the window has focus.
     */
    public static boolean isNavigationBarVisible(Activity activity) {
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        if (insets == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return insets.isVisible(WindowInsets.Type.navigationBars());
        }
        return insets.getSystemWindowInsetBottom() > 0;
    }
}
