// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The data sets a LineChart shows, with the ranges of their x and y values.
 */
public class LineData {

	private final List<ILineDataSet> mDataSets;

	public LineData(ILineDataSet... dataSets) {
		this(Arrays.asList(dataSets));
	}

	public LineData(List<ILineDataSet> dataSets) {
		mDataSets = new ArrayList<>(dataSets);
	}

	public List<ILineDataSet> getDataSets() {
		return mDataSets;
	}

	public int getDataSetCount() {
		return mDataSets.size();
	}

	public ILineDataSet getDataSetByIndex(int index) {
		return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
	}

	/** The number of entries over all data sets. */
	public int getEntryCount() {
		int count = 0;
		for (ILineDataSet set : mDataSets) {
			count += set.getEntryCount();
		}
		return count;
	}

	public float getXMin() {
		return range(true, true);
	}

	public float getXMax() {
		return range(true, false);
	}

	public float getYMin() {
		return range(false, true);
	}

	public float getYMax() {
		return range(false, false);
	}

	/** The smallest or largest x or y over all entries, 0 when there are none. */
	private float range(boolean x, boolean min) {
		float result = Float.NaN;
		for (ILineDataSet set : mDataSets) {
			for (int i = 0; i < set.getEntryCount(); i++) {
				Entry e = set.getEntryForIndex(i);
				float v = x ? e.getX() : e.getY();
				if (Float.isNaN(result) || (min ? v < result : v > result)) {
					result = v;
				}
			}
		}
		return Float.isNaN(result) ? 0 : result;
	}
}
