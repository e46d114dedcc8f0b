// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Settings shared by the X and Y axes, kept as set and read by LineChart when it draws.
 */
public abstract class AxisBase extends ComponentBase {

	private float mAxisMinimum = Float.NaN;
	private float mAxisMaximum = Float.NaN;
	private int mLabelCount = 6;
	private DashPathEffect mGridDashPathEffect;
	private IAxisValueFormatter mValueFormatter;

	/** Grid lines are drawn dashed: lineLength drawn, spaceLength left out, starting at phase. */
	public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
		mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
	}

	public DashPathEffect getGridDashPathEffect() {
		return mGridDashPathEffect;
	}

	public void setAxisMinimum(float min) {
		mAxisMinimum = min;
	}

	public void setAxisMaximum(float max) {
		mAxisMaximum = max;
	}

	/** The minimum that was set, or NaN when the chart takes it from the data. */
	public float getAxisMinimum() {
		return mAxisMinimum;
	}

	/** The maximum that was set, or NaN when the chart takes it from the data. */
	public float getAxisMaximum() {
		return mAxisMaximum;
	}

	/** How many intervals the labels split the axis into; force is not used by this stand-in. */
	public void setLabelCount(int count, boolean force) {
		mLabelCount = Math.max(1, count);
	}

	public int getLabelCount() {
		return mLabelCount;
	}

	public void setValueFormatter(IAxisValueFormatter formatter) {
		mValueFormatter = formatter;
	}

	public IAxisValueFormatter getValueFormatter() {
		return mValueFormatter;
	}
}
