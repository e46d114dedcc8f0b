// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * The chart's drawing area and its horizontal zoom.
 */
public class ViewPortHandler {

	private final RectF mContentRect = new RectF();
	private float mScaleX = 1f;

	/** The area inside the axis labels where the lines are drawn, in pixels. */
	public RectF getContentRect() {
		return mContentRect;
	}

	public float getScaleX() {
		return mScaleX;
	}

	/** Multiplies the horizontal zoom by scaleX; the zoom never goes below 1 (all data in view). */
	public void zoom(float scaleX) {
		mScaleX = Math.max(1f, mScaleX * scaleX);
	}
}
