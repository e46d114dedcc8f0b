package com.ixtetro.djx.health.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.ixtetro.djx.health.R;

import java.util.Locale;

/**
 * 曲线图选中点的提示框：显示数值，以及数据点附带的测量时间
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;

    /**
     * 是否隐藏小数部分(心率、血压为整数)
     */
    private boolean hideDecimalPoint;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tv_content);
    }

    public void setHideDecimalPoint(boolean hideDecimalPoint) {
        this.hideDecimalPoint = hideDecimalPoint;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String value = hideDecimalPoint
                ? String.valueOf(Math.round(e.getY()))
                : String.format(Locale.getDefault(), "%.1f", e.getY());
        // Entry的data为测量时间(monitorTime)
        Object time = e.getData();
        tvContent.setText(time == null ? value : value + "\n" + time);
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // 提示框水平居中于数据点，位于数据点上方
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
