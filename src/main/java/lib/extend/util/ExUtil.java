/*
 * Sums the configured title bar height (dp converted to pixels) and, on KitKat and later, the
 * status bar height, then builds a spacer view of that many pixels.
 */
package lib.extend.util;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import lib.extend.config.AppConfig;
import lib.extend.config.TitleBarConfig;
import lib.extend.fitter.DpFitter;
import lib.extend.util.view.ViewUtil;

/**
 * 描述：和View有关的扩展
 */
@Deprecated
public class ExUtil {

    public static int getFitHeaderHeight(View view, Context context) {
        int result = 0;

        // 是否支持通用标题栏距离
        int headHeight = TitleBarConfig.getHeightDp();
        if(headHeight != 0) {
            result = DpFitter.dp(headHeight);
        }

        if (DeviceUtil.getSDKVersion() >= Build.VERSION_CODES.KITKAT) {
            // 是否适配状态栏
            if(view.getFitsSystemWindows() == false && AppConfig.isFlatBarEnabled()){
                result += UIUtil.getStatusBarHeight(context);
            }
        }

        // 最终高度
        if(result == 0) {
            // A zero total means neither part applied, so WRAP_CONTENT is returned instead.
            result = LinearLayout.LayoutParams.WRAP_CONTENT;
        }

        return result;
    }


    /**
     * 创建适配头部(层叠标题栏、状态栏)
     */
    public static View createFitHeader(View view, Context context) {
        return ViewUtil.inflateSpaceViewPx(getFitHeaderHeight(view,context));
    }

    /**
     * 创建适配头部(层叠标题栏、状态栏)
     *
     * @param heightPx 像素
     */
    public static View createFitHeader(int heightPx) {
        return ViewUtil.inflateSpaceViewPx(heightPx);
    }
}
