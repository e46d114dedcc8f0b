// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/**
 * One data point: x, y and an object the caller keeps with it. The icon is not drawn by this
 * stand-in.
 */
public class Entry {

	private final float mX;
	private final float mY;
	private final Object mData;

	public Entry(float x, float y, Drawable icon, Object data) {
		mX = x;
		mY = y;
		mData = data;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public Object getData() {
		return mData;
	}
}
