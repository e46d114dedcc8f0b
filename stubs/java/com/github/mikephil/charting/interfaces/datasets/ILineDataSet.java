// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

/**
 * What LineChart reads from a line data set to draw it.
 */
public interface ILineDataSet {

	String getLabel();

	int getEntryCount();

	Entry getEntryForIndex(int index);

	int getColor();

	float getLineWidth();

	DashPathEffect getDashPathEffect();

	int getCircleColor();

	float getCircleRadius();

	boolean isDrawCircleHoleEnabled();

	boolean isDrawFilledEnabled();

	int getFillColor();

	int getFillAlpha();

	IValueFormatter getValueFormatter();
}
