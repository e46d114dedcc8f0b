/*
 * Drives the health tab of the main screen. It loads a health summary, a health hint, doctor
 * details and a list of aid tips from the network, and renders them into status cards and a tip
 * list. Each request goes out through exeNetworkRequest with one of the K* ids. onNetworkResponse
 * parses the text for that id, and onNetworkSuccess casts the result back, caches it in a field
 * and usually calls refreshView, which redraws the screen from the cached fields. onResume starts
 * location tracking, a background hint poller and a first round of requests, and onPause stops the
 * poller. Pull-to-refresh and becoming visible repeat the data requests after a 500 ms delay, and
 * taps on the cards open detail screens.
 */
package com.ixtetro.djx.health.frag.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.BloodOxygenDataActivity;
import com.ixtetro.djx.health.activity.BloodPressureDataActivity;
import com.ixtetro.djx.health.activity.HealthAbnormalActivity;
import com.ixtetro.djx.health.activity.HeartDataActivity;
import com.ixtetro.djx.health.activity.MainActivity;
import com.ixtetro.djx.health.activity.TemperatureDataActivity;
import com.ixtetro.djx.health.activity.WebViewActivity;
import com.ixtetro.djx.health.activity.base.BaseMainActivity;
import com.ixtetro.djx.health.adapter.AidTipsAdapter;
import com.ixtetro.djx.health.biz.impl.UserFacade;
import com.ixtetro.djx.health.dialog.RequestPermissionHintDialog;
import com.ixtetro.djx.health.frag.base.BaseFrag;
import com.ixtetro.djx.health.model.AidTipsListItem;
import com.ixtetro.djx.health.model.BloodOxygenInfo;
import com.ixtetro.djx.health.model.BloodPreInfo;
import com.ixtetro.djx.health.model.CustomEVal;
import com.ixtetro.djx.health.model.DoctorInfo;
import com.ixtetro.djx.health.model.HealthInfoData;
import com.ixtetro.djx.health.model.HeartRateInfo;
import com.ixtetro.djx.health.model.LocationInfo;
import com.ixtetro.djx.health.model.TemperatureInfo;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.ListResponse;
import com.ixtetro.djx.health.network.response.Response;
import com.ixtetro.djx.health.notify.Notifier;
import com.ixtetro.djx.health.sp.Sp;
import com.ixtetro.djx.health.utils.CommonUtils;
import com.ixtetro.djx.health.utils.CoordinatesConverterUtil;
import com.ixtetro.djx.health.utils.PermissionUtils;
import com.ixtetro.djx.health.view.MyListView;
import com.ixtetro.djx.health.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import lib.extend.LogMgr;
import lib.extend.util.TextUtil;
import lib.extend.util.TimeUtil;
import lib.extend.util.ToastUtil;
import lib.network.model.NetworkResponse;

/**
 * State is split three ways: view references looked up once in findViews, cached server data
 * (healthInfoData, aidTipListData, doctorInfo), and flags updated by responses. refreshView reads
 * only the cached fields, so it can run before any response has arrived.
 */
public class HealthFrag extends BaseFrag {

    /**
     * Enabled only while the scroll view sits at its top; see the scroll listener in
     * setViewsValue.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    private ScrollView mScrollView;
    /**
     * Pop-up block holding the scan and bind entries. The add icon toggles it, and choosing either
     * entry hides it again.
     */
    private LinearLayout mLlAddDeviceBlock;
    private TextView mTvHealthTip;
    private LinearLayout mLlWakeUp;
    private LinearLayout mLlAidTipsTitle;
    private MyListView myListViewAidTips;
    private LinearLayout mLlHealthStatusBlock;
    private LinearLayout mLlHealthUnboundBlock;
    private LinearLayout mLlTemperatureBlock;
    private LinearLayout mLlBloodOxygenBlock;
    private LinearLayout mLlHeartBlock;
    private LinearLayout mLlBloodPressureBlock;

    private TextView mTvHealthStatus;
    private TextView mTvHealthStatusTitle;
    private TextView mTvUnboundHint;
    private TextView mTvToAddDevice;
    private TextView mTvHealthStatusDate;
    private ImageView mIvHealthStatus;

    /**
     * Temperature card views; in each pass over health data, refreshView shows one of the two
     * icons and hides the other, depending on whether a reading exists.
     */
    private TextView mTvTemperatureStatus;
    private TextView mTvTemperature;
    private TextView mTvTemperatureDate;
    private ImageView mIvTemperatureStatus;
    private ImageView mIvTemperatureStatusEmpty;

    private TextView mTvBloodOxygenStatus;
    private TextView mTvBloodOxygen;
    private TextView mTvBloodOxygenDate;
    private ImageView mIvBloodOxygenStatus;
    private ImageView mIvBloodOxygenStatusEmpty;

    /**
     * The heart card has a single icon whose image is swapped between the reading and empty
     * states, instead of a separate empty icon; the blood pressure card below works the same way.
     */
    private TextView mTvHeartStatus;
    private TextView mTvHeart;
    private TextView mTvHeartDate;
    private ImageView mIvHeartStatus;

    private TextView mTvBloodPressureStatus;
    private TextView mTvBloodPressure;
    private TextView mTvBloodPressureDate;
    private ImageView mIvBloodPressureStatus;

    /**
     * Built on the activity's main looper in initData; onPause drops any callbacks and messages
     * still queued on it.
     */
    private Handler mHandler;
    /**
     * Request ids passed to exeNetworkRequest. The same id picks the parser in onNetworkResponse
     * and the cast and handling in onNetworkSuccess, so a new request needs a distinct id and a
     * branch in both methods.
     */
    private final int KGetLocationInfo = 101;
    private final int KGetHealthHint = 102;
    private final int KGetDoctorImAccount = 103;
    private final int KIsBindDevice = 104;
    private final int KGetAidTips = 105;
    private final int KGetHealthInfoData = 106;

    /**
     * Created once in initData and registered with the location manager by updateLoc on every
     * resume.
     */
    private LocChangeListener locChangeListener;
    /**
     * Last fix used for a position query. It is reset to null on resume, so the next fix always
     * triggers a fresh query.
     */
    private Location currentLoc;
    /**
     * Set only from a successful KGetLocationInfo response; a failed response keeps the previous
     * value.
     */
    private LocationInfo locInfo;

    private AidTipsAdapter aidTipsAdapter;
    /**
     * Full tip list from the last successful response; refreshView shows at most its first three
     * entries.
     */
    private List<AidTipsListItem> aidTipListData;

    /**
     * Null until the first successful KGetHealthInfoData response. While it is null, refreshView
     * leaves every card view as it is.
     */
    private HealthInfoData healthInfoData;

    /**
     * The hint poller keeps looping while this flag is true and it is the latest poller started.
     * onResume sets it and onPause clears it, so the loop ends within one 3000 ms sleep after
     * pausing.
     */
    private volatile boolean getHealthHintRun = false;
    /**
     * The one poller allowed to keep running. Each poller compares itself with this reference, so
     * starting a new one makes any older one exit at its next loop check.
     */
    private volatile Thread getHealthHintThread;
    /**
     * Time of the last hint request, shared by all pollers. Its start value of 0 makes the first
     * poll fire at once, and a resume within 9000 ms of the last request waits out the rest of the
     * gap.
     */
    private long getHealthHintTime = 0;
    /**
     * Minimum milliseconds between hint requests. With the 3000 ms sleep, a request goes out on
     * about every third wake-up, for example at 0, 9000 and 18000 ms.
     */
    private final int getHealthHintTimeGap = 9000;

    /**
     * Read by the health-warning tap. A KIsBindDevice response sets it, and refreshView overwrites
     * it whenever the health status code is one it recognises.
     */
    private boolean isBindDevice = false;
    /**
     * Device code from the last successful KIsBindDevice response; an empty value leaves
     * isBindDevice false.
     */
    private String deviceCode = "";

    /**
     * The permission hint currently shown; set back to null once the user taps either of its
     * buttons.
     */
    private RequestPermissionHintDialog applyPermissionDlg;

    /**
     * Latest doctor details from a successful response; three of its values are also saved to Sp.
     */
    private DoctorInfo doctorInfo;

    /**
     * Request code for the scan screen. scanCode starts that screen from the activity, so the
     * result goes to the activity's onActivityResult rather than to this fragment.
     */
    public static final int SCAN_CODE_REQUEST_CODE = 11;

    /**
     * Filter times of the latest readings, handed to the detail screens. A field is null when its
     * card has no reading, and the tap handler then sends the current time instead.
     */
    private Long temperatureDate;
    private Long bloodOxygenDate;
    private Long heartDate;
    private Long bloodPreDate;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_main_health;
    }

    @Override
    public void initData() {
        // The handler binds to the activity's main looper, so getActivity must be non-null when
        // initData runs.
        mHandler = new Handler(getActivity().getMainLooper());
        locChangeListener = new LocChangeListener();
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public void findViews() {
        swipeRefreshLayout = (SwipeRefreshLayout) findView(R.id.swipe_refresh_layout);
        mScrollView = (ScrollView) findView(R.id.scrollView);
        mLlAddDeviceBlock = (LinearLayout) findView(R.id.ll_add_device_block);
        mTvHealthTip = (TextView) findView(R.id.tv_health_warning);
        mLlWakeUp = (LinearLayout) findView(R.id.ll_wake_up_block);
        mLlAidTipsTitle = (LinearLayout) findView(R.id.ll_aid_tips_title);
        myListViewAidTips = (MyListView) findView(R.id.ltv_aid_tips);
        mLlHealthStatusBlock = (LinearLayout) findView(R.id.ll_health_status_block);
        mLlHealthUnboundBlock = (LinearLayout) findView(R.id.ll_health_unbound_block);
        mLlTemperatureBlock = (LinearLayout) findView(R.id.ll_temperature_block);
        mLlBloodOxygenBlock = (LinearLayout) findView(R.id.ll_blood_oxygen_block);
        mLlHeartBlock = (LinearLayout) findView(R.id.ll_heart_block);
        mLlBloodPressureBlock = (LinearLayout) findView(R.id.ll_blood_pressure_block);

        mTvHealthStatus = (TextView) findView(R.id.tv_health_status);
        mTvHealthStatusTitle = (TextView) findView(R.id.tv_health_status_title);
        mTvUnboundHint = (TextView) findView(R.id.tv_unbound_hint);
        mTvToAddDevice = (TextView) findView(R.id.tv_to_add_device);
        mTvHealthStatusDate = (TextView) findView(R.id.tv_health_status_date);
        mTvTemperatureStatus = (TextView) findView(R.id.tv_temperature_status);
        mTvTemperature = (TextView) findView(R.id.tv_temperature);
        mTvTemperatureDate = (TextView) findView(R.id.tv_temperature_date);
        mTvBloodOxygenStatus = (TextView) findView(R.id.tv_blood_oxygen_status);
        mTvBloodOxygen = (TextView) findView(R.id.tv_blood_oxygen);
        mTvBloodOxygenDate = (TextView) findView(R.id.tv_blood_oxygen_date);
        mTvHeartStatus = (TextView) findView(R.id.tv_heart_status);
        mTvHeart = (TextView) findView(R.id.tv_heart);
        mTvHeartDate = (TextView) findView(R.id.tv_heart_date);
        mTvBloodPressureStatus = (TextView) findView(R.id.tv_blood_pressure_status);
        mTvBloodPressure = (TextView) findView(R.id.tv_blood_pressure);
        mTvBloodPressureDate = (TextView) findView(R.id.tv_blood_pressure_date);
        mIvHealthStatus = (ImageView) findView(R.id.iv_health_status);
        mIvTemperatureStatus = (ImageView) findView(R.id.iv_temperature_status);
        mIvTemperatureStatusEmpty = (ImageView) findView(R.id.iv_temperature_status_empty);
        mIvBloodOxygenStatus = (ImageView) findView(R.id.iv_blood_oxygen_status);
        mIvBloodOxygenStatusEmpty = (ImageView) findView(R.id.iv_blood_oxygen_status_empty);
        mIvHeartStatus = (ImageView) findView(R.id.iv_heart_status);
        mIvBloodPressureStatus = (ImageView) findView(R.id.iv_blood_pressure_status);
    }

    @Override
    public void setViewsValue() {
        // Every tap registered here is dispatched through onClick by view id.
        setOnClickListener(R.id.iv_add);
        setOnClickListener(R.id.ll_scan_block);
        setOnClickListener(R.id.ll_bind_device_block);
        setOnClickListener(R.id.tv_to_add_device);
        setOnClickListener(R.id.ll_health_warning);
        setOnClickListener(R.id.ll_temperature_block);
        setOnClickListener(R.id.ll_blood_oxygen_block);
        setOnClickListener(R.id.ll_heart_block);
        setOnClickListener(R.id.ll_blood_pressure_block);

        // An empty tip makes setHealthTip show the default tip text until the first hint response
        // arrives.
        setHealthTip("");

        aidTipsAdapter = new AidTipsAdapter();
        // Tapping a tip opens its URL in the web view screen with the isCanShare extra set to
        // false, and the new-task flag is added before launch.
        aidTipsAdapter.setListener((title, url) -> {
            Intent intentS = WebViewActivity.newIntent(getActivity(), title, url, "60", true);
            intentS.putExtra("isCanShare", false);
            intentS.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentS);
        });
        myListViewAidTips.setAdapter(aidTipsAdapter);
        aidTipsAdapter.notifyDataSetChanged();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // Pull-to-refresh is enabled only when scrollY is 0 or less. A downward drag in the middle
        // of the content then scrolls instead of starting a refresh.
        mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                swipeRefreshLayout.setEnabled(mScrollView.getScrollY() <= 0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clearing the fix makes updateLoc, or the first listener callback, query the position
        // info again even if the device has not moved.
        currentLoc = null;
        updateLoc();

        // The flag must be raised before the thread starts, otherwise the new poller would see
        // false and exit at once.
        getHealthHintRun = true;
        // The field is assigned before start so the new poller's identity check in its loop
        // passes; a poller left from an earlier resume now fails that check and stops.
        getHealthHintThread = new Thread(new GetHealthTipRunnable());
        getHealthHintThread.start();

        // Sends the three data requests, then renders whatever is already cached so the screen is
        // filled before the responses come back.
        getDoctorImAccount();
        getHealthInfoData();
        getAidTips();
        refreshView();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Becoming visible reloads the doctor, health and tip data through the same delayed path
        // as pull-to-refresh.
        refreshData();
    }

    private void refreshData() {
        // Waits 500 ms on a handler for the calling thread's looper, then sends the three requests
        // and stops the spinner straight away. The spinner therefore stops when the requests are
        // issued, not when their responses arrive, and neither the hint nor the location is part
        // of this refresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDoctorImAccount();
                getHealthInfoData();
                getAidTips();

                swipeRefreshLayout.setRefreshing(false);
            }
        }, 500);
    }

    @Override
    public void onPause() {
        // Clearing the flag ends the poller within one sleep, and removing mHandler's callbacks
        // keeps anything still queued on it from running while the fragment is paused.
        getHealthHintRun = false;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cleans up the shared location manager, which updateLoc registers locChangeListener with
        // on every resume.
        UserFacade.getInstance().getLocationMgr().cleanup();
        super.onDestroy();
    }

    @Override
    public void onNotify(int id, Object obj) {
        // Only module_hide is handled: refreshView re-reads the "module_hide" preference and shows
        // or hides the wake-up block to match. Other ids are ignored.
        switch (id) {
            case Notifier.NotifyType.module_hide:
                refreshView();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_add) {
            // The add icon toggles the pop-up block between visible and gone.
            if (mLlAddDeviceBlock.getVisibility() == View.VISIBLE) {
                mLlAddDeviceBlock.setVisibility(View.GONE);
            } else {
                mLlAddDeviceBlock.setVisibility(View.VISIBLE);
            }
        } else if (i == R.id.ll_scan_block) {
            mLlAddDeviceBlock.setVisibility(View.GONE);
            scanCode();
        } else if (i == R.id.ll_bind_device_block || i == R.id.tv_to_add_device) {
            // Both the bind entry and the add-device link hide the pop-up and switch the host
            // activity to page index 2; the cast requires the host to be a BaseMainActivity.
            mLlAddDeviceBlock.setVisibility(View.GONE);
            ((BaseMainActivity) getActivity()).setCurrentItem(2);
        } else if (i == R.id.ll_health_warning) {
            // isBindDevice holds the result of the last device check or recognised health status.
            // When it is false, MainActivity shows its bind-device dialog instead of the
            // abnormal-data screen opening.
            if (isBindDevice) {
                Intent intent = new Intent(getActivity(), HealthAbnormalActivity.class);
                startActivity(intent);
            } else {
                ((MainActivity) getActivity()).showBindDeviceDlg();
            }
        } else if (i == R.id.ll_temperature_block) {
            Intent intent = new Intent(getActivity(), TemperatureDataActivity.class);
            // Each card passes its latest reading's filter time as the "date" extra, or the
            // current time when that time is null or not positive; for example, a null
            // temperatureDate sends System.currentTimeMillis().
            long temperatureDateD=System.currentTimeMillis();
            if(temperatureDate != null&&temperatureDate>0){
                temperatureDateD=temperatureDate;
            }
            intent.putExtra("date", temperatureDateD);
            startActivity(intent);
        } else if (i == R.id.ll_blood_oxygen_block) {
            Intent intent = new Intent(getActivity(), BloodOxygenDataActivity.class);
            // Same date fallback as the temperature card, using bloodOxygenDate.
            long bloodOxygenDateD=System.currentTimeMillis();
            if(bloodOxygenDate != null&&bloodOxygenDate>0){
                bloodOxygenDateD=bloodOxygenDate;
            }
            intent.putExtra("date", bloodOxygenDateD);
            startActivity(intent);
        } else if (i == R.id.ll_heart_block) {
            Intent intent = new Intent(getActivity(), HeartDataActivity.class);
            // Same date fallback, using heartDate.
            long heartDateD=System.currentTimeMillis();
            if(heartDate != null&&heartDate>0){
                heartDateD=heartDate;
            }
            intent.putExtra("date", heartDateD);
            startActivity(intent);
        } else if (i == R.id.ll_blood_pressure_block) {
            Intent intent = new Intent(getActivity(), BloodPressureDataActivity.class);
            // Same date fallback, using bloodPreDate.
            long bloodPreDateD=System.currentTimeMillis();
            if(bloodPreDate != null&&bloodPreDate>0){
                bloodPreDateD=bloodPreDate;
            }
            intent.putExtra("date", bloodPreDateD);
            startActivity(intent);
        }
    }

    @Override
    public Object onNetworkResponse(int reqId, NetworkResponse resp) throws Exception {
        // Turns the raw text into the object that onNetworkSuccess casts for the same id.
        // Location, doctor and health info are single objects under the "data" key, the aid tips
        // are a list under "data", and the hint and device checks parse the whole body as
        // CustomEVal. Any other id yields null.
        if (reqId == KGetLocationInfo) {
            return JsonParser.ev(resp.getText(), LocationInfo.class, "data");
        } else if (reqId == KGetHealthHint) {
            return JsonParser.ev(resp.getText(), CustomEVal.class);
        } else if (reqId == KGetDoctorImAccount) {
            return JsonParser.ev(resp.getText(), DoctorInfo.class, "data");
        } else if (reqId == KIsBindDevice) {
            return JsonParser.ev(resp.getText(), CustomEVal.class);
        } else if (reqId == KGetAidTips) {
            return JsonParser.evs(resp.getText(), AidTipsListItem.class, "data");
        } else if (reqId == KGetHealthInfoData) {
            return JsonParser.ev(resp.getText(), HealthInfoData.class, "data");
        }
        return null;
    }

    @Override
    public void onNetworkSuccess(int reqId, Object resp) {
        // Each branch casts resp to the type its parser produced. A failed location or doctor
        // response is ignored, while the other failures show the server's error in a toast.
        if (reqId == KGetLocationInfo) {
            Response<LocationInfo> response = (Response<LocationInfo>) resp;
            if (response.isSucceed()) {
                locInfo = response.getData();
            }
        } else if (reqId == KGetHealthHint) {
            Response<CustomEVal> response = (Response<CustomEVal>) resp;
            if (response.isSucceed()) {
                // The hint is the data field of the CustomEVal body, shown with a leading space.
                setHealthTip(" " + response.getData().getString(CustomEVal.TCustomEVal.data));
            } else {
                ToastUtil.makeToast(response.getError());
            }
        } else if (reqId == KGetDoctorImAccount) {
            Response<DoctorInfo> response = (Response<DoctorInfo>) resp;
            if (response.isSucceed()) {
                // On success, the doctor's AI code, user code and name are saved to Sp under these
                // three keys, replacing any stored values, so they outlive this fragment.
                doctorInfo = response.getData();
                String ai_doctor_code = doctorInfo.getString(DoctorInfo.TDoctorInfo.aiCode);
                String real_doctor_code = doctorInfo.getString(DoctorInfo.TDoctorInfo.userCode);
                String doctor_name = doctorInfo.getString(DoctorInfo.TDoctorInfo.userName);
                Sp.inst().save("ai_doctor_code", ai_doctor_code);
                Sp.inst().save("real_doctor_code", real_doctor_code);
                Sp.inst().save("doctor_name", doctor_name);
            }
        } else if (reqId == KIsBindDevice) {
            Response<CustomEVal> response = (Response<CustomEVal>) resp;
            if (response.isSucceed()) {
                // A non-empty code marks the device as bound. The health summary is then requested
                // again so refreshView can reflect the new state.
                deviceCode = response.getData().getString(CustomEVal.TCustomEVal.data);
                isBindDevice = TextUtil.isNotEmpty2(deviceCode);

                getHealthInfoData();
            } else {
                ToastUtil.makeToast(response.getError());
            }
        } else if (reqId == KGetAidTips) {
            ListResponse<AidTipsListItem> response = (ListResponse<AidTipsListItem>) resp;
            if (response.isSucceed()) {
                // The list is stored whole; refreshView does the trimming to three.
                aidTipListData = response.getData();
                refreshView();
            } else {
                ToastUtil.makeToast(response.getError(), Toast.LENGTH_LONG);
            }
        } else if (reqId == KGetHealthInfoData) {
            Response<HealthInfoData> response = (Response<HealthInfoData>) resp;
            if (response.isSucceed()) {
                // Replaces the cached summary and redraws every card from it.
                healthInfoData = response.getData();
                refreshView();
            } else {
                ToastUtil.makeToast(response.getError(), Toast.LENGTH_LONG);
            }
        }
    }

    private void refreshView() {
        // The wake-up block is hidden when the "module_hide" preference is true, which defaults to
        // false.
        if (Sp.inst().getBoolean("module_hide", false)) {
            mLlWakeUp.setVisibility(View.GONE);
        } else {
            mLlWakeUp.setVisibility(View.VISIBLE);
        }

        // When no summary has been loaded, this whole block is skipped and the cards keep their
        // current content.
        if (healthInfoData != null) {
            mTvHealthStatusDate.setText(healthInfoData.getString(HealthInfoData.THealthInfoData.dayDate));
            String healthStatus = healthInfoData.getString(HealthInfoData.THealthInfoData.healthStatus);
            // The status code chooses between the empty-state block and the status image. "01"
            // marks the user unbound and shows the add-device link, "02" and "03" mark the user
            // bound with different empty-data hints, and "04" to "06" show the status block with
            // images health_status_3, _2 and _1. An empty or unrecognised code changes neither the
            // blocks nor isBindDevice.
            if (TextUtil.isNotEmpty2(healthStatus)) {
                switch (healthStatus) {
                    case "01":
                        isBindDevice = false;
                        mLlHealthStatusBlock.setVisibility(View.GONE);
                        mLlHealthUnboundBlock.setVisibility(View.VISIBLE);
                        mTvUnboundHint.setText(getString(R.string.unbound_device_hint));
                        mTvToAddDevice.setVisibility(View.VISIBLE);
                        break;
                    case "02":
                        isBindDevice = true;
                        mLlHealthStatusBlock.setVisibility(View.GONE);
                        mLlHealthUnboundBlock.setVisibility(View.VISIBLE);
                        mTvUnboundHint.setText(getString(R.string.data_empty_hint));
                        mTvToAddDevice.setVisibility(View.GONE);
                        break;
                    case "03":
                        isBindDevice = true;
                        mLlHealthStatusBlock.setVisibility(View.GONE);
                        mLlHealthUnboundBlock.setVisibility(View.VISIBLE);
                        mTvUnboundHint.setText(getString(R.string.data_empty_time_short));
                        mTvToAddDevice.setVisibility(View.GONE);
                        break;
                    case "04":
                        isBindDevice = true;
                        mLlHealthStatusBlock.setVisibility(View.VISIBLE);
                        mLlHealthUnboundBlock.setVisibility(View.GONE);
                        mIvHealthStatus.setImageResource(R.mipmap.health_status_3);
                        break;
                    case "05":
                        isBindDevice = true;
                        mLlHealthStatusBlock.setVisibility(View.VISIBLE);
                        mLlHealthUnboundBlock.setVisibility(View.GONE);
                        mIvHealthStatus.setImageResource(R.mipmap.health_status_2);
                        break;
                    case "06":
                        isBindDevice = true;
                        mLlHealthStatusBlock.setVisibility(View.VISIBLE);
                        mLlHealthUnboundBlock.setVisibility(View.GONE);
                        mIvHealthStatus.setImageResource(R.mipmap.health_status_1);
                        break;
                    default:
                        break;
                }
            }

            // Only the first temperature entry is shown; a missing or empty list falls to the
            // empty state below.
            List<TemperatureInfo> temperatureResps = healthInfoData.getList(HealthInfoData.THealthInfoData.temperatureResps);
            if (temperatureResps != null && temperatureResps.size() > 0) {
                mIvTemperatureStatus.setVisibility(View.VISIBLE);
                mIvTemperatureStatusEmpty.setVisibility(View.GONE);

                TemperatureInfo temperatureResp = temperatureResps.get(0);
                // Flag "01" and any unrecognised value render as normal, while "02" and "03"
                // switch the card to the abnormal background with the slightly-high and too-high
                // labels. An empty flag leaves the status label's visibility and style as they
                // were.
                String normalFlag = temperatureResp.getString(TemperatureInfo.TTemperatureInfo.normalFlag);
                if (TextUtil.isNotEmpty2(normalFlag)) {
                    mTvTemperatureStatus.setVisibility(View.VISIBLE);
                    if ("01".equals(normalFlag)) {
                        mIvTemperatureStatus.setImageResource(R.mipmap.temperature_status_1);
                        mLlTemperatureBlock.setBackgroundResource(R.drawable.bg_white);
                        mTvTemperatureStatus.setBackground(getActivity().getDrawable(R.drawable.bg_caf8f4));
                        mTvTemperatureStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_093F41));
                        mTvTemperatureStatus.setText(getString(R.string.normal));
                    } else if ("02".equals(normalFlag)) {
                        mIvTemperatureStatus.setImageResource(R.mipmap.temperature_status_2);
                        mLlTemperatureBlock.setBackgroundResource(R.mipmap.abnormal_status);
                        mTvTemperatureStatus.setBackground(getActivity().getDrawable(R.drawable.bg_fbdbdf));
                        mTvTemperatureStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_DE0C28));
                        mTvTemperatureStatus.setText(getString(R.string.slightly_high));
                    } else if ("03".equals(normalFlag)) {
                        mIvTemperatureStatus.setImageResource(R.mipmap.temperature_status_3);
                        mLlTemperatureBlock.setBackgroundResource(R.mipmap.abnormal_status);
                        mTvTemperatureStatus.setBackground(getActivity().getDrawable(R.drawable.bg_fbdbdf));
                        mTvTemperatureStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_DE0C28));
                        mTvTemperatureStatus.setText(getString(R.string.too_high));
                    } else {
                        mIvTemperatureStatus.setImageResource(R.mipmap.temperature_status_1);
                        mLlTemperatureBlock.setBackgroundResource(R.drawable.bg_white);
                        mTvTemperatureStatus.setBackground(getActivity().getDrawable(R.drawable.bg_caf8f4));
                        mTvTemperatureStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_093F41));
                        mTvTemperatureStatus.setText(getString(R.string.normal));
                    }
                }
                // Kept for the card tap, which passes it to the detail screen as its date.
                temperatureDate=temperatureResp.getLong(TemperatureInfo.TTemperatureInfo.filterTime);
                mTvTemperature.setText(temperatureResp.getString(TemperatureInfo.TTemperatureInfo.temperature));
                mTvTemperatureDate.setText(temperatureResp.getString(TemperatureInfo.TTemperatureInfo.monitorTime));
            } else {
                // Empty state: clear the stored time, show the empty icon, hide the status label,
                // and display "0" with today's date formatted as MM/dd.
                temperatureDate=null;
                mLlTemperatureBlock.setBackgroundResource(R.drawable.bg_white);
                mIvTemperatureStatus.setVisibility(View.GONE);
                mIvTemperatureStatusEmpty.setVisibility(View.VISIBLE);
                mTvTemperatureStatus.setText(getString(R.string.unknown));
                mTvTemperatureStatus.setVisibility(View.GONE);
                mTvTemperature.setText("0");
                mTvTemperatureDate.setText(TimeUtil.formatMilli(System.currentTimeMillis(), "MM/dd"));
            }

            // Blood oxygen arrives as a single object rather than a list; null means there is no
            // reading.
            BloodOxygenInfo bloodOxygenResp = (BloodOxygenInfo) healthInfoData.getObject(HealthInfoData.THealthInfoData.bloodOxygenResp);
            if (bloodOxygenResp != null) {
                mIvBloodOxygenStatus.setVisibility(View.VISIBLE);
                mIvBloodOxygenStatusEmpty.setVisibility(View.GONE);

                // Only "02" counts as abnormal, shown as slightly low; "01" and any other
                // non-empty flag render as normal.
                String normalFlag = bloodOxygenResp.getString(BloodOxygenInfo.TBloodOxygenInfo.normalFlag);
                if (TextUtil.isNotEmpty2(normalFlag)) {
                    mTvBloodOxygenStatus.setVisibility(View.VISIBLE);
                    if ("01".equals(normalFlag)) {
                        mIvBloodOxygenStatus.setImageResource(R.mipmap.blood_oxygen_status_1);
                        mLlBloodOxygenBlock.setBackgroundResource(R.drawable.bg_white);
                        mTvBloodOxygenStatus.setBackground(getActivity().getDrawable(R.drawable.bg_caf8f4));
                        mTvBloodOxygenStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_093F41));
                        mTvBloodOxygenStatus.setText(getString(R.string.normal));
                    } else if ("02".equals(normalFlag)) {
                        mIvBloodOxygenStatus.setImageResource(R.mipmap.blood_oxygen_status_2);
                        mLlBloodOxygenBlock.setBackgroundResource(R.mipmap.abnormal_status);
                        mTvBloodOxygenStatus.setBackground(getActivity().getDrawable(R.drawable.bg_fbdbdf));
                        mTvBloodOxygenStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_DE0C28));
                        mTvBloodOxygenStatus.setText(getString(R.string.slightly_low));
                    } else {
                        mIvBloodOxygenStatus.setImageResource(R.mipmap.blood_oxygen_status_1);
                        mLlBloodOxygenBlock.setBackgroundResource(R.drawable.bg_white);
                        mTvBloodOxygenStatus.setBackground(getActivity().getDrawable(R.drawable.bg_caf8f4));
                        mTvBloodOxygenStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_093F41));
                        mTvBloodOxygenStatus.setText(getString(R.string.normal));
                    }
                }
                bloodOxygenDate=bloodOxygenResp.getLong(BloodOxygenInfo.TBloodOxygenInfo.filterTime);
                mTvBloodOxygen.setText(bloodOxygenResp.getString(BloodOxygenInfo.TBloodOxygenInfo.bloodOxygen));
                mTvBloodOxygenDate.setText(bloodOxygenResp.getString(BloodOxygenInfo.TBloodOxygenInfo.monitorTime));
            } else {
                bloodOxygenDate=null;
                mLlBloodOxygenBlock.setBackgroundResource(R.drawable.bg_white);
                mIvBloodOxygenStatus.setVisibility(View.GONE);
                mIvBloodOxygenStatusEmpty.setVisibility(View.VISIBLE);
                mTvBloodOxygenStatus.setText(getString(R.string.unknown));
                mTvBloodOxygenStatus.setVisibility(View.GONE);
                mTvBloodOxygen.setText("0");
                mTvBloodOxygenDate.setText(TimeUtil.formatMilli(System.currentTimeMillis(), "MM/dd"));
            }

            // Heart rate uses the first list entry like temperature, but it swaps the icon's image
            // instead of toggling a separate empty icon.
            List<HeartRateInfo> heartRateResps = healthInfoData.getList(HealthInfoData.THealthInfoData.heartRateResps);
            if (heartRateResps != null && heartRateResps.size() > 0) {
                mIvHeartStatus.setImageResource(R.mipmap.tab_health_heart_bg);

                HeartRateInfo heartRateResp = heartRateResps.get(0);
                String normalFlag = heartRateResp.getString(HeartRateInfo.THeartRateInfo.normalFlag);
                // Any non-empty flag other than "01" is shown as abnormal.
                if (TextUtil.isNotEmpty2(normalFlag)) {
                    mTvHeartStatus.setVisibility(View.VISIBLE);
                    if ("01".equals(normalFlag)) {
                        mLlHeartBlock.setBackgroundResource(R.drawable.bg_white);
                        mTvHeartStatus.setBackground(getActivity().getDrawable(R.drawable.bg_caf8f4));
                        mTvHeartStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_093F41));
                        mTvHeartStatus.setText(getString(R.string.normal));
                    } else {
                        mLlHeartBlock.setBackgroundResource(R.mipmap.abnormal_status);
                        mTvHeartStatus.setBackground(getActivity().getDrawable(R.drawable.bg_fbdbdf));
                        mTvHeartStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_DE0C28));
                        mTvHeartStatus.setText(getString(R.string.abnormal));
                    }
                }

                heartDate=heartRateResp.getLong(HeartRateInfo.THeartRateInfo.filterTime);
                mTvHeart.setText(heartRateResp.getString(HeartRateInfo.THeartRateInfo.heartRate));
                mTvHeartDate.setText(heartRateResp.getString(HeartRateInfo.THeartRateInfo.monitorTime));
            } else {
                heartDate=null;
                mLlHeartBlock.setBackgroundResource(R.drawable.bg_white);
                mIvHeartStatus.setImageResource(R.mipmap.tab_health_metadata);
                mTvHeartStatus.setText(getString(R.string.unknown));
                mTvHeartStatus.setVisibility(View.GONE);
                mTvHeart.setText("0");
                mTvHeartDate.setText(TimeUtil.formatMilli(System.currentTimeMillis(), "MM/dd"));
            }

            // Blood pressure is a single object like blood oxygen, and its flags follow the
            // heart-rate rule: "01" is normal and anything else abnormal.
            BloodPreInfo bloodPreResp = (BloodPreInfo) healthInfoData.getObject(HealthInfoData.THealthInfoData.bloodPreResp);
            if (bloodPreResp != null) {
                mIvBloodPressureStatus.setImageResource(R.mipmap.tab_health_blood_bg);

                String normalFlag = bloodPreResp.getString(BloodPreInfo.TBloodPreInfo.normalFlag);
                if (TextUtil.isNotEmpty2(normalFlag)) {
                    mTvBloodPressureStatus.setVisibility(View.VISIBLE);
                    if ("01".equals(normalFlag)) {
                        mLlBloodPressureBlock.setBackgroundResource(R.drawable.bg_white);
                        mTvBloodPressureStatus.setBackground(getActivity().getDrawable(R.drawable.bg_caf8f4));
                        mTvBloodPressureStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_093F41));
                        mTvBloodPressureStatus.setText(getString(R.string.normal));
                    } else {
                        mLlBloodPressureBlock.setBackgroundResource(R.mipmap.abnormal_status);
                        mTvBloodPressureStatus.setBackground(getActivity().getDrawable(R.drawable.bg_fbdbdf));
                        mTvBloodPressureStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_DE0C28));
                        mTvBloodPressureStatus.setText(getString(R.string.abnormal));
                    }
                }

                bloodPreDate=bloodPreResp.getLong(BloodPreInfo.TBloodPreInfo.filterTime);
                // High and low are joined by a tilde; for example, 120 and 80 give "120~80".
                String bloodPressure = bloodPreResp.getString(BloodPreInfo.TBloodPreInfo.bloodPreHigh) + "~" + bloodPreResp.getString(BloodPreInfo.TBloodPreInfo.bloodPreLow);
                mTvBloodPressure.setText(bloodPressure);
                mTvBloodPressureDate.setText(bloodPreResp.getString(BloodPreInfo.TBloodPreInfo.monitorTime));
            } else {
                bloodPreDate=null;
                mLlBloodPressureBlock.setBackgroundResource(R.drawable.bg_white);
                mIvBloodPressureStatus.setImageResource(R.mipmap.tab_health_metadata);
                mTvBloodPressureStatus.setText(getString(R.string.unknown));
                mTvBloodPressureStatus.setVisibility(View.GONE);
                mTvBloodPressure.setText("0");
                mTvBloodPressureDate.setText(TimeUtil.formatMilli(System.currentTimeMillis(), "MM/dd"));
            }
        }

        // With no tips, the title and list are hidden; otherwise up to three tips are handed to
        // the adapter.
        if (aidTipListData != null && aidTipListData.size() > 0) {
            mLlAidTipsTitle.setVisibility(View.VISIBLE);
            myListViewAidTips.setVisibility(View.VISIBLE);

            // show at most the first three tips
            List<AidTipsListItem> tipsData = new ArrayList<>();
            // Worked cases: 5 tips give size 3, so the first three are copied, while 2 tips keep
            // size 2.
            int size = aidTipListData.size();
            if (size < 3) {
                size = aidTipListData.size();
            } else {
                size = 3;
            }
            for (int i = 0; i < size; i++) {
                tipsData.add(aidTipListData.get(i));
            }

            // The adapter gets a fresh list on each pass, so the cached full list is never changed
            // by it.
            aidTipsAdapter.setData(tipsData);
            aidTipsAdapter.notifyDataSetChanged();
        } else {
            mLlAidTipsTitle.setVisibility(View.GONE);
            myListViewAidTips.setVisibility(View.GONE);
        }
    }

    private void setHealthTip(String selectHealthTip) {
        // Falls back to the default tip string when the given text is empty according to
        // TextUtil.isEmpty2.
        mTvHealthTip.setText("");
        String tip = selectHealthTip;
        if (TextUtil.isEmpty2(tip)) {
            tip = getString(R.string.health_tip_content);
        }

        mTvHealthTip.setText(tip);
    }

    private void updateLoc() {
        // With GPS off this does nothing, so there is neither a query nor a listener registration.
        // With GPS on, a last known fix is queried at once if one exists, and the listener is
        // registered for later fixes either way.
        if (CommonUtils.isGPSEnabled()) {
            currentLoc = UserFacade.getInstance().getLocationMgr().getLocation();
            if (currentLoc != null) {
                getLocationInfo();
            }
            UserFacade.getInstance().getLocationMgr().requestLocationUpdate(locChangeListener);

        }
    }

    private void getLocationInfo() {
        // Nothing is sent while no fix is held. The fix is converted by wgs84_gcj02 from latitude
        // and longitude, and both converted values go to the position query.
        if (currentLoc != null) {
            //转换坐标系
            double[] position = CoordinatesConverterUtil.wgs84_gcj02(currentLoc.getLatitude(), currentLoc.getLongitude());
            exeNetworkRequest(KGetLocationInfo, NetFactory.getPositionInfo(position[0], position[1]));
        }
    }

    private void getHealthHint() {
        // Called from the poller thread on its schedule, not from the lifecycle methods.
        exeNetworkRequest(KGetHealthHint, NetFactory.getHealthHint());
    }

    private void getDoctorImAccount() {
        exeNetworkRequest(KGetDoctorImAccount, NetFactory.getDoctorImAccount());
    }

    private void isBindDevice() {
        exeNetworkRequest(KIsBindDevice, NetFactory.isBindDevice());
    }

    private void getAidTips() {
        exeNetworkRequest(KGetAidTips, NetFactory.getStudyList(1));
    }

    private void scanCode() {
        //跳转扫码页面
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        getActivity().startActivityForResult(intent, SCAN_CODE_REQUEST_CODE);
    }

    private void getHealthInfoData() {
        // Also re-sent after every successful device check, so the cards follow a change in
        // binding.
        exeNetworkRequest(KGetHealthInfoData, NetFactory.getHealthInfoData());
    }

    /**
     * Reacts to updates only while the fragment is visible, and reads the fix from the location
     * manager rather than using the location argument.
     */
    private class LocChangeListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            if (!isVisible()) {
                return;
            }
            Location tmp = UserFacade.getInstance().getLocationMgr().getLocation();
            // The first fix after a resume is taken as it is and queried without any distance
            // check.
            if (currentLoc == null) {
                currentLoc = tmp;
                getLocationInfo();
                return;
            }

            // only re-query the position info after moving more than 50 meters
            float[] results = new float[1];
            // distanceBetween writes the distance in meters into results[0]. A 30 m move keeps the
            // old reference fix, so small moves never add up into a query, while an 80 m move
            // replaces it and sends a new query.
            Location.distanceBetween(tmp.getLatitude(), tmp.getLongitude(), currentLoc.getLatitude(), currentLoc.getLongitude(), results);
            if (results[0] > 50) {
                currentLoc = tmp;
                getLocationInfo();
            }
        }

        /**
         * Provider status changes need no handling here; only new fixes matter.
         */
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }

    class GetHealthTipRunnable implements Runnable {

        @Override
        public void run() {
            // Runs on its own thread, started on each resume and ended by clearing
            // getHealthHintRun or when a newer poller replaces getHealthHintThread.
            while (getHealthHintRun && Thread.currentThread() == getHealthHintThread) {
                long currentTime = System.currentTimeMillis();

                // Each wake-up checks the shared timestamp, requests a hint once at least 9000 ms
                // have passed, and then sleeps 3000 ms.
                if (currentTime - getHealthHintTime >= getHealthHintTimeGap) {
                    // The time is read again rather than reusing currentTime; the next request
                    // falls due 9000 ms after this point.
                    getHealthHintTime = System.currentTimeMillis();
                    LogMgr.i("HealthManage", "getHealthTipRunnable start:" + getHealthHintTime);
                    getHealthHint();
                }
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    private void showApplyPermissionHintDlg(final ArrayList<String> lst, String msg) {
        // A dialog already shown is dismissed and replaced, so applyPermissionDlg holds at most
        // one.
        if (applyPermissionDlg != null) {
            applyPermissionDlg.dismiss();
        }
        applyPermissionDlg = new RequestPermissionHintDialog(getActivity());
        // Not cancelable, so the user has to pick a button. Both buttons dismiss the dialog and
        // clear the field, and confirm then has PermissionUtils check the given permission list.
        applyPermissionDlg.setCancelable(false);
        // The dismiss listener does nothing; the button handlers clear the field instead.
        applyPermissionDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        applyPermissionDlg.build(
                getString(R.string.remind),
                msg,
                getString(R.string.cancel),
                getString(R.string.confirm),
                new RequestPermissionHintDialog.OnPopSelectDialogClick() {
                    @Override
                    public void OnCancelBtnClicked() {
                        applyPermissionDlg.dismiss();
                        applyPermissionDlg = null;
                    }

                    @Override
                    public void OnConfirmBtnClicked() {
                        applyPermissionDlg.dismiss();
                        applyPermissionDlg = null;
                        PermissionUtils.checkRequiredPermissions(getActivity(), lst);
                    }
                });
        applyPermissionDlg.show();
    }
}
