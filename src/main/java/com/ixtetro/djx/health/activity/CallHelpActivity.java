/*
 * Runs a timed one-tap help request: a short pre-countdown is followed by a main countdown, and at
 * its end a rescue request is submitted with the most recently resolved address and coordinates.
 * Meanwhile updateLocRunnable polls the location manager every second until a fix arrives.
 * LocChangeListener re-resolves the address whenever the device has moved more than one metre.
 * Every fix goes through getLocationInfo, and the server's reply fills locInfo and the address
 * view. The runnables share the handler, step, the two counters and isEnd, and submitCallHelp sets
 * isEnd to stop the location polling. If no address has been resolved when the countdown ends, the
 * activity closes without submitting.
 */
package com.ixtetro.djx.health.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseActivity;
import com.ixtetro.djx.health.biz.impl.UserFacade;
import com.ixtetro.djx.health.dialog.RequestPermissionHintDialog;
import com.ixtetro.djx.health.model.CustomEVal;
import com.ixtetro.djx.health.model.LocationInfo;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.Response;
import com.ixtetro.djx.health.utils.CommonUtils;
import com.ixtetro.djx.health.utils.CoordinatesConverterUtil;
import com.ixtetro.djx.health.utils.PermissionUtils;

import java.util.ArrayList;

import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;
import lib.network.model.NetworkResponse;

/**
 * 一键求助界面
 */
public class CallHelpActivity extends BaseActivity  {

    /**
     * Action ids tag each request so that onNetworkResponse and onNetworkSuccess can route its
     * reply; the two values must stay distinct.
     */
    private final int KGetLocationInfo = 201;
    private final int KSubmitRescue = 202;

    private LocationInfo locInfo;
    /**
     * Countdown phase: 1 during the pre-countdown and 2 once the main countdown runs;
     * startHelpProcess only starts the sequence while it is 1.
     */
    private int step = 1;
    private TextView mTvTitle;
    private TextView mTvName;
    private TextView mTvAddress;
    private TextView mTvStartState;
    private TextView mTvCountDown;
    private TextView mTvHint;

    private Handler mHandler;
    /**
     * Last accepted device fix. LocChangeListener measures new fixes against it, and
     * updateLocRunnable stops polling once it is set.
     */
    private Location currentLoc;
    private LocChangeListener locChangeListener;

    private String title;
    /**
     * Seconds in the pre-countdown and in the main countdown. Each runnable decrements its counter
     * once a second, so with 3 and 5 the rescue is submitted about 8 seconds after
     * startHelpProcess.
     */
    private int beforeRecLen = 3;
    private int recLen = 5;
    /**
     * Set by submitCallHelp so that updateLocRunnable stops rescheduling itself.
     */
    private boolean isEnd = false;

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
        step = 1;
        isEnd = false;
        // setViewsValue posts all the runnables on this handler, so initData must run before it.
        mHandler = new Handler();
        locChangeListener = new LocChangeListener();
    }

    @Override
    public void initTitleBar() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_call_help;
    }

    @Override
    public void findViews() {
        mTvTitle = (TextView) findView(R.id.tv_title);
        mTvName = (TextView) findView(R.id.tv_name);
        mTvAddress = (TextView) findView(R.id.tv_address);
        mTvStartState = (TextView) findView(R.id.tv_start_state);
        mTvCountDown = (TextView) findView(R.id.tv_count_down);
        mTvHint = (TextView) findView(R.id.tv_order_hint);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.iv_back);
        if (TextUtil.isNotEmpty2(title)) {
            mTvTitle.setText(title);
        }

        String userName = Profile.inst().getUserName();
        if (TextUtil.isEmpty2(userName)) {
            userName = getString(R.string.user_name_null);
        }
        mTvName.setText(userName);

        // Shows the waiting placeholder until an address has been resolved.
        refreshAddressView();

        checkCallPermission();

        // The first location poll runs after 100 ms; updateLocRunnable then reschedules itself.
        mHandler.postDelayed(updateLocRunnable, 100L);

        startHelpProcess();
    }

    @Override
    protected void onDestroy() {
        // Releases the location manager, which updateLoc registers for updates.
        UserFacade.getInstance().getLocationMgr().cleanup();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public Object onNetworkResponse(int actionId, NetworkResponse response) throws Exception {
        switch (actionId) {
            case KGetLocationInfo:
                // The location reply is parsed from its "data" field into LocationInfo, while the
                // rescue reply is parsed whole into CustomEVal.
                return JsonParser.ev(response.getText(), LocationInfo.class, "data");
            case KSubmitRescue:
                return JsonParser.ev(response.getText(), CustomEVal.class);
        }
        return null;
    }

    @Override
    public void onNetworkSuccess(int actionId, Object data) {
        switch (actionId) {
            case KGetLocationInfo: {
                Response<LocationInfo> response = (Response<LocationInfo>) data;
                // A failed address lookup is ignored and locInfo keeps its previous value, so a
                // later fix can still fill it in.
                if (response.isSucceed()) {
                    locInfo = response.getData();
                    refreshAddressView();
                } else {
                    return;
                }
            }
            break;
            case KSubmitRescue: {
                Response<CustomEVal> response = (Response<CustomEVal>) data;
                // On success the screen closes. On failure the error is shown and the screen stays
                // open, even though the countdown has already finished.
                if (response.isSucceed()) {
                    ToastUtil.makeToast(getString(R.string.confirm_ok), Toast.LENGTH_LONG);
                    finish();
                } else {
                    ToastUtil.makeToast(response.getError(), Toast.LENGTH_LONG);
                    return;
                }
            }
            break;
        }
    }

    Runnable beforeCountDownRunnable = new Runnable(){
        @Override
        public void run() {
            step = 1;
            // Trace: the first run at 1 s takes the counter from 3 to 2, then to 1, then to 0 at 3
            // s. At that point the label switches to the start text and countDownRunnable takes
            // over one second later.
            beforeRecLen--;
            if (!isFinishing()) {
                mTvHint.setVisibility(View.VISIBLE);
                mTvHint.setText(getString(R.string.one_click_help_order_hint_one));

                mTvStartState.setText(Html.fromHtml(getString(R.string.one_click_help_count_down, "" + beforeRecLen)));
            }

            if (beforeRecLen <= 0) {
                if (!isFinishing()) {
                    mTvStartState.setText(getString(R.string.one_click_help_turn_start));
                    mTvCountDown.setText("" + recLen);

                    mTvHint.setVisibility(View.VISIBLE);
                    mTvHint.setText(getString(R.string.one_click_help_order_hint_one));

                    // countDownRunnable is only posted while the activity is still open, so
                    // closing during the pre-countdown ends the sequence here.
                    mHandler.postDelayed(countDownRunnable, 1000L);
                }
                return;
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    Runnable countDownRunnable = new Runnable(){
        @Override
        public void run() {
            step = 2;
            // Starting from 5, the display shows 4, 3, 2, 1 and 0 at one-second steps, and the
            // rescue is submitted when it reaches 0.
            recLen--;
            if (mTvCountDown != null) {
                mTvCountDown.setText("" + recLen);
            }
            if (recLen <= 0) {
                if (!isFinishing()) {
                    mTvStartState.setText(getString(R.string.one_click_help_starting));
                    mTvCountDown.setText("" + recLen);

                    mTvHint.setVisibility(View.VISIBLE);
                    mTvHint.setText(getString(R.string.one_click_help_order_hint_two));

                    // The rescue is submitted only if the activity is not finishing.
                    submitCallHelp();
                }
                return;
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    Runnable updateLocRunnable = new Runnable(){
        @Override
        public void run() {
            updateLoc();

            // Polling repeats every second until a fix is obtained, the rescue is submitted or the
            // activity is closing.
            if (!isEnd && !isFinishing() && currentLoc == null && mHandler != null) {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    private void startHelpProcess() {
        if (step == 1) {
            if (mTvStartState != null) {
                // The starting value of the counter is shown right away, because the first tick
                // comes only one second later.
                mTvStartState.setText(Html.fromHtml(getString(R.string.one_click_help_count_down, "" + beforeRecLen)));
            }
            mHandler.postDelayed(beforeCountDownRunnable, 1000);
        }
    }

    private void submitCallHelp() {
        // isEnd is set first so that location polling stops even when the submission is abandoned
        // below.
        isEnd = true;
        // The permission hint is closed so that it does not stay over the result.
        if (requestPermissionDlg != null) {
            requestPermissionDlg.dismiss();
        }
        String address = "";
        if (locInfo != null) {
            address = locInfo.getString(LocationInfo.TLocationInfo.address);
        }
        // With no resolved address, either because no reply has arrived or because its address
        // field is empty, no request is sent. A failure toast is shown and the screen closes.
        if (TextUtil.isEmpty2(address)) {
            showToast("位置信息获取失败，一键救援启动失败！");
            finish();
            return;
        }
        // The coordinates come from the server's LocationInfo reply rather than from currentLoc,
        // so they belong to the submitted address.
        Double lat = null;
        Double lng = null;
        if (locInfo != null) {
            lat = locInfo.getDouble(LocationInfo.TLocationInfo.latitude);
            lng = locInfo.getDouble(LocationInfo.TLocationInfo.longitude);
        }
        exeNetworkRequest(KSubmitRescue, NetFactory.submitRescue(lat, lng, address));
    }

    public void checkCallPermission() {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        // The hint dialog appears only when PermissionUtils.checkPermissions returns true for the
        // coarse and fine location pair.
        boolean result = PermissionUtils.checkPermissions(this, permissions);
        if (result) {
            showRequestPermissionHintDlg(permissions);
        }
    }

    private RequestPermissionHintDialog requestPermissionDlg;

    private void showRequestPermissionHintDlg(final ArrayList<String> permissions) {
        if (requestPermissionDlg != null) {
            requestPermissionDlg.dismiss();
        }
        requestPermissionDlg = new RequestPermissionHintDialog(CallHelpActivity.this);
        // The dialog is not cancelable, so it closes only through one of its two buttons or
        // through submitCallHelp.
        requestPermissionDlg.setCancelable(false);
        requestPermissionDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        requestPermissionDlg.build(getString(R.string.remind), getString(R.string.request_call_help_permission_hint),
                getString(R.string.cancel), getString(R.string.confirm), new RequestPermissionHintDialog.OnPopSelectDialogClick() {

            @Override
            public void OnCancelBtnClicked() {
                // Both buttons dismiss the dialog and clear the field, so submitCallHelp will not
                // dismiss it a second time.
                requestPermissionDlg.dismiss();
                requestPermissionDlg = null;
            }

            @Override
            public void OnConfirmBtnClicked() {
                requestPermissionDlg.dismiss();
                requestPermissionDlg = null;
                // Confirm passes the same two permissions on to
                // PermissionUtils.checkRequiredPermissions.
                PermissionUtils.checkRequiredPermissions(CallHelpActivity.this, permissions);
            }
        });
        requestPermissionDlg.show();
    }

    private void refreshAddressView() {
        // The update is wrapped in runOnUIThread so that network callbacks and setViewsValue can
        // both call it.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                String address = getString(R.string.locate_waiting);
                if (locInfo != null && TextUtil.isNotEmpty2(locInfo.getString(LocationInfo.TLocationInfo.address))) {
                    address = locInfo.getString(LocationInfo.TLocationInfo.address);
                }
                if (mTvAddress != null) {
                    mTvAddress.setText(getString(R.string.release_location, address));
                }
            }
        });
    }

    private void updateLoc() {
        // Nothing happens while GPS is off; updateLocRunnable keeps retrying every second.
        if (CommonUtils.isGPSEnabled()) {
            // A cached fix is resolved at once. The listener is registered on every poll either
            // way, so later fixes are still caught.
            currentLoc = UserFacade.getInstance().getLocationMgr().getLocation();
            if (currentLoc != null) {
                getLocationInfo();
            }
            UserFacade.getInstance().getLocationMgr().requestLocationUpdate(locChangeListener);
        }
    }

    private class LocChangeListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            if (!isFinishing()) {
                // The fix is read back from the location manager instead of being taken from the
                // callback argument.
                Location loc = UserFacade.getInstance().getLocationMgr().getLocation();
                if (currentLoc == null) {
                    currentLoc = loc;
                    getLocationInfo();
                } else {
                    float[] results = new float[1];
                    Location.distanceBetween(loc.getLatitude(), loc.getLongitude(),
                            currentLoc.getLatitude(), currentLoc.getLongitude(), results);

                    // distanceBetween writes the distance in metres into results[0]. A fix is
                    // re-resolved only after a move of more than 1 m; a 0.6 m move, for example,
                    // keeps the old fix and sends no request.
                    boolean update = results[0] > 1;
                    if (update) {
                        currentLoc = loc;
                        getLocationInfo();
                    }
                }
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {
        }

        @Override
        public void onProviderDisabled(String s) {
        }
    }

    private void getLocationInfo() {
        if (currentLoc != null) {
            // The fix passes through CoordinatesConverterUtil.wgs84_gcj02 before the lookup, and
            // the returned pair is passed on in the same order.
            double locs[] = CoordinatesConverterUtil.wgs84_gcj02(currentLoc.getLatitude(), currentLoc.getLongitude());
            exeNetworkRequest(KGetLocationInfo, NetFactory.getPositionInfo(locs[0], locs[1]));
        }
    }


}
