/*
 * Shows the user's health screen for a wearable device: whether a device is bound, up to ten
 * abnormal readings, and panels for temperature, heart rate, blood pressure and blood oxygen, with
 * line charts. Every server call goes out through exeNetworkRequest tagged with one of the K*
 * request ids. onNetworkResponse parses the body by that id, and onNetworkSuccess acts on the
 * parsed result. A bind-status or bind result sets deviceCode and isBind and calls refreshView.
 * When bound, queryHealthDataIfBound fetches the abnormal list and the personal health data, and
 * each of those replies triggers another redraw.
 */
package com.ixtetro.djx.health.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseActivity;
import com.ixtetro.djx.health.adapter.HealthAbnormalItemAdapter;
import com.ixtetro.djx.health.dialog.CustomDialog;
import com.ixtetro.djx.health.model.BloodOxygenInfo;
import com.ixtetro.djx.health.model.BloodPreInfo;
import com.ixtetro.djx.health.model.CustomEVal;
import com.ixtetro.djx.health.model.HealthAbnormalListItem;
import com.ixtetro.djx.health.model.HeartRateInfo;
import com.ixtetro.djx.health.model.PersonalHealthData;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.model.TemperatureInfo;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.ListResponse;
import com.ixtetro.djx.health.network.response.Response;
import com.ixtetro.djx.health.view.MyListView;
import com.ixtetro.djx.health.view.MyMarkerView;
import com.ixtetro.djx.health.zxing.activity.CaptureActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import lib.extend.dialog.DialogEx;
import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;
import lib.network.model.NetworkResponse;

/**
 * Screen state lives in deviceCode, isBind, listDataAbnormal and personalHealthData. refreshView
 * is the single place that turns that state into view visibility, texts and chart data, so every
 * network branch that changes state ends by calling it.
 */
public class HealthMonitorActivity extends BaseActivity {

    private ScrollView mScrollView;
    private LinearLayout mLlNotBound;       // 设备未绑定
    private LinearLayout mLlDeviceInfo;     // 设备信息
    private ImageView mIvDevice;            // 设备图片
    private TextView mTvDeviceName;         // 设备名称
    private TextView mTvDeviceConnectStatus;// 设备链接状态
    private TextView mTvAbnormalMore;       // 异常指标更多
    private TextView mTvTemperatureStatus;  // 体温状态
    private TextView mTvHeartRate;          // 心率
    private TextView mTvBloodPressureStatus;// 血压状态
    private TextView mTvOxygenStatus;       // 血氧饱和度状态
    private RelativeLayout mRlAbnormalMore;  // 异常指标更多
    private RelativeLayout mRlTemperature;  // 体温
    private RelativeLayout mRlHeartRate;    // 心率
    private RelativeLayout mRlBloodPressure;// 血压
    private RelativeLayout mRlOxygen;       // 氧饱和度
    private ImageView mIvOxygenPointer;     // 氧饱和度指针
    private TextView mTvSystolicPressureReference;          // 收缩压参考区间
    private TextView mTvSystolicPressureValue;              // 收缩压统计值
    private TextView mTvDiastolicPressureReference;         // 舒张压参考区间
    private TextView mTvDiastolicPressureValue;             // 舒张压统计值
    private TextView mTvOxygenInterval;     // 血氧饱和度参考区间
    private TextView mTvOxygenPre;          // 血氧饱和度值
    private MyListView mLtvAbnormal;        // 异常指标列表
    private LineChart mChartTemperature;    // 体温上报曲线图
    private LineChart mChartHeartRate;      // 心率上报曲线图
    private LineChart mChartBloodPressure;  // 血压上报曲线图

    /**
     * Request code for the scanner activity; onActivityResult only reacts to results carrying this
     * code.
     */
    private final int SCAN_CODE_REQUEST_CODE = 1;   // 用户扫码绑定设备Activity请求码
    /**
     * The K* constants tag each network request so onNetworkResponse and onNetworkSuccess can
     * route the reply; they must stay distinct from each other.
     */
    private final int KIsBindDevice = 611;          // 是否绑定了设备
    private final int KBindDevice = 612;            // 绑定设备
    private final int KUnbindDevice = 613;          // 解除绑定设备
    private final int KAbnormalList = 614;          // 异常指标列表
    private final int KPersonalHealthData = 615;    // 个人健康数据查询

    /**
     * True exactly when the last bind-status or bind reply returned a device code that passes
     * TextUtil.isNotEmpty2; reset to false on successful unbind.
     */
    private boolean isBind = false;                 // 是否绑定了设备
    /**
     * Server-side device code, needed by unbindDevice; an empty value makes unbindDevice show a
     * toast instead of asking to unbind.
     */
    private String deviceCode = "";                 // 设备编码
    /**
     * Starts false so the first onResume after creation does not repeat the query setViewsValue
     * already sends; scanCode also clears it so returning from the scanner does not query before
     * the bind result arrives.
     */
    private boolean isResumeRequest = false;        // onResume()时是否重新查询绑定状态

    /**
     * Full abnormal list as returned by the server, replaced on each successful KAbnormalList
     * reply.
     */
    private List<HealthAbnormalListItem> listDataAbnormal;      // 异常指标列表数据源
    /**
     * The slice of listDataAbnormal actually handed to the adapter, rebuilt by refreshListViewData
     * with at most ten items.
     */
    private List<HealthAbnormalListItem> listDataAbnormalView;  // 异常指标列表显示数据源
    private HealthAbnormalItemAdapter listAdapterAbnormal;      // 异常指标列表适配器
    /**
     * Last successful personal health data reply; refreshView only draws the measurement panels
     * while this is non-null.
     */
    private PersonalHealthData personalHealthData;                          // 个人健康数据

    /**
     * Data sets are rebuilt from scratch on every set*ChartData call and kept here only as the
     * most recent instance.
     */
    private LineDataSet temperatureChartDataSet;        // 体温Chart数据集
    private LineDataSet heartRateChartDataSet;          // 心率Chart数据集
    private LineDataSet bloodPressureLowChartDataSet;   // 血压对应舒张压Chart数据集
    private LineDataSet bloodPressureHighChartDataSet;  // 血压对应收缩压Chart数据集

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        // The flag is checked after the base call, then set to true, so every later resume (for
        // example after leaving HealthAbnormalMoreActivity) re-reads the bind status from the
        // server.
        super.onResume();
        // 本Activity的onResume()生命周期方法第一次执行时无需执行isBindDevice()
        if (isResumeRequest) {
            // 是否绑定了设备，数据需为最新
            isBindDevice();
        }
        isResumeRequest = true;
    }

    @Override
    public void initTitleBar() {

    }

    @Override
    public void initData() {
        // Clearing the flag here ties the skip in onResume to a freshly created activity, because
        // setViewsValue sends its own bind-status query.
        isResumeRequest = false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_health_monitor;
    }

    @Override
    public void findViews() {
        // Views must be found before refreshView runs from setViewsValue, since refreshView
        // dereferences them without null checks.
        mLlNotBound = (LinearLayout) findView(R.id.ll_not_bound);
        mLlDeviceInfo = (LinearLayout) findView(R.id.ll_device_info);
        mScrollView = (ScrollView) findView(R.id.scrollView);
        mIvDevice = (ImageView) findView(R.id.iv_device);
        mTvDeviceName = (TextView) findView(R.id.tv_device_name);
        mTvDeviceConnectStatus = (TextView) findView(R.id.tv_connect_status);
        mTvAbnormalMore = (TextView) findView(R.id.tv_abnormal_more);
        mTvTemperatureStatus = (TextView) findView(R.id.tv_temperature_status);
        mTvHeartRate = (TextView) findView(R.id.tv_heart_rate_status);
        mTvBloodPressureStatus = (TextView) findView(R.id.tv_blood_pressure_status);
        mTvOxygenStatus = (TextView) findView(R.id.tv_oxygen_saturation_status);
        mRlAbnormalMore = (RelativeLayout) findView(R.id.rl_abnormal);
        mRlTemperature = (RelativeLayout) findView(R.id.rl_temperature);
        mRlHeartRate = (RelativeLayout) findView(R.id.rl_heart_rate);
        mRlBloodPressure = (RelativeLayout) findView(R.id.rl_blood_pressure);
        mRlOxygen = (RelativeLayout) findView(R.id.rl_oxygen_saturation);
        mIvOxygenPointer = (ImageView) findView(R.id.iv_oxygen_pointer);
        mTvSystolicPressureReference = (TextView) findView(R.id.tv_systolic_pressure_reference);
        mTvSystolicPressureValue = (TextView) findView(R.id.tv_systolic_pressure_statistics);
        mTvDiastolicPressureReference = (TextView) findView(R.id.tv_diastolic_pressure_reference);
        mTvDiastolicPressureValue = (TextView) findView(R.id.diastolic_pressure_statistics);
        mTvOxygenInterval = (TextView) findView(R.id.tv_oxygen_saturation_interval);
        mTvOxygenPre = (TextView) findView(R.id.tv_oxygen_saturation_per);
        mLtvAbnormal = (MyListView) findView(R.id.ltv_abnormal);
        mChartTemperature = (LineChart) findView(R.id.chart_temperature);
        mChartHeartRate = (LineChart) findView(R.id.chart_heart_rate);
        mChartBloodPressure = (LineChart) findView(R.id.chart_blood_pressure);
        // Only the temperature and heart-rate charts get their axes, marker and gesture setup
        // here; initBloodPressureChart is not called from this method.
        initTemperatureChart();
        initHeartRateChart();
    }

    @Override
    public void setViewsValue() {
        // These four ids are the only ones handled by the switch in onClick.
        setOnClickListener(R.id.iv_back);                   // 返回
        setOnClickListener(R.id.ll_scan_bind_device);       // 扫描绑定设备
        setOnClickListener(R.id.tv_unbinding);              // 解除绑定设备
        setOnClickListener(R.id.tv_abnormal_more);          // 异常指标更多
        // 异常指标列表适配器
        listAdapterAbnormal = new HealthAbnormalItemAdapter();
        // The adapter is attached before refreshView, because refreshView calls
        // refreshListViewData when bound, and that calls setData on listAdapterAbnormal.
        mLtvAbnormal.setAdapter(listAdapterAbnormal);
        listAdapterAbnormal.notifyDataSetChanged();
        // Runs with isBind still false, so the first frame shows the not-bound panel until the
        // bind-status reply arrives.
        refreshView();
        // 是否绑定了设备
        isBindDevice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan with a non-null intent starts a bind; a cancelled scan leaves the
        // bind state unchanged.
        if (resultCode == RESULT_OK &&
                requestCode == SCAN_CODE_REQUEST_CODE &&
                data != null) {
            // 扫描绑定设备请求Activity的返回结果
            String result = data.getStringExtra("result");
            Log.i(TAG, "zxing scan code--result:" + result);
            try {
                // The scanned text is URL-encoded before it goes into the bind request. UTF-8 is a
                // charset every Java platform must support, so the catch branch is not expected to
                // run.
                result = URLEncoder.encode(result, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                result = null;
                showToast("识别结果异常！");
            }
            // bindDevice is reached even after the catch branch, and then receives null as the
            // code.
            bindDevice(result, "10010001");
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on views other than the four registered in setViewsValue fall through the switch
        // and are ignored.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_scan_bind_device:
                // 扫描绑定设备
                scanCode();
                break;
            case R.id.tv_unbinding:
                // 解除绑定设备
                unbindDevice("10010001");
                break;
            case R.id.tv_abnormal_more:
                startActivity(new Intent(this, HealthAbnormalMoreActivity.class));
                break;
        }
    }

    /**
     * Branches must match onNetworkSuccess: the three device calls are parsed whole into
     * CustomEVal, the abnormal list from its "data" key as a list, and the health data from its
     * "data" key as one object; an unknown id returns null.
     */
    @Override
    public Object onNetworkResponse(int reqId, NetworkResponse response) throws Exception {
        // 是否绑定了设备
        if (reqId == KIsBindDevice) {
            // 该接口的data键值返回设备编码
            return JsonParser.ev(response.getText(), CustomEVal.class);
        }

        // 绑定设备
        if (reqId == KBindDevice) {
            // 该接口的data键值返回设备编码
            return JsonParser.ev(response.getText(), CustomEVal.class);
        }

        // 解除绑定设备
        if (reqId == KUnbindDevice) {
            return JsonParser.ev(response.getText(), CustomEVal.class);
        }

        // 异常指标列表
        if (reqId == KAbnormalList) {
            // Parsed with evs as a list, which is why onNetworkSuccess casts this id's result to
            // ListResponse while the others are cast to Response.
            return JsonParser.evs(response.getText(), HealthAbnormalListItem.class, "data");
        }

        // 个人健康数据查询
        if (reqId == KPersonalHealthData) {
            return JsonParser.ev(response.getText(), PersonalHealthData.class, "data");
        }

        return null;
    }

    @Override
    public void onNetworkSuccess(int reqId, Object resp) {
        // 是否绑定了设备
        if (reqId == KIsBindDevice) {
            // The loading dialog is shown only by isBindDevice, so only this branch dismisses it,
            // and it does so before checking success so a failed reply also closes it.
            dismissLoadingDialog();
            // 该接口的data键值返回设备编码
            Response rp = (Response) resp;
            if (rp.isSucceed()) {
                // The reply's data value is the device code; an empty code means no device is
                // bound.
                deviceCode = ((CustomEVal) rp.getData()).getString(CustomEVal.TCustomEVal.data);
                isBind = TextUtil.isNotEmpty2(deviceCode);
                refreshView();
                // Runs after refreshView so the bound panels are visible first, then the list and
                // health data are requested and redraw the view when they arrive.
                queryHealthDataIfBound();
            } else {
                ToastUtil.makeToast(rp.getError());
            }
            // Returns here, whereas the other branches fall through the remaining id checks, which
            // do not match.
            return;
        }
        // 绑定设备
        if (reqId == KBindDevice) {
            // 该接口的data键值返回设备编码
            Response rp = (Response) resp;
            if (rp.isSucceed()) {
                deviceCode = ((CustomEVal) rp.getData()).getString(CustomEVal.TCustomEVal.data);
                isBind = TextUtil.isNotEmpty2(deviceCode);
                // Bind success shows a toast; the unbind branch below updates the view without
                // one.
                ToastUtil.makeToast(getString(R.string.bind_device_ok), 0);
                refreshView();
                queryHealthDataIfBound();
            } else {
                ToastUtil.makeToast(rp.getError());
            }
        }

        // 解除绑定设备
        if (reqId == KUnbindDevice) {
            Response rp = (Response) resp;
            if (rp.isSucceed()) {
                // Only the bind state is cleared; personalHealthData and listDataAbnormal keep
                // their last values and are hidden because refreshView takes the not-bound path.
                deviceCode = "";
                isBind = false;
                refreshView();
            } else {
                ToastUtil.makeToast(rp.getError());
            }
        }

        // 异常指标列表
        if (reqId == KAbnormalList) {
            ListResponse list = (ListResponse) resp;
            if (list.isSucceed()) {
                listDataAbnormal = list.getData();
                // refreshListViewData redraws only the list, not the measurement panels.
                refreshListViewData();
            } else {
                ToastUtil.makeToast(list.getError());
            }
        }

        // 个人健康数据查询
        if (reqId == KPersonalHealthData) {
            // A failed health data reply has no else branch: no toast is shown and the previous
            // personalHealthData stays on screen.
            Response rp = (Response) resp;
            if (rp.isSucceed()) {
                // Stored first so refreshView reads the new data; refreshView also re-runs
                // refreshListViewData with the current list.
                personalHealthData = (PersonalHealthData) rp.getData();
                refreshView();
            }
        }
    }

    /**
     * 状态刷新设置
     */
    /**
     * Requests the abnormal list and the personal health data, which need a bound device.
     */
    private void queryHealthDataIfBound() {
        // Both requests need the user to have a bound device, so nothing is sent while isBind is
        // false.
        if (isBind) {
            // 已绑定设备，查询异常指标列表
            getAbnormalList();
            // 已绑定设备，查询个人健康数据列表
            getPersonalHealthData();
        }
    }

    private void refreshView() {
        // When bound, the device panel and scroll view appear and the list is refreshed; the
        // measurement panels are filled in only once personalHealthData has arrived.
        if (isBind) {
            mLlNotBound.setVisibility(View.GONE);
            mLlDeviceInfo.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.VISIBLE);
            refreshListViewData();

            if (personalHealthData != null) {
                // 体温统计列表
                float temperature, temperatureFloor = 33, temperatureCeil = 42;
                // Readings outside the closed range 33 to 42 are dropped. For readings 32.5, 36.8
                // and 43, only 36.8 is plotted, at x index 0.
                List<TemperatureInfo> listTemperature =
                        personalHealthData.getList(PersonalHealthData.TPersonalHealthData.temperatureResps);
                ArrayList<Entry> listTemperatureChartData = new ArrayList<>();

                // Ends up describing the last reading that passed the range check. If every
                // reading is dropped, it stays true, so the status still reads normal while the
                // chart keeps its previous data.
                boolean isTemperatureNormal = true;     // 最近一条有效体温数据是否正常
                if (listTemperature != null && listTemperature.size() > 0) {
                    for (int i = 0; i < listTemperature.size(); i++) {
                        temperature = listTemperature.get(i).getFloat(TemperatureInfo.TTemperatureInfo.temperature);
                        // The bounds are inclusive here: 33.0 and 42.0 are kept, while 32.9 and
                        // 42.1 are skipped.
                        if (temperature < temperatureFloor || temperature > temperatureCeil) continue;

                        String normalFlag = listTemperature.get(i).getString(TemperatureInfo.TTemperatureInfo.normalFlag);
                        // Any flag other than "02", including a missing one, counts as normal for
                        // temperature, unlike blood pressure and oxygen, where only "01" counts as
                        // normal.
                        isTemperatureNormal = !"02".equals(normalFlag);
                        // The x value is the running size of the chart list, so dropped readings
                        // leave no gap in the indexes. The monitor time goes into the entry data,
                        // where the x-axis formatter reads it back as the label.
                        listTemperatureChartData.add(
                                new Entry(
                                        listTemperatureChartData.size(),
                                        temperature,
                                        getResources().getDrawable(R.mipmap.grey_dot),
                                        listTemperature.get(i).getString(TemperatureInfo.TTemperatureInfo.monitorTime)
                        ));
                    }
                    // An empty filtered list skips the chart update, so the chart keeps whatever
                    // it last showed.
                    if (listTemperatureChartData.size() > 0)
                        setTemperatureChartData(listTemperatureChartData);
                    mTvTemperatureStatus.setVisibility(View.VISIBLE);
                    mTvTemperatureStatus.setText(getString(isTemperatureNormal ? R.string.normal : R.string.abnormal));
                } else {
                    // 未查询到体温有效数据
                    mTvTemperatureStatus.setVisibility(View.INVISIBLE);
                }

                // 心率统计列表
                int heartRate, heartRate_today = 0, heartRateFloor = 50, heartRateCeil = 180;
                // Heart rate uses an open range: 50 and 180 themselves are dropped, while 51 and
                // 179 are kept.
                List<HeartRateInfo> listHeartRate =
                        personalHealthData.getList(PersonalHealthData.TPersonalHealthData.heartRateResps);
                List<HeartRateInfo> listHeartRateValid = new ArrayList<>();
                if (listHeartRate != null && listHeartRate.size() > 0) {
                    for (HeartRateInfo val : listHeartRate) {
                        // heartRate_today is assigned before the range check, so after the loop it
                        // holds the last reported value whether or not that value passed. For
                        // readings 72 and 200, the chart shows only 72 while the text shows 200.
                        heartRate = val.getInt(HeartRateInfo.THeartRateInfo.heartRate);
                        // 边界值分布区间为开集，体温为闭集
                        heartRate_today = heartRate;
                        if (heartRate_today <= heartRateFloor || heartRate_today >= heartRateCeil) continue;
                        listHeartRateValid.add(val);
                    }
                }
                if (listHeartRateValid.size() > 0) {
                    ArrayList<Entry> listHeartRateChartData = new ArrayList<>();
                    // Entries get consecutive x indexes from 0, with the monitor time stored as
                    // entry data for the axis labels.
                    for (int i = 0; i < listHeartRateValid.size(); i++) {
                        heartRate = listHeartRateValid.get(i).getInt(HeartRateInfo.THeartRateInfo.heartRate);
                        listHeartRateChartData.add(
                                new Entry(
                                        listHeartRateChartData.size(),
                                        heartRate,
                                        getResources().getDrawable(R.mipmap.grey_dot),
                                        listHeartRateValid.get(i).getString(HeartRateInfo.THeartRateInfo.monitorTime)
                        ));
                    }
                    if (listHeartRateChartData.size() > 0)
                        setHeartRateChartData(listHeartRateChartData);
                }
                // The text view is hidden only when the last raw reading is 0 or less, which
                // includes an empty or missing list, since heartRate_today then stays at 0.
                if (heartRate_today > 0) {
                    mTvHeartRate.setVisibility(View.VISIBLE);
                    mTvHeartRate.setText("" + heartRate_today);
                } else {
                    mTvHeartRate.setVisibility(View.GONE);
                }

                // 血压统计列表
                BloodPreInfo bloodPreInfo =
                        personalHealthData.getObject(PersonalHealthData.TPersonalHealthData.bloodPreResp);
                if (bloodPreInfo != null) {
                    // Blood pressure has no chart data here: only the status flag and the latest
                    // systolic and diastolic strings are shown.
                    String normalFlag = bloodPreInfo.getString(BloodPreInfo.TBloodPreInfo.normalFlag);
                    if (TextUtil.isNotEmpty2(normalFlag)) {
                        mTvBloodPressureStatus.setVisibility(View.VISIBLE);
                        // Only "01" reads as normal; any other non-empty flag shows abnormal.
                        if ("01".equals(normalFlag)) {
                            mTvBloodPressureStatus.setText(getString(R.string.normal));
                        } else {
                            mTvBloodPressureStatus.setText(getString(R.string.abnormal));
                        }
                    } else {
                        mTvBloodPressureStatus.setVisibility(View.INVISIBLE);
                    }

                    String high, low;
                    high = bloodPreInfo.getString(BloodPreInfo.TBloodPreInfo.bloodPreHigh);
                    low = bloodPreInfo.getString(BloodPreInfo.TBloodPreInfo.bloodPreLow);
                    // The values are shown as the raw strings the server sent, without parsing.
                    if (TextUtil.isNotEmpty2(high)) {
                        mTvSystolicPressureValue.setVisibility(View.VISIBLE);
                        mTvSystolicPressureValue.setText(high);
                    } else {
                        mTvSystolicPressureValue.setVisibility(View.INVISIBLE);
                    }
                    if (TextUtil.isNotEmpty2(low)) {
                        mTvDiastolicPressureValue.setVisibility(View.VISIBLE);
                        mTvDiastolicPressureValue.setText(low);
                    } else {
                        mTvDiastolicPressureValue.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // 未查询到血压有效数据
                    mTvBloodPressureStatus.setVisibility(View.INVISIBLE);
                    // The text is set to unknown while the view is made invisible, so it only
                    // shows if something later makes the view visible again.
                    mTvBloodPressureStatus.setText(getString(R.string.unknown));
                    mTvSystolicPressureValue.setVisibility(View.INVISIBLE);
                    mTvDiastolicPressureValue.setVisibility(View.INVISIBLE);
                }

                // 血氧饱和度
                BloodOxygenInfo bloodOxygenInfo =
                        personalHealthData.getObject(PersonalHealthData.TPersonalHealthData.bloodOxygenResp);
                // The percentage text and the status are handled independently, so a value can
                // show with no status, and a status can show with no value.
                if (bloodOxygenInfo != null) {
                    String normalFlag = bloodOxygenInfo.getString(BloodOxygenInfo.TBloodOxygenInfo.normalFlag);
                    String bloodOxygen = bloodOxygenInfo.getString(BloodOxygenInfo.TBloodOxygenInfo.bloodOxygen);
                    if (TextUtil.isNotEmpty2(bloodOxygen)) {
                        mTvOxygenPre.setVisibility(View.VISIBLE);
                        mTvOxygenPre.setText(bloodOxygen);
                    } else {
                        mTvOxygenPre.setVisibility(View.INVISIBLE);
                    }
                    // An empty flag hides both the status and the interval text but leaves the
                    // pointer rotation from the previous refresh.
                    if (!TextUtil.isNotEmpty2(normalFlag)) {
                        // 未查询到血氧饱和有效数据
                        mTvOxygenStatus.setVisibility(View.INVISIBLE);
                        mTvOxygenInterval.setVisibility(View.INVISIBLE);
                    } else {
                        mTvOxygenStatus.setVisibility(View.VISIBLE);
                        mTvOxygenInterval.setVisibility(View.VISIBLE);
                        if ("01".equals(normalFlag)) {
                            mTvOxygenStatus.setText(getString(R.string.normal));
                            mTvOxygenInterval.setText(getString(R.string.normal));
                            // A normal reading puts the pointer at 0 degrees, whatever the numeric
                            // value.
                            mIvOxygenPointer.setRotation(0);
                        } else {
                            mTvOxygenStatus.setText(getString(R.string.abnormal));
                            mTvOxygenInterval.setText(getString(R.string.abnormal));
                            if (TextUtil.isNotEmpty2(bloodOxygen)) {

                                // The "%" is stripped before parsing, so "96%" becomes 96. A value
                                // with a decimal part, such as "96.5", is parsed as 96.5.
                                float bloodOxygenFloat =
                                        Float.parseFloat(bloodOxygen.replace("%", ""));
                                // Abnormal readings below 85 tilt the pointer to -45 degrees, and
                                // readings above 100 tilt it to 45. A value from 85 to 100 matches
                                // neither, so the pointer keeps its previous rotation. Text that
                                // is not numeric after the "%" is stripped makes parseFloat throw
                                // a NumberFormatException out of refreshView.
                                if (bloodOxygenFloat < 85) {
                                    mIvOxygenPointer.setRotation(-45);
                                    // The return ends refreshView, and no further work follows in
                                    // this branch.
                                    return;
                                }
                                if (bloodOxygenFloat > 100) {
                                    mIvOxygenPointer.setRotation(45);
                                    return;
                                }
                            }
                        }
                    }
                } else {
                    // 未查询到血氧饱和有效数据
                    mTvOxygenPre.setVisibility(View.INVISIBLE);
                    // The status texts are set to unknown without changing their visibility, and
                    // the pointer is reset to 0.
                    mTvOxygenStatus.setText(getString(R.string.unknown));
                    mTvOxygenInterval.setText(getString(R.string.unknown));
                    mIvOxygenPointer.setRotation(0);
                }
            }
        } else {
            // The not-bound panel replaces the device info and scroll view; the cached data is not
            // cleared.
            mLlNotBound.setVisibility(View.VISIBLE);
            mLlDeviceInfo.setVisibility(View.GONE);
            mScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化体温上报曲线图
     */
    private void initTemperatureChart() {
        // Setup is split from data: this runs once from findViews, while setTemperatureChartData
        // replaces the data on each refresh.
        mChartTemperature.setBackgroundColor(Color.WHITE);
        // disable description text
        mChartTemperature.getDescription().setEnabled(false);
        // enable touch gestures
        mChartTemperature.setTouchEnabled(true);
        // set listeners
        mChartTemperature.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The selection listener only logs the visible x range and the chart bounds; it
                // changes no state.
                Log.i("TemperatureChart", "LOW HIGH--low: " + mChartTemperature.getLowestVisibleX() + ", high: " + mChartTemperature.getHighestVisibleX());
                Log.i("TemperatureChart", "MIN MAX--xMin: " + mChartTemperature.getXChartMin() + ", xMax: " + mChartTemperature.getXChartMax() + ", yMin: " + mChartTemperature.getYChartMin() + ", yMax: " + mChartTemperature.getYChartMax());
            }

            @Override
            public void onNothingSelected() {
                Log.i("TemperatureChart", "Nothing selected.");
            }
        });
        mChartTemperature.setDrawGridBackground(false);
        // create custom marker
        MyMarkerView mv = new MyMarkerView(this, R.layout.chart_marker_view);
        mv.setChartView(mChartTemperature);
        mChartTemperature.setMarker(mv);
        // enable scaling and dragging
        mChartTemperature.setDragEnabled(true);
        mChartTemperature.setScaleEnabled(true);
        mChartTemperature.setScaleXEnabled(true);
        mChartTemperature.setScaleYEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        mChartTemperature.setPinchZoom(true);
        XAxis xAxis = mChartTemperature.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Labels are rotated because each x label is a full monitor-time string taken from the
        // entry data.
        xAxis.setLabelRotationAngle(-50);
        YAxis leftAxis = mChartTemperature.getAxisLeft();

        YAxis rightAxis = mChartTemperature.getAxisRight();
        rightAxis.setEnabled(false);

        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // The y range 32 to 43 is one degree wider on each side than the 33 to 42 filter in
        // refreshView, so edge readings are not drawn on the chart border.
        leftAxis.setAxisMaximum(43);
        leftAxis.setAxisMinimum(32);
    }

    /**
     * 初始化心率上报曲线图
     */
    private void initHeartRateChart() {
        // Same setup as the temperature chart, except that the marker hides decimals and the y
        // range follows the heart-rate filter.
        mChartHeartRate.setBackgroundColor(Color.WHITE);
        // disable description text
        mChartHeartRate.getDescription().setEnabled(false);
        // enable touch gestures
        mChartHeartRate.setTouchEnabled(true);
        // set listeners
        mChartHeartRate.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Log.i("HeartRateChart", "LOW HIGH--low: " + mChartHeartRate.getLowestVisibleX() + ", high: " + mChartHeartRate.getHighestVisibleX());
                Log.i("HeartRateChart", "MIN MAX--xMin: " + mChartHeartRate.getXChartMin() + ", xMax: " + mChartHeartRate.getXChartMax() + ", yMin: " + mChartHeartRate.getYChartMin() + ", yMax: " + mChartHeartRate.getYChartMax());
            }

            @Override
            public void onNothingSelected() {
                Log.i("HeartRateChart", "Nothing selected.");
            }
        });
        mChartHeartRate.setDrawGridBackground(false);
        // create custom marker
        MyMarkerView mv = new MyMarkerView(this, R.layout.chart_marker_view);
        mv.setChartView(mChartHeartRate);
        // Heart-rate values are integers, so the marker is told to hide the decimal point.
        mv.setHideDecimalPoint(true);
        mChartHeartRate.setMarker(mv);
        // enable scaling and dragging
        mChartHeartRate.setDragEnabled(true);
        mChartHeartRate.setScaleEnabled(true);
        mChartHeartRate.setScaleXEnabled(true);
        mChartHeartRate.setScaleYEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        mChartHeartRate.setPinchZoom(true);
        XAxis xAxis = mChartHeartRate.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(-50);
        YAxis leftAxis = mChartHeartRate.getAxisLeft();

        YAxis rightAxis = mChartHeartRate.getAxisRight();
        rightAxis.setEnabled(false);

        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // The y range 49 to 181 sits one beat outside the open 50 to 180 filter, so every plotted
        // point falls strictly inside the axis.
        leftAxis.setAxisMaximum(181);
        leftAxis.setAxisMinimum(49);
    }

    /**
     * 初始化血压上报曲线图
     */
    private void initBloodPressureChart() {
        // Same setup pattern as the other two charts, with a fixed y range of 40 to 160; its data
        // comes only through setBloodPressureChartData.
        mChartBloodPressure.setBackgroundColor(Color.WHITE);
        // disable description text
        mChartBloodPressure.getDescription().setEnabled(false);
        // enable touch gestures
        mChartBloodPressure.setTouchEnabled(true);
        // set listeners
        mChartBloodPressure.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Log.i("BloodPressureChart", "LOW HIGH--low: " + mChartBloodPressure.getLowestVisibleX() + ", high: " + mChartBloodPressure.getHighestVisibleX());
                Log.i("BloodPressureChart", "MIN MAX--xMin: " + mChartBloodPressure.getXChartMin() + ", xMax: " + mChartBloodPressure.getXChartMax() + ", yMin: " + mChartBloodPressure.getYChartMin() + ", yMax: " + mChartBloodPressure.getYChartMax());
            }

            @Override
            public void onNothingSelected() {
                Log.i("BloodPressureChart", "Nothing selected.");
            }
        });
        mChartBloodPressure.setDrawGridBackground(false);
        // create custom marker
        MyMarkerView mv = new MyMarkerView(this, R.layout.chart_marker_view);
        mv.setChartView(mChartBloodPressure);
        mv.setHideDecimalPoint(true);
        mChartBloodPressure.setMarker(mv);
        // enable scaling and dragging
        mChartBloodPressure.setDragEnabled(true);
        mChartBloodPressure.setScaleEnabled(true);
        mChartBloodPressure.setScaleXEnabled(true);
        mChartBloodPressure.setScaleYEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        mChartBloodPressure.setPinchZoom(true);
        XAxis xAxis = mChartBloodPressure.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(-50);
        YAxis leftAxis = mChartBloodPressure.getAxisLeft();

        YAxis rightAxis = mChartBloodPressure.getAxisRight();
        rightAxis.setEnabled(false);

        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setAxisMaximum(160);
        leftAxis.setAxisMinimum(40);
    }

    /**
     * set体温上报曲线图Y值数据
     *
     * @param values 曲线图Y值数据+指定日期（日期放在Entry的data中）
     */
    private void setTemperatureChartData(ArrayList<Entry> values) {

        // create a dataset and give it a type
        temperatureChartDataSet = new LineDataSet(values, "体温（°C）");
        // Temperature is drawn as a smoothed cubic curve, while the heart-rate and blood-pressure
        // lines are straight segments.
        temperatureChartDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        temperatureChartDataSet.enableDashedLine(10f, 5f, 0f);
        temperatureChartDataSet.setColor(Color.BLACK);
        temperatureChartDataSet.setCircleColor(Color.BLACK);
        temperatureChartDataSet.setLineWidth(1f);
        // 数据点小圆点的半径
        temperatureChartDataSet.setCircleRadius(3f);
        // 数据点小圆点无实心内部圆圈
        temperatureChartDataSet.setDrawCircleHole(false);
        temperatureChartDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Keeps one digit after the decimal point by cutting the Float.toString text,
                // which truncates rather than rounds: 36.55 becomes "36.5", and 37.0 stays "37.0".
                String val = value + "";
                if (val.length() == 0) return val;
                // 1位有效小数位
                return val.substring(0, val.indexOf(".") + 2);
            }
        });

        // X轴显示值数量
        int countX = 1;
        // 曲线图数据点大于1时，X轴显示值数量为所有数据点数量-1
        if (values.size() != 1) {
            // countX is one less than the point count, except that a single point gives 1: four
            // points give 3, and one point gives 1.
            countX = values.size() - 1;
        }

        // X轴显示值数量小于6时，按实际数量设置标签数
        if (countX < 6) {
            // With fewer than six gaps, the label count is set to the gap count, forcing none, so
            // labels are not repeated between points.
            mChartTemperature.getXAxis().setLabelCount(countX, false);
        }

        // 缩放比例，即点与点的x轴间距
        float zoomRatio = 1;
        // With six or more gaps, the view is zoomed so that about six gaps fit on screen and is
        // scrolled toward the newest point. Thirteen points give countX 12, a zoom ratio of 2, and
        // moveViewToX(11).
        if (countX >= 6) {
            // 点与点之间的间距为默认时的几倍
            zoomRatio = countX / 6f;
            mChartTemperature.moveViewToX(countX - 1);
        }
        // 需先设置到默认值
        mChartTemperature.zoom(0, 1, 0, 0);
        // The zoom factor is relative to the current scale, so the reset call must come first, or
        // repeated refreshes would multiply the zoom.
        mChartTemperature.zoom(zoomRatio, 1, 0, 0);

        mChartTemperature.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // The axis may ask for positions outside the data, or between points after
                // zooming; out-of-range values get an empty label, and fractional ones are cut to
                // the lower index by the int cast.
                if (value < 0 || value >= values.size()) return "";

                // X轴按索引获取LineDataSet对应数据点Entry的时间
                return (String) values.get((int) value).getData();
            }
        });

        // Setting new LineData replaces the previous data set completely, and invalidate redraws
        // the chart.
        LineData lineData = new LineData(temperatureChartDataSet);
        mChartTemperature.setData(lineData);
        mChartTemperature.invalidate();
    }

    /**
     * set心率上报曲线图Y值数据
     *
     * @param values 曲线图Y值数据+指定日期（日期放在Entry的data中）
     */
    private void setHeartRateChartData(ArrayList<Entry> values) {

        // create a dataset and give it a type
        heartRateChartDataSet = new LineDataSet(values, "心率（次/分）");
        // Identical in flow to setTemperatureChartData; only the line mode, the formatter, the
        // label and the target chart differ.
        heartRateChartDataSet.setMode(LineDataSet.Mode.LINEAR);
        heartRateChartDataSet.enableDashedLine(10f, 5f, 0f);
        heartRateChartDataSet.setColor(Color.BLACK);
        heartRateChartDataSet.setCircleColor(Color.BLACK);
        heartRateChartDataSet.setLineWidth(1f);
        // 数据点小圆点的半径
        heartRateChartDataSet.setCircleRadius(3f);
        // 数据点小圆点无实心内部圆圈
        heartRateChartDataSet.setDrawCircleHole(false);
        heartRateChartDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Cuts the Float.toString text at the decimal point, so 72.0 becomes "72" and 72.9
                // becomes "72" (truncated, not rounded).
                String val = value + "";
                if (val.length() == 0) return val;
                // 整数值
                return val.substring(0, val.indexOf("."));
            }
        });

        // X轴显示值数量
        int countX = 1;
        // 曲线图数据点大于1时，X轴显示值数量为所有数据点数量-1
        if (values.size() != 1) {
            // Same countX rule as temperature: the point count minus one, except for a single
            // point.
            countX = values.size() - 1;
        }

        // X轴显示值数量小于6时，按实际数量设置标签数
        if (countX < 6) {
            mChartHeartRate.getXAxis().setLabelCount(countX, false);
        }

        // 缩放比例，即点与点的x轴间距
        float zoomRatio = 1;
        if (countX >= 6) {
            // 点与点之间的间距为默认时的几倍
            zoomRatio = countX / 6f;
            // For countX of 6 or more, the view scrolls toward the end so the most recent readings
            // are visible first.
            mChartHeartRate.moveViewToX(countX - 1);
        }
        // 需先设置到默认值
        mChartHeartRate.zoom(0, 1, 0, 0);
        mChartHeartRate.zoom(zoomRatio, 1, 0, 0);

        mChartHeartRate.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // Labels come from the monitor time in each entry's data, so entries must carry a
                // String there or the cast fails.
                if (value < 0 || value >= values.size()) return "";

                // X轴按索引获取LineDataSet对应数据点Entry的时间
                return (String) values.get((int) value).getData();
            }
        });

        LineData lineData = new LineData(heartRateChartDataSet);
        mChartHeartRate.setData(lineData);
        mChartHeartRate.invalidate();
    }

    /**
     * 血压收缩压与舒张压DataSet集合
     *
     * @param valuesLow  舒张压
     * @param valuesHigh 收缩压
     */
    private void setBloodPressureChartData(ArrayList<Entry> valuesLow, ArrayList<Entry> valuesHigh) {

        // create a dataset and give it a type
        bloodPressureLowChartDataSet = new LineDataSet(valuesLow, "舒张压（mmHg）");
        // Builds two data sets on one chart: diastolic in red and systolic in blue, both straight
        // dashed lines with integer value labels.
        bloodPressureHighChartDataSet = new LineDataSet(valuesHigh, "收缩压（mmHg）");
        bloodPressureLowChartDataSet.setMode(LineDataSet.Mode.LINEAR);
        bloodPressureHighChartDataSet.setMode(LineDataSet.Mode.LINEAR);
        bloodPressureLowChartDataSet.enableDashedLine(10f, 5f, 0f);
        bloodPressureHighChartDataSet.enableDashedLine(10f, 5f, 0f);
        bloodPressureLowChartDataSet.setColor(Color.RED);
        bloodPressureLowChartDataSet.setCircleColor(Color.RED);
        bloodPressureHighChartDataSet.setColor(Color.BLUE);
        bloodPressureHighChartDataSet.setCircleColor(Color.BLUE);
        bloodPressureLowChartDataSet.setLineWidth(1f);
        // 数据点小圆点的半径
        bloodPressureLowChartDataSet.setCircleRadius(3f);
        bloodPressureHighChartDataSet.setLineWidth(1f);
        // 数据点小圆点的半径
        bloodPressureHighChartDataSet.setCircleRadius(3f);
        // 数据点小圆点无实心内部圆圈
        bloodPressureLowChartDataSet.setDrawCircleHole(false);
        bloodPressureHighChartDataSet.setDrawCircleHole(false);
        // Both formatters cut at the decimal point, so 120.0 becomes "120".
        bloodPressureLowChartDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                String val = value + "";
                if (val.length() == 0) return val;
                // 整数值
                return val.substring(0, val.indexOf("."));
            }
        });
        bloodPressureHighChartDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                String val = value + "";
                if (val.length() == 0) return val;
                // 整数值
                return val.substring(0, val.indexOf("."));
            }
        });

        // 血压曲线图数据点大于1时，X轴显示值数量为所有数据点数量-1
        // X轴坐标点lable数量取血压收缩压与舒张压的最大值
        int countX = 1;
        // countX takes the longer of the two lists, minus one unless that length is 1. Lists of 5
        // and 7 points give countX 6, which triggers the zoom below.
        if (valuesLow.size() > valuesHigh.size())
            countX = valuesLow.size();
        else
            countX = valuesHigh.size();
        // Unlike the other two charts, no label count is set here for small point counts.
        if (countX != 1) {
            countX -= 1;
        }

        // 缩放比例，即点与点的x轴间距
        float zoomRatio = 1;
        if (countX >= 6) {
            // 点与点之间的间距为默认时的几倍
            zoomRatio = countX / 6f;
            mChartBloodPressure.moveViewToX(countX - 1);
        }
        // 需先设置到默认值
        mChartBloodPressure.zoom(0, 1, 0, 0);
        mChartBloodPressure.zoom(zoomRatio, 1, 0, 0);

        // Each label joins the two entries' time strings with "/", such as "t1/t2", where both
        // come from the entry data at the same index.
        mChartBloodPressure.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // Only the diastolic list's size bounds the index, so both lists are expected to
                // have the same length.
                if (value < 0 || value >= valuesLow.size()) return "";

                Entry entryLow, entryHigh;
                entryLow = valuesLow.get((int) value);
                entryHigh = valuesHigh.get((int) value);
                // X轴按索引获取舒张压与收缩压数据点Entry的时间
                return (String) entryLow.getData() + "/" + (String) entryHigh.getData();
            }
        });

        // The diastolic set is added first, so it has data set index 0 and the systolic set has
        // index 1.
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(bloodPressureLowChartDataSet); // add the data sets
        dataSets.add(bloodPressureHighChartDataSet);
        // create a data object with the data sets
        LineData data = new LineData(dataSets);
        // set data
        mChartBloodPressure.setData(data);
        mChartBloodPressure.invalidate();

    }

    /**
     * 异常指标列表数据刷新
     */
    private void refreshListViewData() {
        // Either list can still be null on the first call from refreshView, before any
        // abnormal-list reply, so both are created lazily.
        if (listDataAbnormal == null) listDataAbnormal = new ArrayList<>();
        if (listDataAbnormalView == null) listDataAbnormalView = new ArrayList<>();
        // The view list is cleared and rebuilt from listDataAbnormal on every call, so its
        // contents always mirror the current first ten items.
        listDataAbnormalView.clear();
        // With no items, the list view is hidden, but the adapter still receives the empty list
        // below.
        if (listDataAbnormal.size() > 0) {
            mLtvAbnormal.setVisibility(View.VISIBLE);
            // 最多显示10条
            int maxQueryItem = 10;
            // count is the smaller of 10 and the list size: 25 items give 10, and 3 items give 3.
            int count = listDataAbnormal.size() > maxQueryItem ? maxQueryItem : listDataAbnormal.size();
            // The same item objects are shared with listDataAbnormal, so setting the end flag
            // changes the item in both lists, and nothing here clears a flag set on an earlier
            // refresh.
            for (int i = 0; i < count; i++) {
                listDataAbnormalView.add(listDataAbnormal.get(i));
                // 标记末尾
                if (i == count - 1)
                    listDataAbnormalView.get(i).put(HealthAbnormalListItem.THealthAbnormalListItem.end, true);
            }
        } else {
            // 暂无数据
            mLtvAbnormal.setVisibility(View.GONE);
        }
        // The adapter gets the same listDataAbnormalView instance each time, refilled in place.
        listAdapterAbnormal.setData(listDataAbnormalView);
        listAdapterAbnormal.notifyDataSetChanged();
    }

    /**
     * 跳转到扫描绑定设备界面
     */
    private void scanCode() {
        // Cleared before launching the scanner so the onResume that follows the scan skips the
        // bind-status query; onActivityResult sends the bind request instead.
        isResumeRequest = false;
        startActivityForResult(new Intent(this, CaptureActivity.class), SCAN_CODE_REQUEST_CODE);
    }

    /**
     * 是否绑定了设备
     */
    private void isBindDevice() {
        // The loading dialog is dismissed in the KIsBindDevice branch of onNetworkSuccess, on
        // success and failure alike.
        showLoadingDialog();
        exeNetworkRequest(KIsBindDevice,
                NetFactory.isBindDevice());
    }

    /**
     * 绑定设备
     */
    private void bindDevice(String code, String type) {
        // No loading dialog is shown for binding; the reply is handled in the KBindDevice branch,
        // which sets the new deviceCode.
        exeNetworkRequest(KBindDevice,
                NetFactory.bindDevice(code, "02", type));
    }

    /**
     * 解除绑定设备
     */
    private void unbindDevice(final String type) {
        // userCode is read once when the dialog is built, while deviceCode is read again when the
        // user confirms.
        final String userCode = Profile.inst().getString(Profile.TProfile.userCode);
        // Without a device code there is nothing to unbind, so a toast is shown and no dialog
        // opens.
        if (TextUtil.isEmpty2(deviceCode)) {
            showToast(R.string.device_code_empty);
            return;
        } else {
            CustomDialog dialog = new CustomDialog(this);
            dialog.setTitle(R.string.unbind_device_title);
            dialog.setContent(R.string.unbind_device_tip);
            dialog.setCancelBtnText(R.string.unbind_device_cancel);
            dialog.setConfirmBtnText(R.string.unbind_device_confirm);
            dialog.setListener(new DialogEx.OnDialogListener() {
                @Override
                public void callback(Object... args) {
                    // The dialog reports the pressed button as an Integer in args[0]; only 1
                    // (confirm) sends the request, and any other value does nothing.
                    int action = (Integer) args[0];
                    // 1：确认
                    if (action == 1) {
                        // The reply goes to the KUnbindDevice branch of onNetworkSuccess, which
                        // clears deviceCode and isBind on success.
                        exeNetworkRequest(KUnbindDevice,
                                NetFactory.unbindDevice(userCode, deviceCode, "03", type));
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * 获取异常指标统计列表
     */
    private void getAbnormalList() {
        // The user code comes from the Profile singleton, so the request is for whoever is
        // currently signed in.
        String userCode = Profile.inst().getString(Profile.TProfile.userCode);
        exeNetworkRequest(KAbnormalList,
                NetFactory.getAbnormalList(userCode));
    }

    /**
     * 获取个人健康数据
     */
    private void getPersonalHealthData() {
        // The reply is parsed from the "data" key into PersonalHealthData and drawn by refreshView
        // on success.
        String userCode = Profile.inst().getString(Profile.TProfile.userCode);
        exeNetworkRequest(KPersonalHealthData,
                NetFactory.getPersonalHealthData(userCode));
    }

}
