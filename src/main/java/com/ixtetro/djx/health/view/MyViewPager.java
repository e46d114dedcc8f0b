package com.ixtetro.djx.health.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import lib.extend.LogMgr;

/**
 * 可设置翻页滚动时长的ViewPager
 */
public class MyViewPager extends ViewPager {

    private static final String TAG = "MyViewPager";

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置翻页滚动时长(毫秒)：把ViewPager内部的Scroller换成固定时长的Scroller
     */
    public void setScrollDuration(int ms) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new FixedDurationScroller(getContext(), ms));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            LogMgr.e(TAG, "setScrollDuration failed", e);
        }
    }

    private static class FixedDurationScroller extends Scroller {

        private final int mDuration;

        FixedDurationScroller(Context context, int duration) {
            super(context, new DecelerateInterpolator());
            mDuration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }
    }
}
