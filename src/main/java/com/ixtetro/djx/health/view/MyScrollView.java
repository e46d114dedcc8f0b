/*
 * Scroll view that forwards every vertical scroll offset to an OnScrollListener and, when an
 * OnScrollChangeListener is set, reports reaching the top or the bottom of its first child. Each
 * edge callback is guarded by a flag that mHandler clears 200 ms later, so a burst of scroll
 * events at one edge produces a single callback per window.
 */
package com.ixtetro.djx.health.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;

/**
 * Describe:自定义Scroview
 */
public class MyScrollView extends ScrollView {

    /**
     * Message codes posted to mHandler; each clears its matching edge flag.
     */
    private static final int CODE_TO_START = 1;
    private static final int CODE_TO_END = 2;

    private MyScrollView.OnScrollListener listener;

    /**
     * 声明滚动监听器
     */
    private MyScrollView.OnScrollChangeListener mOnScrollChangeListener;
    /**
     * 是否滚到了顶部
     */
    private boolean isScrollToStart = false;
    /**
     * 是否滚到了底部
     */
    private boolean isScrollToEnd = false;
    /**
     * 滚动判断控制
     */
    private Handler mHandler = new Handler() {
        // A Handler built with no arguments uses the looper of the thread that creates the view,
        // so the flag resets run on that thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CODE_TO_START:
                    isScrollToStart = false;
                    break;
                case CODE_TO_END:
                    isScrollToEnd = false;
                    break;
            }
        }
    };

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 声明滚动方法接口
     */
    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    public void setOnScrollListener(MyScrollView.OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // The plain listener is called on every change with the new y, independent of the edge
        // logic below.
        if (listener != null) {
            listener.onScroll(y);
        }

        if (mOnScrollChangeListener != null) {
            Log.i("MyScrollView", "scrollY:" + getScrollY());
            if (getScrollY() == 0) { // 判断是否滚动到了顶端
                // The flag is set before the delayed reset is queued, so repeated zero offsets
                // within 200 ms are ignored; after the reset, a further scroll event still at the
                // top fires again.
                if (!isScrollToStart) { // 防止重复调用方法
                    isScrollToStart = true;
                    mHandler.sendEmptyMessageDelayed(CODE_TO_START, 200);
                    Log.e("MyScrollView", "toStart");
                    mOnScrollChangeListener.onScrollToStart(); // 回调首地
                }
            } else { // 判断是否下滚动到了底部
                View childView = getChildAt(0); // 获取子View
                /**
                 * 如果子View的高度等于ScrollView的高度加上滚动的高度，说明ScrollView已经滚动到了底部
                 */
                if (childView != null
                        && childView.getMeasuredHeight() == getScrollY() + getHeight()) {
                    if (!isScrollToEnd) { // 防止重复调用方法
                        isScrollToEnd = true;
                        mHandler.sendEmptyMessageDelayed(CODE_TO_END, 200);
                        Log.e("MyScrollView", "toEnd,scrollY:" + getScrollY());
                        mOnScrollChangeListener.onScrollToEnd(); // 回调尾部
                    }
                }
            }
        }
    }

    /**
     * 声明滚动监听器
     */
    public interface OnScrollChangeListener {

        // 滚动到了尾部
        void onScrollToEnd();

        // 滚动到了首部
        void onScrollToStart();
    }

    /**
     * 添加滚动监听器
     *
     * @param onScrollChangeListener 滚动监听器
     */

    public void setOnScrollChangeListener(MyScrollView.OnScrollChangeListener onScrollChangeListener) {
        mOnScrollChangeListener = onScrollChangeListener;
    }

}
