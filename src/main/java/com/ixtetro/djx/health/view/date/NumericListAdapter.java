package com.ixtetro.djx.health.view.date;

import java.util.Locale;

/**
 * 数字滚轮的数据：min..max(含两端)。小于两位的数补0，如月份"01".."12"，年份原样显示
 */
public class NumericListAdapter implements DateListAdapter {

    private final int minValue;
    private final int maxValue;

    public NumericListAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public int getMaximumLength() {
        int length = Math.max(String.valueOf(maxValue).length(), String.valueOf(minValue).length());
        return Math.max(length, 2);
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        return String.format(Locale.US, "%02d", minValue + index);
    }

    @Override
    public int getIndex(int value) {
        return value - minValue;
    }
}
