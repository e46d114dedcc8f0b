/*
 * Shows one day's heart-rate readings as a line chart, with a date picker to change the day.
 * initData takes the day from the intent (or the current time), findViews styles the chart once,
 * and each day change goes through refreshView, which sets the date label and calls getHeartData.
 * The reply tagged KHeart is parsed into a list in onNetworkResponse and stored by
 * onNetworkSuccess. refreshChartView then filters that list and passes the points to
 * setHeartRateChartData. mDate is the shared state: the date listener writes it, and the label,
 * the picker and the request all read it.
 */
package com.ixtetro.djx.health.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
import com.ixtetro.djx.health.model.HeartRateInfo;
import com.ixtetro.djx.health.model.HeartRateInfo.THeartRateInfo;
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

/**
 * 心率数据（折线图，逐点）
 */
public class HeartDataActivity extends BaseActivity {
  /**
   * Rebuilt on every chart refresh from the filtered points; holds the styling and the value
   * formatter of the one plotted series.
   */
  LineDataSet heartRateChartDataSet;
  /**
   * Last unfiltered list from the server for mDate, replaced on each successful KHeart reply;
   * refreshChartView filters it on every redraw.
   */
  List<HeartRateInfo> heartRateAllList;
  private TextView mTvTitle, mTvDate;
  private LineChart mChartHeartRate;
  /**
   * Millis of the day shown and requested; written by initData and the date listener, and read by
   * refreshView, showDateDialog and getHeartData.
   */
  private long mDate;
  private String title;
  /**
   * Day passed in by the caller; it is the fallback when mDate is not positive and the picker's
   * starting day.
   */
  private Long startTimeMillisToSelect;
  /**
   * Request code that ties the heart-data request to its parse branch and its success branch.
   */
  private final int KHeart = 0x28d;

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
    // A missing extra gives the default 0, which the check below replaces with the current time.
    startTimeMillisToSelect = getIntent().getLongExtra("date", 0);
    if (startTimeMillisToSelect == null || startTimeMillisToSelect <= 0) {
      startTimeMillisToSelect = System.currentTimeMillis();
    }
    mDate = startTimeMillisToSelect;
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_heart_data;
  }

  @Override
  public void initTitleBar() {

  }

  @Override
  public void findViews() {
    mTvTitle = (TextView) findView(R.id.tv_title);
    mTvDate = (TextView) findView(R.id.tv_date);
    mChartHeartRate = (LineChart) findView(R.id.chart_heart_rate);
    initHeartRateChart();
  }

  @Override
  public void setViewsValue() {
    setOnClickListener(R.id.iv_back);
    setOnClickListener(R.id.ll_date);
    // When the caller passed a title it replaces the layout's title text.
    if (TextUtil.isNotEmpty2(title)) {
      mTvTitle.setText(title);
    }

    refreshView();
    getHeartData();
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

    }
  }

  @Override
  public Object onNetworkResponse(int requestCode, NetworkResponse response) throws Exception {
    switch (requestCode) {
      case KHeart:
        // Reads the "data" field of the JSON as a list of HeartRateInfo; the ListResponse returned
        // here is what onNetworkSuccess casts back.
        ListResponse ret1 = JsonParser.evs(response.getText(), HeartRateInfo.class, "data");
        return ret1;

    }
    return null;
  }

  @Override
  public void onNetworkSuccess(int requestCode, Object data) {
    dismissLoadingDialog();
    switch (requestCode) {
      case KHeart:
        ListResponse ret = (ListResponse) data;
        // On success the new list replaces the previous day's and the chart redraws; on failure
        // only the server error is shown and the old chart stays.
        if (ret.isSucceed()) {
          heartRateAllList = ret.getData();
          refreshChartView();
        } else {
          ToastUtil.makeToast(ret.getError(), Toast.LENGTH_SHORT);
        }
        break;
    }
  }

  private void refreshView() {
    if (mDate <= 0) {
      mDate = startTimeMillisToSelect;
    }
    Date dateTemp = new Date(mDate);
    String dateStr = null;
    // Renders month and day with Chinese markers plus the full weekday name; if formatting throws,
    // dateStr stays null and the label is cleared.
    SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 EEEE");
    try {
      dateStr = formatter.format(dateTemp);
    } catch (Exception e) {
      Log.d(TAG, "dateListener exception = " + e);
    }
    mTvDate.setText(dateStr);
    // Every date change, including the first display, requests data for the current mDate.
    getHeartData();
  }

  private void refreshChartView() {
    List<HeartRateInfo> temps = new ArrayList<HeartRateInfo>();
    if (heartRateAllList != null && heartRateAllList.size() > 0) {
      for (HeartRateInfo dataChart : heartRateAllList) {
        //只保留 50 到 180 之间（不含两端）的值
        int rate = dataChart.getInt(THeartRateInfo.heartRate);
        // For example, readings of 50 and 180 are dropped while 51 and 179 are kept.
        if (rate > 50 && rate < 180) {
          temps.add(dataChart);
        }
      }
    }

    ArrayList<Entry> heartRateChartData = new ArrayList<>();
    if (temps.size() > 0) {
      for (int i = 0; i < temps.size(); i++) {
        int rate = temps.get(i).getInt(THeartRateInfo.heartRate);
        // X is the entry's position in the filtered list (0, 1, 2…), not its time, so points are
        // evenly spaced; the monitorTime string rides along as entry data for the x-axis labels.
        heartRateChartData.add(new Entry(heartRateChartData.size(), rate, getResources().getDrawable(R.mipmap.grey_dot), temps.get(i).getString(THeartRateInfo.monitorTime)));
      }
    }
    if (heartRateChartData.size() > 0) {
      setHeartRateChartData(heartRateChartData);
    } else {
      // With no usable points the old data is removed, so the chart shows its no-data text instead
      // of the previous day.
      mChartHeartRate.setData(null);
      mChartHeartRate.invalidate();
    }
  }

  private DatePicker.OnDateSetListener dateListener = new DatePicker.OnDateSetListener() {
    @Override
    public void onDateSet(String year, String month, String day) {
      // The picker parts are joined as yyyy-MM-dd and turned into millis; refreshView then updates
      // the label and fetches that day.
      Long dateTemp = CommonUtils.getMillisecondFromDateTime(year + "-" + month + "-" + day, "yyyy-MM-dd");
      mDate = dateTemp;
      refreshView();
    }
  };

  private void showDateDialog() {
    try {
      String dateTemp = null;
      // The day arrives as an int in yyyyMMdd form: dividing by 10000 gives the year, the
      // remainder divided by 100 gives the month, and its last two digits give the day.
      int curDate = CommonUtils.getDateAsInt(startTimeMillisToSelect);
      int year = (curDate) / 10000;
      int curMonthDay = curDate - 10000 * year;
      int month = curMonthDay / 100;
      int day = curMonthDay - 100 * month;
      // When a day is already chosen, its own year, month and day replace those defaults, so the
      // picker opens on the day being shown.
      if (mDate > 0) {
        Date dateTemp1 = new Date(mDate);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
          dateTemp = formatter.format(dateTemp1);
        } catch (Exception e) {
          Log.d(TAG, "showDateDialog exception = " + e);
        }
        if (TextUtil.isNotEmpty2(dateTemp)) {
          String[] ys = dateTemp.split("-");
          if (ys.length >= 3) {
            year = Integer.parseInt(ys[0]);
            month = Integer.parseInt(ys[1]);
            day = Integer.parseInt(ys[2]);
          }
        }
      }
      // The last selectable year is the current year, or the shown year if later, and the first is 2000.
      int maxYear = Math.max(year, CommonUtils.getDateAsInt(System.currentTimeMillis()) / 10000);
      DatePicker datePicker = new DatePicker(this, dateListener, R.style.RoundCornerstyle, year, month, day, 2000, maxYear);
      datePicker.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
        }
      });
      datePicker.show();
    } catch (Exception e) {
      Log.d(TAG, "date exception = " + e);
    }
  }

  /**
   * 初始化折线图
   */
  private void initHeartRateChart() {
    // Runs once from findViews; setHeartRateChartData only adds data, labels and zoom on top of
    // this setup.
    mChartHeartRate.setNoDataText("暂无数据");
    mChartHeartRate.setBackgroundColor(Color.WHITE);
    mChartHeartRate.getDescription().setEnabled(false);
    mChartHeartRate.setTouchEnabled(true);
    mChartHeartRate.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
      @Override
      public void onValueSelected(Entry e, Highlight h) {
        Log.i("HeartRateChart", "LOW HIGH--low: " + mChartHeartRate.getLowestVisibleX()
          + ", high: " + mChartHeartRate.getHighestVisibleX());
        Log.i("HeartRateChart", "MIN MAX--xMin: " + mChartHeartRate.getXChartMin()
          + ", xMax: " + mChartHeartRate.getXChartMax()
          + ", yMin: " + mChartHeartRate.getYChartMin()
          + ", yMax: " + mChartHeartRate.getYChartMax());
      }

      @Override
      public void onNothingSelected() {
        Log.i("HeartRateChart", "Nothing selected.");
      }
    });
    mChartHeartRate.setDrawGridBackground(false);
    MyMarkerView mv = new MyMarkerView(this, R.layout.chart_marker_view);
    mv.setChartView(mChartHeartRate); // For bounds control
    mv.setHideDecimalPoint(true);
    mChartHeartRate.setMarker(mv); // Set the marker to the chart

    // enable touch gestures
    mChartHeartRate.setDragEnabled(true);
    mChartHeartRate.setScaleEnabled(true);
    mChartHeartRate.setScaleXEnabled(true);
    mChartHeartRate.setScaleYEnabled(true);
    mChartHeartRate.setPinchZoom(true);

    XAxis xl = mChartHeartRate.getXAxis();
    xl.enableGridDashedLine(10f, 10f, 0f);
    xl.setPosition(XAxis.XAxisPosition.BOTTOM);
    xl.setLabelRotationAngle(-50f);// X 轴标签旋转角度

    YAxis leftAxis = mChartHeartRate.getAxisLeft();
    YAxis rightAxis = mChartHeartRate.getAxisRight();
    rightAxis.setEnabled(false);
    leftAxis.enableGridDashedLine(10f, 10f, 0f);
    // Axis fixed at 49 to 181, one step outside the 51–179 range the filter keeps, so every
    // plotted point fits inside it.
    leftAxis.setAxisMaximum(181f);
    leftAxis.setAxisMinimum(49f);
  }

  /**
   * 设置心率折线图数据
   */
  private void setHeartRateChartData(final ArrayList<Entry> values) {
    heartRateChartDataSet = new LineDataSet(values, "心率（次/分）");
    heartRateChartDataSet.setMode(LineDataSet.Mode.LINEAR);
    heartRateChartDataSet.enableDashedLine(10f, 5f, 0f);
    heartRateChartDataSet.setColor(Color.parseColor("#589fa5"));
    heartRateChartDataSet.setCircleColor(Color.BLACK);
    heartRateChartDataSet.setFillColor(Color.parseColor("#b0d1d3"));
    heartRateChartDataSet.setFillAlpha(100);
    heartRateChartDataSet.setDrawFilled(true);
    heartRateChartDataSet.setLineWidth(1f);
    heartRateChartDataSet.setCircleRadius(3f);
    heartRateChartDataSet.setDrawCircleHole(false);
    heartRateChartDataSet.setValueFormatter(new IValueFormatter() {

      @Override
      public String getFormattedValue(float value, Entry entry,
                                      int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Cuts the value's text at its first dot, so a reading of 72.0 is drawn as "72".
        String string = value + "";
        if (string.length() == 0) {
          return string;
        } else {
          string = string.substring(0, string.indexOf("."));
        }
        return string;
      }
    });

    // set data lableCount 显示的x轴数值个数
    int lableCount = 1;
    // One point gives one label; otherwise the count is points minus one, for example 4 points
    // give 3 labels.
    if (values.size() == 1) {
      lableCount = 1;
    } else {
      lableCount = values.size() - 1;
    }
    // Below six, the label count is set directly; from six on, the axis keeps its label setting
    // and the view zooms instead.
    if(lableCount < 6) {
      mChartHeartRate.getXAxis().setLabelCount(lableCount, false);
    }


    float scaleX = 1f;
    // For example 13 points give lableCount 12 and scaleX 2, so about half the points are in view,
    // and the view moves to x = 11 near the latest reading.
    if (lableCount >= 6) {
      scaleX = (float) lableCount / 6;
      mChartHeartRate.moveViewToX(lableCount - 1);
    }
    //锁定缩放 scaleX
    mChartHeartRate.zoom(0f, 1.0f, 0f, 0f);
    mChartHeartRate.zoom(scaleX, 1.0f, 0f, 0f);

    mChartHeartRate.getXAxis().setValueFormatter(new IAxisValueFormatter() {
      @Override
      public String getFormattedValue(float value, AxisBase axis) {
        // Maps an axis value back to an entry index and shows that entry's monitorTime; positions
        // outside 0..size−1 get an empty label.
        if (value < 0 || value >= values.size()) {
          return "";
        } else {
          return (String) values.get((int) value).getData();
        }

      }
    });

    // create a data object with the datasets
    LineData data = new LineData(heartRateChartDataSet);

    // set data
    mChartHeartRate.setData(data);
    mChartHeartRate.invalidate();
  }

  private void getHeartData() {
    showLoadingDialog();
    // Tagged KHeart so the reply takes that branch; the loading dialog shown here is dismissed in
    // onNetworkSuccess.
    exeNetworkRequest(KHeart, NetFactory.getPersonalHealthDetail("02", mDate));
  }
}
