package lib.extend.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 描述：全屏或沉浸式状态栏下 adjustResize 不生效时, 软键盘弹出后把内容区缩到可见高度
 */
public class SoftHideKeyBoardUtil {

    public static void assistActivity(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        final View child = content.getChildAt(0);
        child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int mLastUsable;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                child.getWindowVisibleDisplayFrame(r);
                int usable = r.bottom;
                if (usable == mLastUsable) {
                    return;
                }
                mLastUsable = usable;
                int full = child.getRootView().getHeight();
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                // A keyboard covers more than a quarter of the screen.
                lp.height = full - usable > full / 4 ? usable : ViewGroup.LayoutParams.MATCH_PARENT;
                child.requestLayout();
            }
        });
    }
}
