/*
 * Shows one day's blood pressure as a date label, a normal or abnormal status, and the systolic
 * and diastolic values. The day comes from the intent's "date" extra in milliseconds, or the
 * current time, and is kept in mDate. Choosing a day in the DatePicker updates mDate, and
 * refreshView relabels the date and requests new data. Replies with the id KBloodPressure are
 * parsed into BloodPreInfo, stored in onNetworkSuccess and drawn by refreshDataView, or their
 * error is shown as a toast.
 */
package com.ixtetro.djx.health.activity;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseActivity;
import com.ixtetro.djx.health.model.BloodPreInfo;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.Response;
import com.ixtetro.djx.health.utils.CommonUtils;
import com.ixtetro.djx.health.view.DatePicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;
import lib.network.model.NetworkResponse;

public class BloodPressureDataActivity extends BaseActivity {

    /**
     * Request id used to match the request from getBloodPressureData to both network callbacks.
     */
    private final int KBloodPressure = 654;

    private TextView mTvTitle;
    private TextView mTvDate;
    private TextView mTvBloodPressureStatus;
    private TextView mTvSystolicPressureValue;
    private TextView mTvDiastolicPressureValue;


    /**
     * Latest parsed reading, null until a successful reply. refreshDataView shows zeros and the
     * unknown text while it is null.
     */
    private BloodPreInfo bloodPreInfo;
    /**
     * Starting day: the picker's default and the fallback for a non-positive mDate.
     */
    private Long startTimeMillisToSelect;
    private long mDate;
    private String title;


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

        // A missing extra gives 0 from getLongExtra, which falls back to the current time.
        startTimeMillisToSelect = getIntent().getLongExtra("date", 0);
        if (startTimeMillisToSelect == null || startTimeMillisToSelect <= 0) {
            startTimeMillisToSelect = System.currentTimeMillis();
        }
        mDate = startTimeMillisToSelect;

    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_blood_pressure_data;
    }

    @Override
    public void findViews() {
        mTvTitle = (TextView) findView(R.id.tv_title);
        mTvDate = (TextView) findView(R.id.tv_date);
        mTvBloodPressureStatus = (TextView) findView(R.id.tv_blood_pressure_status);
        mTvSystolicPressureValue = (TextView) findView(R.id.tv_systolic_pressure_statistics);
        mTvDiastolicPressureValue = (TextView) findView(R.id.diastolic_pressure_statistics);


    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.iv_back);
        setOnClickListener(R.id.ll_date);

        if (TextUtil.isNotEmpty2(title)) {
            mTvTitle.setText(title);
        }

        // The date is labelled and requested first, then the values are drawn as zeros until a
        // reply arrives.
        refreshView();
        refreshDataView();

        getBloodPressureData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_date) {
            showDateDialog();
        }
    }

    @Override
    public Object onNetworkResponse(int reqId, NetworkResponse resp) throws Exception {
        if (reqId == KBloodPressure) {
            // The reply's "data" field becomes a BloodPreInfo, which onNetworkSuccess unwraps from
            // a Response.
            return JsonParser.ev(resp.getText(), BloodPreInfo.class, "data");
        }
        return null;
    }

    @Override
    public void onNetworkSuccess(int reqId, Object result) {
        // Closed for every success callback before the id is checked.
        dismissLoadingDialog();

        if (reqId == KBloodPressure) {
            Response bloodPressureResponse = (Response) result;
            if (bloodPressureResponse.isSucceed()) {
                bloodPreInfo = (BloodPreInfo) bloodPressureResponse.getData();
                refreshDataView();
            } else {
                // A failed reply leaves the previous values on screen.
                ToastUtil.makeToast(bloodPressureResponse.getError(), 0);
            }
        }
    }

    /**
     * Shows mDate as month, day and weekday name in the default locale, then requests that day.
     */
    private void refreshView() {
        if (mDate <= 0) {
            mDate = startTimeMillisToSelect;
        }
        Date dateObj = new Date(mDate);
        String date = null;
        DateFormat df;
        df = new SimpleDateFormat("MM月dd日 EEEE");
        try {
            date = df.format(dateObj);
        } catch (Exception e) {
            Log.d(TAG, "dateListener exception = " + e);
        }
        mTvDate.setText(date);
        getBloodPressureData();
    }

    private void refreshDataView() {

        if (bloodPreInfo != null) {
            String normalFlag = bloodPreInfo.getString(BloodPreInfo.TBloodPreInfo.normalFlag);
            // "01" shows the normal text and any other non-empty flag the abnormal text. An empty
            // flag hides the status while keeping its space.
            if (TextUtil.isNotEmpty2(normalFlag)) {
                mTvBloodPressureStatus.setVisibility(View.VISIBLE);
                if ("01".equals(normalFlag)) {
                    mTvBloodPressureStatus.setText(getString(R.string.normal));
                } else {
                    mTvBloodPressureStatus.setText(getString(R.string.abnormal));
                }
            } else {
                mTvBloodPressureStatus.setVisibility(View.INVISIBLE);
            }

            String bloodPreHigh = bloodPreInfo.getString(BloodPreInfo.TBloodPreInfo.bloodPreHigh);
            String bloodPreLow = bloodPreInfo.getString(BloodPreInfo.TBloodPreInfo.bloodPreLow);

            // Each pressure value is shown as received, and "0" replaces an empty value, so both
            // views stay visible in every case.
            if (TextUtil.isNotEmpty2(bloodPreHigh)) {
                mTvSystolicPressureValue.setVisibility(View.VISIBLE);
                mTvSystolicPressureValue.setText(bloodPreHigh);
            }else{
                mTvSystolicPressureValue.setVisibility(View.VISIBLE);
                mTvSystolicPressureValue.setText("0");
            }

            if (TextUtil.isNotEmpty2(bloodPreLow)) {
                mTvDiastolicPressureValue.setVisibility(View.VISIBLE);
                mTvDiastolicPressureValue.setText(bloodPreLow);
            }else{
                mTvDiastolicPressureValue.setVisibility(View.VISIBLE);
                mTvDiastolicPressureValue.setText("0");
            }

        } else {
            // The status text is set to unknown while no reading exists.
            mTvBloodPressureStatus.setVisibility(View.INVISIBLE);
            mTvBloodPressureStatus.setText(getString(R.string.unknown));

            mTvSystolicPressureValue.setVisibility(View.VISIBLE);
            mTvSystolicPressureValue.setText("0");
            mTvDiastolicPressureValue.setVisibility(View.VISIBLE);
            mTvDiastolicPressureValue.setText("0");
        }
        // With no reply yet the status view ends visible showing the unknown text; a reply with
        // an empty normal flag keeps it hidden.
        if (bloodPreInfo == null) {
            mTvBloodPressureStatus.setVisibility(View.VISIBLE);
        }
    }


    private DatePicker.OnDateSetListener dateListener = new DatePicker.OnDateSetListener() {
        @Override
        public void onDateSet(String year, String monthOfYear, String dayOfMonth) {
            // Rebuilds the picked day as year-month-day text and parses it with "yyyy-MM-dd".
            // refreshView then labels it and requests its data.
            String time = year + "-" + monthOfYear + "-" + dayOfMonth;
            long mDateStart = CommonUtils.getMillisecondFromDateTime(time, "yyyy-MM-dd");
            mDate = mDateStart;
            refreshView();
        }
    };

    private void showDateDialog() {
        try {
            // Splits the int as year*10000 + month*100 + day. For example, a remainder of 1231
            // gives month 12 and day 31.
            int date = CommonUtils.getDateAsInt(startTimeMillisToSelect);
            int yearG = date / 10000;
            int month = date - yearG * 10000;
            int monthG = month / 100;
            int day = month - monthG * 100;
            int dayG = day;
            // Once mDate is set, its "yyyy-MM-dd" form replaces the starting day as the picker's
            // default.
            if (mDate > 0) {
                Date dateObj = new Date(mDate);
                String date0 = null;
                DateFormat df;
                df = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    date0 = df.format(dateObj);
                } catch (Exception e) {
                    Log.d(TAG, "showDateDialog exception = " + e);
                }
                if (TextUtil.isNotEmpty2(date0)) {
                    String[] bf = date0.split("-");
                    if (bf != null && bf.length >= 3) {
                        yearG = Integer.parseInt(bf[0]);
                        monthG = Integer.parseInt(bf[1]);
                        dayG = Integer.parseInt(bf[2]);

                    }
                }
            }
            // The picker allows years from 2000 up to the later of the shown year and the current
            // year.
            int maxYear = Math.max(yearG, CommonUtils.getDateAsInt(System.currentTimeMillis()) / 10000);
            DatePicker dp = new DatePicker(this, dateListener, R.style.RoundCornerstyle, yearG, monthG, dayG, 2000, maxYear);

            dp.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {


                }
            });
            dp.show();
        } catch (Exception e) {
            // Errors only reach the log, and no dialog is shown.
            Log.d(TAG, "date exception = " + e);
        }
    }

    private void getBloodPressureData() {
        // Shows the loading dialog, which onNetworkSuccess closes, and requests the detail for
        // mDate under the code "03".
        showLoadingDialog();
        exeNetworkRequest(KBloodPressure, NetFactory.getPersonalHealthDetail("03", mDate));
    }

}
