/*
 * Runs the home screen: it shows a health tip, the device binding state and shortcut tiles, and
 * opens help, doctor, report, device and points screens when tapped. onResume starts the work: it
 * looks up the current location, starts a background thread that polls for the health tip, and
 * sends the doctor-account and device-binding requests. Replies come back through
 * onNetworkResponse, which parses them by request code, and then onNetworkSuccess, which stores or
 * displays them. Doctor details are saved to Sp so the online-doctor tap can read them back later.
 * Location changes trigger a new position lookup only after moving more than 50 m.
 */
package com.ixtetro.djx.health.frag.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.CallHelpActivity;
import com.ixtetro.djx.health.activity.HealthMonitorActivity;
import com.ixtetro.djx.health.activity.LoginActivity;
import com.ixtetro.djx.health.activity.MedicalReportActivity;
import com.ixtetro.djx.health.biz.impl.UserFacade;
import com.ixtetro.djx.health.dialog.RequestPermissionHintDialog;
import com.ixtetro.djx.health.frag.base.BaseFrag;
import com.ixtetro.djx.health.model.CustomEVal;
import com.ixtetro.djx.health.model.DoctorInfo;
import com.ixtetro.djx.health.model.LocationInfo;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.Response;
import com.ixtetro.djx.health.notify.Notifier;
import com.ixtetro.djx.health.sp.Sp;
import com.ixtetro.djx.health.utils.CommonUtils;
import com.ixtetro.djx.health.utils.CoordinatesConverterUtil;
import com.ixtetro.djx.health.utils.PermissionUtils;
import com.ixtetro.djx.health.utils.PreviewUtil;
import com.ixtetro.djx.health.utils.TUIUtils;
import com.ixtetro.djx.health.utils.UIUtil;

import java.util.ArrayList;

import lib.extend.LogMgr;
import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;
import lib.network.model.NetworkResponse;

public class HomeFrag extends BaseFrag {
    /**
     * Request codes that tag each exeNetworkRequest so onNetworkResponse and onNetworkSuccess can
     * tell which reply they are handling; each must stay distinct.
     */
    private final int KGetLocationInfo = 101;
    private final int KGetHealthHint = 102;
    private final int KGetDoctorImAccount = 103;
    private final int KIsBindDevice = 104;

    private TextView mTvHealthTip;
    private Handler mHandler;

    private Location currentLoc;
    private LocChangeListener locChangeListener;

    /**
     * The run flag and current thread handle are read by the poll thread and written by the UI
     * thread, hence volatile; getHealthHintTime is guarded by the fragment's monitor instead.
     */
    private volatile boolean getHealthHintRun = false;
    private volatile Thread getHealthHintThread;
    private long getHealthHintTime = 0;
    /**
     * Minimum gap between health-tip requests in milliseconds; with the 3 s loop sleep, requests
     * go out roughly every 9 to 12 s.
     */
    private final int getHealthHintTimeGap = 9 * 1000;

    private LocationInfo locInfo;
    private DoctorInfo doctorInfo;
    private TextView mTvBindDevice;

    /**
     * Holds the one permission hint dialog that may be shown, so a new tap can dismiss the
     * previous dialog first.
     */
    private RequestPermissionHintDialog applyPermissionDlg;
    private boolean isBind = false;
    /**
     * Set from the binding reply; isBind is true exactly when this code is non-empty.
     */
    private String deviceCode = "";
    private ImageView mIvLottery;
    private RelativeLayout mRlReport;
    private RelativeLayout mRlReportProblem;
    private LinearLayout mLlDoctor;
    private LinearLayout mLlWakeUp;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_main_home;
    }

    @Override
    public void initData() {
        // Bound to the main looper; onPause clears all of its pending callbacks and messages.
        this.mHandler = new Handler(getActivity().getMainLooper());

        this.locChangeListener = new LocChangeListener();
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public void findViews() {
        mTvHealthTip = findView(R.id.tv_health_tip);
        mTvBindDevice = findView(R.id.tv_bind_device);
        mIvLottery = findView(R.id.iv_lottery);
        mRlReport = findView(R.id.rl_my_report);
        mRlReportProblem = findView(R.id.ll_query_problem);
        mLlDoctor = findView(R.id.ll_online_doctor_block);
        mLlWakeUp = findView(R.id.ll_wake_up_block);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.iv_call_help);
        setOnClickListener(R.id.ll_phone_doctor);
        setOnClickListener(R.id.ll_my_device);
        setOnClickListener(R.id.rl_my_report);
        setOnClickListener(R.id.ll_query_problem);
        setOnClickListener(R.id.ll_online_doctor);
        setOnClickListener(R.id.iv_lottery);

        setHealthTip("");
    }

    class GetHealthTipRunnable implements Runnable {
        @Override
        public void run() {
            // This runs on its own thread until getHealthHintRun is cleared or a newer poll thread
            // replaces it, checking once per 3 s pass. After a pause it can take up to one sleep
            // before the thread exits.
            while (true) {
                if (!getHealthHintRun || getHealthHintThread != Thread.currentThread())
                    break;

                // The timestamp check and update happen under the fragment's lock, so two threads
                // cannot both pass the gap test for the same slot. Example: a request at t=0
                // stores 0; ticks at 3000 and 6000 ms fall inside the 9000 ms gap and do nothing;
                // the tick near 9000 ms sends the next request.
                synchronized (HomeFrag.this) {
                    if (System.currentTimeMillis() - getHealthHintTime < getHealthHintTimeGap) {

                    } else {
                        getHealthHintTime = System.currentTimeMillis();
                        LogMgr.i("HealthManage", "getHealthTipRunnable start:" + getHealthHintTime);
                        getHealthHint();
                    }
                }

                try {
                    Thread.sleep(3000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clearing the cached fix makes the next location callback count as the first one, so a
        // fresh position lookup is always sent after resuming.
        currentLoc = null;
        updateLoc();

        getHealthHintRun = true;

        // A new thread is started on every resume; any older thread still sleeping sees that
        // getHealthHintThread no longer matches it and exits. getHealthHintTime is kept, so
        // resuming within 9 s of the last request waits out the rest of the gap.
        getHealthHintThread = new Thread(new GetHealthTipRunnable());
        getHealthHintThread.start();

        getDoctorImAccount();
        isBindDevice();

        refreshView();
    }

    @Override
    public void onPause() {
        // Clearing the flag stops the poll loop at its next check, at most one 3 s sleep later.
        getHealthHintRun = false;

        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the shared location manager's resources when the fragment is destroyed.
        UserFacade.getInstance().getLocationMgr().cleanup();
        super.onDestroy();
    }

    @Override
    public void onNotify(int key, Object value) {
        switch (key) {
            // A module_hide notification reapplies the tile visibility rules in refreshView.
            case Notifier.NotifyType.module_hide: {
                refreshView();
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.iv_call_help) {
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);

            //先检测有无权限
            if (PermissionUtils.checkPermissions(getActivity(), permissions)) {
                showApplyPermissionHintDlg(permissions, getString(R.string.apply_call_help_permission_hint));
            } else {
                Intent intent = new Intent(getActivity(), CallHelpActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.ll_phone_doctor) {
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.CALL_PHONE);

            //先检测有无权限
            if (PermissionUtils.checkPermissions(getActivity(), permissions)) {
                showApplyPermissionHintDlg(permissions, getString(R.string.apply_phone_doctor_permission_hint));
            } else {
                callUpDoctor();
            }
        } else if (id == R.id.ll_my_device) {
            Intent intent = new Intent(getActivity(), HealthMonitorActivity.class);
            startActivity(intent);
        } else if (id == R.id.rl_my_report) {
            Intent intent = new Intent(getActivity(), MedicalReportActivity.class);
            startActivity(intent);
        } else if (id == R.id.ll_query_problem) {
            // Both web-style shortcuts pass the logged-in user's code from Profile.
            PreviewUtil.toQueryHealthProblem(Profile.inst().getString(Profile.TProfile.userCode));
        } else if (id == R.id.ll_online_doctor) {
            // Users who are not logged in are sent to login and go no further.
            if (!Profile.inst().isLogin()) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                return;
            }

            String doctorName = "";
            String aiDoctorCode = "";
            String realDoctorCode = "";

            try {
                // These values are written by the doctor-account reply in onNetworkSuccess, so
                // they are empty until that request has succeeded at least once; read errors are
                // swallowed and leave the empty defaults.
                aiDoctorCode = Sp.inst().getString("ai_doctor_code");

                realDoctorCode = Sp.inst().getString("real_doctor_code");
                doctorName = Sp.inst().getString("doctor_name");
            } catch (Exception ex) {
            }

            if (TextUtil.isEmpty2(aiDoctorCode)) {
                ToastUtil.makeToast("医生信息为空.");
                return;
            }

            // A missing doctor name falls back to the generic online-doctor label for the chat
            // title.
            if (TextUtil.isEmpty2(doctorName)) {
                doctorName = getString(R.string.online_doctor);
            }

            LogMgr.i("HealthManage", "aiDoctorCode：" + aiDoctorCode + ",realDoctorCode：" + realDoctorCode + ",userName:" + doctorName);

            if (TextUtil.isEmpty2(aiDoctorCode)) {
                ToastUtil.makeToast("doctor userId is null.");
            } else {
                TUIUtils.startC2CChat(aiDoctorCode, doctorName, true, true);
            }
        } else if (id == R.id.iv_lottery) {
            PreviewUtil.toMyPoints(Profile.inst().getString(Profile.TProfile.userCode));
        }
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) throws Exception {
        // Location and doctor replies are parsed from their "data" field into model objects;
        // health-tip and binding replies are parsed whole into CustomEVal, whose data entry is
        // read later. Unknown codes yield null.
        if (requestCode == KGetLocationInfo) {
            return JsonParser.ev(response.getText(), LocationInfo.class, "data");
        } else if (requestCode == KGetHealthHint) {
            return JsonParser.ev(response.getText(), CustomEVal.class);
        } else if (requestCode == KGetDoctorImAccount) {
            return JsonParser.ev(response.getText(), DoctorInfo.class, "data");
        } else if (requestCode == KIsBindDevice) {
            return JsonParser.ev(response.getText(), CustomEVal.class);
        }
        return null;
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object response) {
        if (requestCode == KGetLocationInfo) {
            Response res = (Response) response;
            if (res.isSucceed()) {
                locInfo = (LocationInfo) res.getData();
            }
        } else if (requestCode == KGetHealthHint) {
            Response res = (Response) response;
            if (res.isSucceed()) {
                CustomEVal bean = (CustomEVal) res.getData();
                // A successful reply shows the tip prefixed with a space; a failed reply shows the
                // server error as a toast and leaves the current tip.
                String healthTip = bean.getString(CustomEVal.TCustomEVal.data);

                setHealthTip(" " + healthTip);
            } else {
                ToastUtil.makeToast(res.getError());
            }
        } else if (requestCode == KGetDoctorImAccount) {
            Response res = (Response) response;
            if (res.isSucceed()) {
                // The three doctor fields are always saved, as empty strings when doctorInfo is
                // null, so stale values from an earlier reply are overwritten.
                doctorInfo = (DoctorInfo) res.getData();

                String aiCode = "";
                String userCode = "";
                String userName = "";
                if (doctorInfo != null) {
                    aiCode = doctorInfo.getString(DoctorInfo.TDoctorInfo.aiCode);
                    userCode = doctorInfo.getString(DoctorInfo.TDoctorInfo.userCode);
                    userName = doctorInfo.getString(DoctorInfo.TDoctorInfo.userName);
                }

                Sp.inst().save("ai_doctor_code", aiCode);
                Sp.inst().save("real_doctor_code", userCode);
                Sp.inst().save("doctor_name", userName);

            }
        } else if (requestCode == KIsBindDevice) {
            Response res = (Response) response;
            if (res.isSucceed()) {
                CustomEVal bean = (CustomEVal) res.getData();
                deviceCode = bean.getString(CustomEVal.TCustomEVal.data);
                isBind = TextUtil.isNotEmpty2(deviceCode);

                // The binding label switches between bound and to-bind text based on whether the
                // returned device code is non-empty.
                if (isBind) {
                    mTvBindDevice.setText(getString(R.string.my_device_binded));
                } else {
                    mTvBindDevice.setText(getString(R.string.my_device_to_bind));
                }
            } else {
                ToastUtil.makeToast(res.getError());
            }
        }
    }

    private void refreshView() {
        // The views are null until findViews has run, so a notification arriving earlier is
        // ignored.
        if (mIvLottery == null || mRlReport == null || mLlDoctor == null) return;
        mIvLottery.setVisibility(View.GONE);
        // The points icon is shown only when the user is both logged in and bound.
        if (Profile.inst().isLogin() && Profile.inst().isBinding()) {
            mIvLottery.setVisibility(View.VISIBLE);
        }
        // With the module_hide preference set, the report and online-doctor tiles are hidden; the
        // wake-up tile is also hidden when the app channel equals "huawei" ignoring case, and
        // shown otherwise.
        if (Sp.inst().getBoolean("module_hide", false)) { //模块隐藏时，个人报告、在线医生模块隐藏
            mRlReport.setVisibility(View.GONE);
            mLlDoctor.setVisibility(View.GONE);
            String appChannel = CommonUtils.getAppChannel();
            if (TextUtil.isNotEmpty2(appChannel) && appChannel.equalsIgnoreCase("huawei")) { //华为渠道下 健宝唤医 模块也隐藏
                mLlWakeUp.setVisibility(View.GONE);
            } else {
                mLlWakeUp.setVisibility(View.VISIBLE);
            }
        } else {
            mRlReport.setVisibility(View.VISIBLE);
            mLlDoctor.setVisibility(View.VISIBLE);
            mLlWakeUp.setVisibility(View.VISIBLE);
        }
    }

    private void setHealthTip(String tip) {
        // Clearing the text first ensures the drawable text is built from scratch; an empty tip
        // falls back to the default health tip string with the same leading space.
        mTvHealthTip.setText("");

        if (TextUtil.isEmpty2(tip))
            tip = " " + getString(R.string.health_tip_content);

        UIUtil.setDrawableText(getContext(), mTvHealthTip, tip, R.mipmap.exclamation_point);
    }

    private void updateLoc() {
        // With GPS off, no fix is read and no listener is registered, so currentLoc stays null
        // until the next resume.
        if (!CommonUtils.isGPSEnabled()) {
            return;
        }

        // A cached fix, if any, gets an immediate position lookup; the listener then handles later
        // fixes.
        currentLoc = UserFacade.getInstance().getLocationMgr().getLocation();
        if (currentLoc != null) {
            getLocationInfo();
        }
        UserFacade.getInstance().getLocationMgr().requestLocationUpdate(locChangeListener);
    }

    private class LocChangeListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            // Updates are ignored while the fragment is not visible. The callback's own argument
            // is not used; the location manager's current fix is read instead.
            if (isVisible()) {
                Location loc = UserFacade.getInstance().getLocationMgr().getLocation();

                if (currentLoc == null) {
                    currentLoc = loc;

                    getLocationInfo();
                } else {
                    float[] dis = new float[1];
                    Location.distanceBetween(loc.getLatitude(), loc.getLongitude(), currentLoc.getLatitude(), currentLoc.getLongitude(), dis);
                    // The distance is measured from the last location that triggered a lookup, not
                    // the last fix, so small moves add up. Example: three 20 m steps in one
                    // direction reach 60 m on the third step, which updates currentLoc and sends a
                    // new lookup.
                    if (dis[0] > 50.0f) {
                        currentLoc = loc;

                        //距离超过50米，重新取一次位置信息
                        getLocationInfo();
                    }
                }
            }
        }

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

    private void callUpDoctor() {
        // The resource phone number is the default; a non-empty phone from the loaded doctor info
        // replaces it.
        String phoneNum = getString(R.string.contact_doctor_phone);
        if (doctorInfo != null) {
            String userPhone = doctorInfo.getString(DoctorInfo.TDoctorInfo.userPhone);
            if (TextUtil.isNotEmpty2(userPhone)) {
                phoneNum = userPhone;
            }
        }
        // Dashes and spaces are stripped before dialing, so "12-34 56" becomes "123456".
        phoneNum = phoneNum.replace("-", "").replace(" ", "");
        CommonUtils.call(getActivity(), phoneNum);
    }

    private void getLocationInfo() {
        if (currentLoc != null) {
            // The WGS-84 fix is converted to GCJ-02 before the request; the converted latitude and
            // longitude are passed in that order.
            double[] latLon = CoordinatesConverterUtil.wgs84_gcj02(currentLoc.getLatitude(), currentLoc.getLongitude());
            exeNetworkRequest(KGetLocationInfo, NetFactory.getPositionInfo(latLon[0], latLon[1]));
        }
    }

    private void getHealthHint() {
        exeNetworkRequest(KGetHealthHint, NetFactory.getHealthHint());
    }

    private void getDoctorImAccount() {
        exeNetworkRequest(KGetDoctorImAccount, NetFactory.getDoctorImAccount());
    }

    private void isBindDevice() {
        exeNetworkRequest(KIsBindDevice, NetFactory.isBindDevice());
    }

    /**
     * 弹出去申请权限的对话框
     */
    private void showApplyPermissionHintDlg(final ArrayList<String> permissions, String msg) {
        String title = getString(R.string.remind);
        String noMsg = getString(R.string.cancel);
        String yesMsg = getString(R.string.confirm);

        // Any dialog still showing is dismissed so only one hint dialog exists at a time.
        if (null != applyPermissionDlg) {
            applyPermissionDlg.dismiss();
        }
        applyPermissionDlg = new RequestPermissionHintDialog(getActivity());
        // The dialog cannot be dismissed by back or outside taps, so the user must pick cancel or
        // confirm.
        applyPermissionDlg.setCancelable(false);
        applyPermissionDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        applyPermissionDlg.build(title, msg, noMsg, yesMsg, new RequestPermissionHintDialog.OnPopSelectDialogClick() {
            //取消
            public void OnCancelBtnClicked() {
                applyPermissionDlg.dismiss();
                applyPermissionDlg = null;
            }

            // Confirm dismisses the dialog, clears the reference, and then asks PermissionUtils to
            // request the listed permissions; the tapped action is not retried automatically.
            public void OnConfirmBtnClicked() {
                applyPermissionDlg.dismiss();
                applyPermissionDlg = null;

                //申请所需权限
                PermissionUtils.checkRequiredPermissions(getActivity(), permissions);
            }
        });
        applyPermissionDlg.show();
    }
}
