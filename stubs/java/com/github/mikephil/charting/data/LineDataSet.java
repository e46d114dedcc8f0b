// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * A labelled list of entries and how its line is drawn.
 */
public class LineDataSet implements ILineDataSet {

	/** How the points are joined; this stand-in draws straight segments for both. */
	public enum Mode {
		LINEAR, CUBIC_BEZIER
	}

	private final List<Entry> mValues;
	private final String mLabel;
	private Mode mMode = Mode.LINEAR;
	private int mColor = Color.DKGRAY;
	private float mLineWidth = 1f;
	private DashPathEffect mDashPathEffect;
	private int mCircleColor = Color.DKGRAY;
	private float mCircleRadius = 4f;
	private boolean mDrawCircleHole = true;
	private boolean mDrawFilled;
	private int mFillColor = Color.DKGRAY;
	private int mFillAlpha = 80;
	private IValueFormatter mValueFormatter;

	public LineDataSet(List<Entry> values, String label) {
		mValues = values;
		mLabel = label;
	}

	public void setMode(Mode mode) {
		mMode = mode;
	}

	public Mode getMode() {
		return mMode;
	}

	/** The line is drawn dashed: lineLength drawn, spaceLength left out, starting at phase. */
	public void enableDashedLine(float lineLength, float spaceLength, float phase) {
		mDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
	}

	public void setColor(int color) {
		mColor = color;
	}

	public void setCircleColor(int color) {
		mCircleColor = color;
	}

	/** Width in dp. */
	public void setLineWidth(float width) {
		mLineWidth = width;
	}

	/** Radius in dp. */
	public void setCircleRadius(float radius) {
		mCircleRadius = radius;
	}

	public void setDrawCircleHole(boolean enabled) {
		mDrawCircleHole = enabled;
	}

	public void setDrawFilled(boolean filled) {
		mDrawFilled = filled;
	}

	public void setFillColor(int color) {
		mFillColor = color;
	}

	/** Alpha of the area under the line, 0..255. */
	public void setFillAlpha(int alpha) {
		mFillAlpha = alpha;
	}

	public void setValueFormatter(IValueFormatter formatter) {
		mValueFormatter = formatter;
	}

	@Override
	public String getLabel() {
		return mLabel;
	}

	@Override
	public int getEntryCount() {
		return mValues == null ? 0 : mValues.size();
	}

	@Override
	public Entry getEntryForIndex(int index) {
		return mValues.get(index);
	}

	@Override
	public int getColor() {
		return mColor;
	}

	@Override
	public float getLineWidth() {
		return mLineWidth;
	}

	@Override
	public DashPathEffect getDashPathEffect() {
		return mDashPathEffect;
	}

	@Override
	public int getCircleColor() {
		return mCircleColor;
	}

	@Override
	public float getCircleRadius() {
		return mCircleRadius;
	}

	@Override
	public boolean isDrawCircleHoleEnabled() {
		return mDrawCircleHole;
	}

	@Override
	public boolean isDrawFilledEnabled() {
		return mDrawFilled;
	}

	@Override
	public int getFillColor() {
		return mFillColor;
	}

	@Override
	public int getFillAlpha() {
		return mFillAlpha;
	}

	@Override
	public IValueFormatter getValueFormatter() {
		return mValueFormatter;
	}
}
