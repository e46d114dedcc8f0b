// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the registry does not serve.
// MPAndroidChart's renderer is not rebuilt: this view keeps what it is given and draws each data set
// as a plain polyline with its points, value labels and the axis labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A line chart view. A tap selects the nearest point: the value-selected listener is told, the
 * marker is refreshed and drawn at the point. Drag, pinch and scale gestures are not rebuilt; their
 * switches are accepted and ignored. zoom/moveViewToX set the visible x window.
 */
public class LineChart extends View {

	private LineData mData;
	private String mNoDataText = "No chart data available.";
	private final Description mDescription = new Description();
	private final XAxis mXAxis = new XAxis();
	private final YAxis mAxisLeft = new YAxis();
	private final YAxis mAxisRight = new YAxis();
	private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
	private OnChartValueSelectedListener mSelectionListener;
	private MarkerView mMarker;
	private Highlight mHighlight;
	private boolean mTouchEnabled = true;
	private boolean mDrawGridBackground;
	/** The x value asked for at the left edge; clamped to the data when it is used. */
	private float mViewLeftX = Float.NEGATIVE_INFINITY;

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float mDensity;

	public LineChart(Context context) {
		this(context, null);
	}

	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		mDensity = context.getResources().getDisplayMetrics().density;
	}

	public void setData(LineData data) {
		mData = data;
		mHighlight = null;
	}

	public LineData getData() {
		return mData;
	}

	public void setNoDataText(String text) {
		mNoDataText = text;
	}

	public Description getDescription() {
		return mDescription;
	}

	public XAxis getXAxis() {
		return mXAxis;
	}

	public YAxis getAxisLeft() {
		return mAxisLeft;
	}

	public YAxis getAxisRight() {
		return mAxisRight;
	}

	public void setTouchEnabled(boolean enabled) {
		mTouchEnabled = enabled;
	}

	public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
		mSelectionListener = listener;
	}

	public void setMarker(MarkerView marker) {
		mMarker = marker;
	}

	public void setDrawGridBackground(boolean enabled) {
		mDrawGridBackground = enabled;
	}

	public void setDragEnabled(boolean enabled) {
	}

	public void setScaleEnabled(boolean enabled) {
	}

	public void setScaleXEnabled(boolean enabled) {
	}

	public void setScaleYEnabled(boolean enabled) {
	}

	public void setPinchZoom(boolean enabled) {
	}

	/** Multiplies the horizontal zoom by scaleX (never below 1); the left edge stays where it is. */
	public void zoom(float scaleX, float scaleY, float x, float y) {
		mViewPortHandler.zoom(scaleX);
		invalidate();
	}

	/** Puts xValue at the left edge, as far as the data allows. */
	public void moveViewToX(float xValue) {
		mViewLeftX = xValue;
		invalidate();
	}

	public float getXChartMin() {
		return mData == null ? 0 : mData.getXMin();
	}

	public float getXChartMax() {
		return mData == null ? 0 : mData.getXMax();
	}

	/** The left axis minimum as set, else the smallest y in the data. */
	public float getYChartMin() {
		float min = mAxisLeft.getAxisMinimum();
		return Float.isNaN(min) ? (mData == null ? 0 : mData.getYMin()) : min;
	}

	/** The left axis maximum as set, else the largest y in the data. */
	public float getYChartMax() {
		float max = mAxisLeft.getAxisMaximum();
		return Float.isNaN(max) ? (mData == null ? 0 : mData.getYMax()) : max;
	}

	public float getLowestVisibleX() {
		float min = getXChartMin();
		float range = (getXChartMax() - min) / mViewPortHandler.getScaleX();
		return Math.max(min, Math.min(mViewLeftX, getXChartMax() - range));
	}

	public float getHighestVisibleX() {
		return getLowestVisibleX() + (getXChartMax() - getXChartMin()) / mViewPortHandler.getScaleX();
	}

	/**
	 * Selects the entry of data set dataSetIndex whose x is nearest to x, tells the listener and
	 * refreshes the marker. With no such data set the selection is cleared and the listener is told
	 * that nothing is selected.
	 */
	public void highlightValue(float x, int dataSetIndex) {
		ILineDataSet set = mData == null ? null : mData.getDataSetByIndex(dataSetIndex);
		Entry nearest = null;
		for (int i = 0; set != null && i < set.getEntryCount(); i++) {
			Entry e = set.getEntryForIndex(i);
			if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) {
				nearest = e;
			}
		}
		if (nearest == null) {
			mHighlight = null;
			if (mSelectionListener != null) {
				mSelectionListener.onNothingSelected();
			}
		} else {
			mHighlight = new Highlight(nearest.getX(), nearest.getY(), dataSetIndex);
			if (mMarker != null) {
				mMarker.refreshContent(nearest, mHighlight);
			}
			if (mSelectionListener != null) {
				mSelectionListener.onValueSelected(nearest, mHighlight);
			}
		}
		invalidate();
	}

	/** A tap selects the point nearest to it; a tap on the selected point clears the selection. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!mTouchEnabled || mData == null || mData.getEntryCount() == 0) {
			return super.onTouchEvent(event);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			layoutContent();
			int bestSet = -1;
			Entry best = null;
			float bestDist = Float.MAX_VALUE;
			for (int s = 0; s < mData.getDataSetCount(); s++) {
				ILineDataSet set = mData.getDataSetByIndex(s);
				for (int i = 0; i < set.getEntryCount(); i++) {
					Entry e = set.getEntryForIndex(i);
					float dx = px(e.getX()) - event.getX();
					float dy = py(e.getY()) - event.getY();
					if (dx * dx + dy * dy < bestDist) {
						bestDist = dx * dx + dy * dy;
						best = e;
						bestSet = s;
					}
				}
			}
			if (mHighlight != null && mHighlight.getDataSetIndex() == bestSet && mHighlight.getX() == best.getX()) {
				highlightValue(best.getX(), -1);
			} else {
				highlightValue(best.getX(), bestSet);
			}
			performClick();
		}
		return true;
	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mData == null || mData.getEntryCount() == 0) {
			mPaint.reset();
			mPaint.setAntiAlias(true);
			mPaint.setColor(Color.DKGRAY);
			mPaint.setTextSize(12 * mDensity);
			mPaint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
			return;
		}
		layoutContent();
		RectF c = mViewPortHandler.getContentRect();
		if (mDrawGridBackground) {
			mPaint.reset();
			mPaint.setColor(Color.rgb(240, 240, 240));
			canvas.drawRect(c, mPaint);
		}
		drawAxes(canvas, c);

		int saveId = canvas.save();
		canvas.clipRect(c.left - 10 * mDensity, c.top - 20 * mDensity, c.right + 10 * mDensity, c.bottom);
		for (int s = 0; s < mData.getDataSetCount(); s++) {
			drawDataSet(canvas, c, mData.getDataSetByIndex(s), s);
		}
		canvas.restoreToCount(saveId);

		if (mHighlight != null && mMarker != null) {
			mMarker.draw(canvas, px(mHighlight.getX()), py(mHighlight.getY()));
		}
	}

	private void drawDataSet(Canvas canvas, RectF c, ILineDataSet set, int index) {
		if (set.getEntryCount() == 0) {
			return;
		}
		Path line = new Path();
		for (int i = 0; i < set.getEntryCount(); i++) {
			Entry e = set.getEntryForIndex(i);
			if (i == 0) {
				line.moveTo(px(e.getX()), py(e.getY()));
			} else {
				line.lineTo(px(e.getX()), py(e.getY()));
			}
		}
		if (set.isDrawFilledEnabled()) {
			Path fill = new Path(line);
			fill.lineTo(px(set.getEntryForIndex(set.getEntryCount() - 1).getX()), c.bottom);
			fill.lineTo(px(set.getEntryForIndex(0).getX()), c.bottom);
			fill.close();
			mPaint.reset();
			mPaint.setColor(set.getFillColor());
			mPaint.setAlpha(set.getFillAlpha());
			canvas.drawPath(fill, mPaint);
		}
		mPaint.reset();
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(set.getColor());
		mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
		mPaint.setPathEffect(set.getDashPathEffect());
		canvas.drawPath(line, mPaint);

		IValueFormatter formatter = set.getValueFormatter();
		for (int i = 0; i < set.getEntryCount(); i++) {
			Entry e = set.getEntryForIndex(i);
			float x = px(e.getX());
			float y = py(e.getY());
			float radius = set.getCircleRadius() * mDensity;
			mPaint.reset();
			mPaint.setAntiAlias(true);
			mPaint.setColor(set.getCircleColor());
			canvas.drawCircle(x, y, radius, mPaint);
			if (set.isDrawCircleHoleEnabled()) {
				mPaint.setColor(Color.WHITE);
				canvas.drawCircle(x, y, radius / 2, mPaint);
			}
			String text = formatter == null ? String.valueOf(e.getY())
					: formatter.getFormattedValue(e.getY(), e, index, mViewPortHandler);
			mPaint.setColor(set.getColor());
			mPaint.setTextSize(9 * mDensity);
			mPaint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(text, x, y - radius - 3 * mDensity, mPaint);
		}
	}

	private void drawAxes(Canvas canvas, RectF c) {
		float yMin = getYChartMin();
		float yMax = getYChartMax();
		if (mAxisLeft.isEnabled()) {
			int count = mAxisLeft.getLabelCount();
			IAxisValueFormatter formatter = mAxisLeft.getValueFormatter();
			for (int i = 0; i <= count; i++) {
				float v = yMin + (yMax - yMin) * i / count;
				float y = py(v);
				gridPaint(mAxisLeft.getGridDashPathEffect());
				canvas.drawLine(c.left, y, c.right, y, mPaint);
				textPaint(Paint.Align.RIGHT);
				String text = formatter == null ? String.valueOf(Math.round(v * 10) / 10f) : formatter.getFormattedValue(v, mAxisLeft);
				canvas.drawText(text, c.left - 4 * mDensity, y + 3 * mDensity, mPaint);
			}
		}
		if (mXAxis.isEnabled()) {
			boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
			for (float v : xLabelValues()) {
				float x = px(v);
				gridPaint(mXAxis.getGridDashPathEffect());
				canvas.drawLine(x, c.top, x, c.bottom, mPaint);
				textPaint(mXAxis.getLabelRotationAngle() < 0 ? Paint.Align.RIGHT : Paint.Align.CENTER);
				float y = bottom ? c.bottom + 12 * mDensity : c.top - 4 * mDensity;
				int saveId = canvas.save();
				canvas.rotate(mXAxis.getLabelRotationAngle(), x, y);
				canvas.drawText(xLabel(v), x, y, mPaint);
				canvas.restoreToCount(saveId);
			}
		}
	}

	/** Whole x values across the visible range, spaced so there are about as many as the label count. */
	private List<Float> xLabelValues() {
		float lo = getLowestVisibleX();
		float hi = getHighestVisibleX();
		int step = Math.max(1, (int) Math.ceil((hi - lo) / mXAxis.getLabelCount()));
		List<Float> values = new ArrayList<>();
		for (float v = (float) Math.ceil(lo); v <= hi; v += step) {
			values.add(v);
		}
		return values;
	}

	private String xLabel(float v) {
		IAxisValueFormatter formatter = mXAxis.getValueFormatter();
		return formatter == null ? String.valueOf(v) : formatter.getFormattedValue(v, mXAxis);
	}

	/** The height the turned x labels take. */
	private float xLabelHeight() {
		textPaint(Paint.Align.CENTER);
		float width = 0;
		for (float v : xLabelValues()) {
			width = Math.max(width, mPaint.measureText(xLabel(v)));
		}
		double angle = Math.toRadians(Math.abs(mXAxis.getLabelRotationAngle()));
		return (float) (width * Math.sin(angle) + mPaint.getTextSize() * Math.cos(angle)) + 16 * mDensity;
	}

	private void gridPaint(DashPathEffect dash) {
		mPaint.reset();
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(Color.LTGRAY);
		mPaint.setPathEffect(dash);
	}

	private void textPaint(Paint.Align align) {
		mPaint.reset();
		mPaint.setAntiAlias(true);
		mPaint.setColor(Color.DKGRAY);
		mPaint.setTextSize(9 * mDensity);
		mPaint.setTextAlign(align);
	}

	/** Places the drawing area inside room for the axis labels. */
	private void layoutContent() {
		boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
		float labels = mXAxis.isEnabled() && mData != null ? xLabelHeight() : 8 * mDensity;
		mViewPortHandler.getContentRect().set(
				mAxisLeft.isEnabled() ? 36 * mDensity : 12 * mDensity,
				(bottom ? 0 : labels) + 20 * mDensity,
				getWidth() - 12 * mDensity,
				getHeight() - (bottom ? labels : 8 * mDensity));
	}

	private float px(float x) {
		RectF c = mViewPortHandler.getContentRect();
		float lo = getLowestVisibleX();
		float hi = getHighestVisibleX();
		return hi == lo ? c.centerX() : c.left + (x - lo) / (hi - lo) * c.width();
	}

	private float py(float y) {
		RectF c = mViewPortHandler.getContentRect();
		float min = getYChartMin();
		float max = getYChartMax();
		return max == min ? c.centerY() : c.bottom - (y - min) / (max - min) * c.height();
	}
}
