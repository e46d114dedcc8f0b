package lib.extend.util.view;

import android.view.View;
import android.view.ViewGroup;

import lib.extend.AppEx;

/**
 * 描述：控件显示, null 安全
 */
public class ViewUtil {

    public static void showView(View v) {
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
    }

    public static void goneView(View v) {
        if (v != null) {
            v.setVisibility(View.GONE);
        }
    }

    public static void hideView(View v) {
        if (v != null) {
            v.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * An empty view of full width and the given height (px, or WRAP_CONTENT).
     */
    public static View inflateSpaceViewPx(int heightPx) {
        View v = new View(AppEx.ct());
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        return v;
    }
}
