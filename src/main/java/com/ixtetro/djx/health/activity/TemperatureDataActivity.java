/*
 * Shows one day's body-temperature readings as a line chart, with a date label and a date picker
 * for switching days. The starting day comes from the intent's date extra, or the current time
 * when the extra is absent, and the day on screen lives in mDate. Each refreshView formats the
 * label and sends request 651. The parsed list reaches refreshChartView, which keeps readings from
 * 33 to 42 and passes them to setTemperatureChartData. initTemperatureChart runs once from
 * findViews, before any data arrives, to set the axis limits and marker that later datasets are
 * drawn with.
 */
package com.ixtetro.djx.health.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseActivity;
import com.ixtetro.djx.health.model.TemperatureInfo;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.ListResponse;
import com.ixtetro.djx.health.utils.CommonUtils;
import com.ixtetro.djx.health.view.DatePicker;
import com.ixtetro.djx.health.view.MyMarkerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;
import lib.network.model.NetworkResponse;

public class TemperatureDataActivity extends BaseActivity {

    private String title;
    /**
     * Starting day in milliseconds; also the fallback whenever mDate is not positive.
     */
    private Long startTimeMillisToSelect;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        // getLongExtra returns 0 when the extra is absent, and the next check replaces that with
        // the current time.
        startTimeMillisToSelect = getIntent().getLongExtra("date", 0);
        if (null == startTimeMillisToSelect || startTimeMillisToSelect <= 0) {
            startTimeMillisToSelect = System.currentTimeMillis();
        }
        // mDate is the day on screen; the picker changes it, while startTimeMillisToSelect keeps
        // the starting value.
        mDate = startTimeMillisToSelect;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_temperature_data;
    }

    private TextView mTvTitle;
    private TextView mTvDate;
    /**
     * Day shown, in milliseconds since the epoch; it drives both the label and the request.
     */
    private long mDate;
    private LineChart mChartTemperature;// 体温数据折线图
    /**
     * Rebuilt by setTemperatureChartData on every load that has points.
     */
    private LineDataSet temperatureChartDataSet;

    @Override
    public void findViews() {
        mTvTitle = (TextView) findView(R.id.tv_title);
        mTvDate = (TextView) findView(R.id.tv_date);
        mChartTemperature = (LineChart) findView(R.id.chart_temperature);
        // Chart styling is applied as soon as the view is found, before setViewsValue triggers the
        // first load.
        initTemperatureChart();
    }

    @Override
    public void initTitleBar() {

    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.iv_back);
        setOnClickListener(R.id.ll_date);
        // An empty title keeps the text from the layout.
        if (TextUtil.isNotEmpty2(title)) {
            mTvTitle.setText(title);
        }
        // Triggers the first data request for the starting day.
        refreshView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_date:
                showDateDialog();
                break;
            default:
                break;
        }
    }

    private final int KTemperature = 651;

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) throws Exception {
        if (requestCode == KTemperature) {
            return JsonParser.evs(response.getText(), TemperatureInfo.class, "data");
        } else {
            return null;
        }
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object obj) {
        // The loading dialog is closed before the request code is checked, so it closes for any
        // response.
        dismissLoadingDialog();
        if (requestCode == KTemperature) {
            ListResponse<TemperatureInfo> listResponse = (ListResponse<TemperatureInfo>) obj;
            if (listResponse.isSucceed()) {
                // Replaces the previous day's list; refreshChartView then redraws from it.
                temperatureList = listResponse.getData();
                refreshChartView();
            } else {
                // On failure only a toast appears, and the chart keeps what it showed before.
                ToastUtil.makeToast(listResponse.getError(), 0);
            }
        }
    }

    /**
     * Last successful list; null until the first response.
     */
    private List<TemperatureInfo> temperatureList;

    private void refreshView() {
        // Falls back to the starting day if the picker produced a non-positive time.
        if (mDate <= 0) {
            mDate = startTimeMillisToSelect;
        }
        Date date = new Date(mDate);
        String dateStr = null;
        // EEEE gives the full weekday name in the device's default locale.
        SimpleDateFormat dateSimpleDate = new SimpleDateFormat("MM\u6708dd\u65e5 EEEE");
        try {
            dateStr = dateSimpleDate.format(date);
        } catch (Exception e) {
            Log.d(TAG, "dateListener exception = " + e);
        }
        // If formatting failed, dateStr is null and the label is cleared.
        mTvDate.setText(dateStr);
        // Every date change refetches; the label updates before the response arrives.
        getTemperatureData();
    }

    private void refreshChartView() {
        float temperature;
        ArrayList<Entry> temperatureValue = new ArrayList<>();
        if (null != temperatureList && temperatureList.size() > 0) {
            for (int i = 0; i < temperatureList.size(); i++) {
                temperature = temperatureList.get(i).getFloat(TemperatureInfo.TTemperatureInfo.temperature);
                // Readings outside 33..42 are dropped. X positions come from the count already
                // kept, so they stay consecutive: readings 36.5, 45.0 and 37.1 become points at x
                // 0 and x 1, and 45.0 is skipped. Each entry carries its monitorTime as data for
                // the x-axis labels.
                if (temperature >= 33 && temperature <= 42) {
                    "02".equals(temperatureList.get(i).getString(TemperatureInfo.TTemperatureInfo.normalFlag));
                    temperatureValue.add(new Entry(temperatureValue.size(), temperature,
                            getResources().getDrawable(R.mipmap.grey_dot), temperatureList.get(i).getString(TemperatureInfo.TTemperatureInfo.monitorTime)));
                }
            }
        }
        if (temperatureValue.size() > 0) {
            setTemperatureChartData(temperatureValue);
        } else {
            // Clearing the data makes the chart show its no-data text instead of the previous
            // day's line.
            mChartTemperature.setData(null);
            mChartTemperature.invalidate();
        }
    }

    private void showDateDialog() {
        try {
            // The integer is split as yyyyMMdd: dividing by 10000 gives the year, the remainder
            // divided by 100 gives the month, and what is left is the day.
            int startDate = CommonUtils.getDateAsInt(startTimeMillisToSelect);
            int startYear = 0;
            int startMonth = 0;
            int startDay = 0;
            startYear = startDate / 10000;
            startMonth = (startDate - startYear * 10000) / 100;
            startDay = startDate - startYear * 10000 - startMonth * 100;
            int selectYear = startYear;
            int selectMonth = startMonth;
            int selectDay = startDay;
            // The picker opens on the day shown when mDate is set, otherwise on the starting day.
            if (mDate > 0) {
                String selectDateStr = null;
                Date date = new Date(mDate);
                SimpleDateFormat dateSimpleDate = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    selectDateStr = dateSimpleDate.format(date);
                } catch (Exception e) {
                    Log.d(TAG, "showDateDialog exception = " + e);
                }
                if (TextUtil.isNotEmpty2(selectDateStr)) {
                    String[] selectDateArray = selectDateStr.split("-");
                    if (null != selectDateArray && selectDateArray.length >= 3) {
                        // Months are 1-based here, as written by the MM pattern.
                        selectYear = Integer.parseInt(selectDateArray[0]);
                        selectMonth = Integer.parseInt(selectDateArray[1]);
                        selectDay = Integer.parseInt(selectDateArray[2]);
                    }
                }
            }
            // The year range runs from 2000 to the later of the selected year and the current
            // year, so a selected future year stays reachable.
            int maxYear = Math.max(selectYear, CommonUtils.getDateAsInt(System.currentTimeMillis()) / 10000);
            DatePicker datePicker = new DatePicker(this, dateListener, R.style.RoundCornerstyle, selectYear, selectMonth, selectDay, 2000, maxYear);
            datePicker.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            datePicker.show();
        } catch (Exception e) {
            // Any failure while preparing the picker is only logged, and no dialog appears.
            Log.d(TAG, "date exception = " + e);
        }
    }

    /**
     * Receives the picked parts as strings, joins them as year-month-day and parses them with the
     * matching pattern; refreshView then updates the label and reloads.
     */
    private DatePicker.OnDateSetListener dateListener = new DatePicker.OnDateSetListener() {
        @Override
        public void onDateSet(String year, String monthOfYear, String dayOfMonth) {
            String dateText = year + "-" + monthOfYear + "-" + dayOfMonth;
            long date = CommonUtils.getMillisecondFromDateTime(dateText, "yyyy-MM-dd");
            mDate = date;
            refreshView();
        }
    };

    // ------------------------------------- 设置折线图----------------------------------------
    private void initTemperatureChart() {
        mChartTemperature.setNoDataText("\u6682\u65e0\u6570\u636e");
        mChartTemperature.setBackgroundColor(Color.WHITE);
        mChartTemperature.getDescription().setEnabled(false);
        // enable touch gestures
        mChartTemperature.setTouchEnabled(true);
        // set listeners
        mChartTemperature.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Selection only logs the visible and total ranges; the marker set in
                // initTemperatureChart is what shows the value.
                Log.i("TemperatureChart", "LOW HIGH--low: " + mChartTemperature.getLowestVisibleX() + ", high: "
                        + mChartTemperature.getHighestVisibleX());
                Log.i("TemperatureChart", "MIN MAX--xMin: " + mChartTemperature.getXChartMin() + ", xMax: " + mChartTemperature.getXChartMax()
                        + ", yMin: " + mChartTemperature.getYChartMin() + ", yMax: " + mChartTemperature.getYChartMax());
            }

            @Override
            public void onNothingSelected() {
                Log.i("TemperatureChart", "Nothing selected.");
            }
        });
        mChartTemperature.setDrawGridBackground(false);
        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        MyMarkerView mv = new MyMarkerView(this, R.layout.chart_marker_view);
        mv.setChartView(mChartTemperature); // For bounds control
        mChartTemperature.setMarker(mv); // Set the marker to the chart
        // enable dragging (only if view zoomed in)
        mChartTemperature.setDragEnabled(true);
        mChartTemperature.setScaleEnabled(true); // enable scaling and dragging
        mChartTemperature.setScaleXEnabled(true);
        mChartTemperature.setScaleYEnabled(true);
        mChartTemperature.setPinchZoom(true);

        XAxis xAxis = mChartTemperature.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Rotated so the monitorTime strings used as labels overlap less.
        xAxis.setLabelRotationAngle(-50);
        YAxis leftAxis = mChartTemperature.getAxisLeft();
        YAxis rightAxis = mChartTemperature.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // The limits are one degree wider than the 33..42 filter in refreshChartView, so kept
        // points never sit on the edges.
        leftAxis.setAxisMaximum(43); // 最大值
        leftAxis.setAxisMinimum(32);// 最小值
    }

    private void setTemperatureChartData(final ArrayList<Entry> values) {
        temperatureChartDataSet = new LineDataSet(values, "\u4f53\u6e29\uff08\u00b0C\uff09");
        // Smooth curve through the points, with a filled area under it.
        temperatureChartDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        temperatureChartDataSet.enableDashedLine(10f, 5f, 0f);
        temperatureChartDataSet.setColor(Color.parseColor("#3d84f5"));
        temperatureChartDataSet.setCircleColor(Color.BLACK);
        temperatureChartDataSet.setFillColor(Color.parseColor("#aacffb"));
        temperatureChartDataSet.setFillAlpha(100);
        temperatureChartDataSet.setDrawFilled(true);
        temperatureChartDataSet.setLineWidth(1f);
        temperatureChartDataSet.setCircleRadius(3f);
        temperatureChartDataSet.setDrawCircleHole(false);
        IValueFormatter valueFormatter = new IValueFormatter() {

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler arg3) {

                // Truncates rather than rounds to one decimal: 36.57 becomes the text 36.57, the
                // dot is at index 2, and substring(0, 4) yields 36.5.
                String valueStr = value + "";
                if (valueStr.length() == 0) {
                    return valueStr;
                }
                valueStr = valueStr.substring(0, valueStr.indexOf(".") + 2);
                return valueStr;
            }
        };
        temperatureChartDataSet.setValueFormatter(valueFormatter);
        // Counts gaps between points, not points: 7 values give 6. Below 6 gaps, the x-axis label
        // count follows that number.
        int visibleDataCount = 1;
        if (values.size() == 1) {
            visibleDataCount = 1;
        } else {
            visibleDataCount = values.size() - 1;
        }
        if (visibleDataCount < 6) {
            mChartTemperature.getXAxis().setLabelCount(visibleDataCount, false);
        }
        float value = 1;
        // With 6 or more gaps, zooming by gaps/6 keeps about six gaps on screen. For example, 13
        // values give 12 gaps and a zoom of 2.0, and the view moves to x 11, near the newest
        // point.
        if (visibleDataCount >= 6) {
            float v1 = visibleDataCount * 1.0f;
            float v2 = v1 / 6.0f;
            value = v2;
            mChartTemperature.moveViewToX(visibleDataCount - 1);
        }
        mChartTemperature.zoom(0, 1, 0, 0);
        mChartTemperature.zoom(value, 1, 0, 0);
        mChartTemperature.getXAxis().setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase arg1) {
                // Axis positions outside the entry list get no label; inside it, the float is
                // truncated to an index and that entry's monitorTime is shown.
                if (value < 0 || value >= values.size()) {
                    return "";
                } else {
                    return (String) values.get((int) value).getData();
                }
            }

        });
        LineData lineData = new LineData(temperatureChartDataSet);
        mChartTemperature.setData(lineData);
        // invalidate redraws with the new data and zoom.
        mChartTemperature.invalidate();
    }

    private void getTemperatureData() {
        showLoadingDialog();
        // Request 651 carries the fixed code 04 and the day in mDate; the reply returns through
        // onNetworkResponse and onNetworkSuccess.
        exeNetworkRequest(KTemperature, NetFactory.getPersonalHealthDetail("04", mDate));
    }

}
