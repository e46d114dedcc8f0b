// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * A view drawn by the chart at the highlighted point. Subclasses fill their views in
 * refreshContent and then call super, which measures and lays out the marker.
 */
public class MarkerView extends RelativeLayout {

	private LineChart mChart;

	public MarkerView(Context context, int layoutResource) {
		super(context);
		LayoutInflater.from(context).inflate(layoutResource, this);
	}

	public void setChartView(LineChart chart) {
		mChart = chart;
	}

	public LineChart getChartView() {
		return mChart;
	}

	/** Where the marker's top-left corner sits relative to the point; (0, 0) here. */
	public MPPointF getOffset() {
		return new MPPointF(0, 0);
	}

	public void refreshContent(Entry e, Highlight highlight) {
		measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
	}

	/** Draws the marker with its offset from the point (posX, posY) in chart pixels. */
	public void draw(Canvas canvas, float posX, float posY) {
		MPPointF offset = getOffset();
		int saveId = canvas.save();
		canvas.translate(posX + offset.x, posY + offset.y);
		draw(canvas);
		canvas.restoreToCount(saveId);
	}
}
