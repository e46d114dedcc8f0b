/*
 * Shows one day's blood-oxygen reading as a date label, a percentage, a normal or abnormal status
 * and a gauge pointer. The day starts from the intent's "date" extra in milliseconds, or the
 * current time, and mDate then holds the chosen day. refreshView labels the date and requests that
 * day's data, and choosing a day in the DatePicker sets mDate and calls refreshView again. Replies
 * carry the id KBloodOxygen: onNetworkResponse parses them into BloodOxygenInfo, and
 * onNetworkSuccess stores the result and redraws it through refreshDataView, or shows the error as
 * a toast.
 */
package com.ixtetro.djx.health.activity;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseActivity;
import com.ixtetro.djx.health.model.BloodOxygenInfo;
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

public class BloodOxygenDataActivity extends BaseActivity {

    /**
     * Request id that ties the request sent in getBloodOxygenData to both network callbacks.
     */
    private final int KBloodOxygen = 652;

    private TextView mTvTitle;
    private TextView mTvDate;
    private TextView mTvOxygenPre;
    private TextView mTvOxygenStatus;
    private TextView mTvOxygenInterval;
    private ImageView mIvOxygenPointer;

    /**
     * Last parsed reading. It is null until the first successful reply, and refreshDataView draws
     * the unknown state while it is null.
     */
    private BloodOxygenInfo bloodOxygenInfo;
    /**
     * Starting day in epoch milliseconds. It also sets the picker's default and is the fallback
     * whenever mDate is not positive.
     */
    private Long startTimeMillisToSelect;
    /**
     * Chosen day in epoch milliseconds, shown in the date label and sent with every request.
     */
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

        // getLongExtra returns 0 when the extra is missing, so 0 or a negative value falls back to
        // the current time.
        startTimeMillisToSelect = getIntent().getLongExtra("date", 0);
        if (startTimeMillisToSelect == null || startTimeMillisToSelect <= 0) {
            startTimeMillisToSelect = System.currentTimeMillis();
        }
        mDate = startTimeMillisToSelect;

    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_blood_oxygen_data;
    }

    @Override
    public void findViews() {
        mTvTitle = (TextView) findView(R.id.tv_title);
        mTvDate = (TextView) findView(R.id.tv_date);
        mIvOxygenPointer = (ImageView) findView(R.id.iv_oxygen_pointer);
        mTvOxygenStatus = (TextView) findView(R.id.tv_oxygen_saturation_status);
        mTvOxygenInterval = (TextView) findView(R.id.tv_oxygen_saturation_interval);
        mTvOxygenPre = (TextView) findView(R.id.tv_oxygen_saturation_per);


    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.iv_back);
        setOnClickListener(R.id.ll_date);

        if (TextUtil.isNotEmpty2(title)) {
            mTvTitle.setText(title);
        }

        // refreshView labels the date and sends a request, while refreshDataView draws the state
        // for no reply before any answer arrives.
        refreshView();
        refreshDataView();

        getBloodOxygenData();
    }

    @Override
    public void initTitleBar() {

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
        if (reqId == KBloodOxygen) {
            // Reads the "data" field of the reply into a BloodOxygenInfo. onNetworkSuccess then
            // receives the result as a Response.
            return JsonParser.ev(resp.getText(), BloodOxygenInfo.class, "data");
        }
        return null;
    }

    @Override
    public void onNetworkSuccess(int reqId, Object result) {
        // Closes the dialog opened by getBloodOxygenData for every success callback, whatever its
        // id.
        dismissLoadingDialog();

        if (reqId == KBloodOxygen) {
            Response bo2Response = (Response) result;
            if (bo2Response.isSucceed()) {
                bloodOxygenInfo = (BloodOxygenInfo) bo2Response.getData();
                refreshDataView();
            } else {
                // On failure, bloodOxygenInfo and the views keep the previous reading.
                ToastUtil.makeToast(bo2Response.getError(), 0);
            }
        }
    }

    /**
     * Formats mDate as two-digit month, two-digit day and the full weekday name in the default
     * locale, shows it, then requests that day's data.
     */
    private void refreshView(){
        // mDate is only non-positive if the picker gave such a value. In that case the starting
        // day is used again.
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
        getBloodOxygenData();
    }

    /**
     * 刷新血氧饱和度界面
     */
    private void refreshDataView(){

        // A missing percentage shows as "0%" instead of hiding the view.
        if (bloodOxygenInfo != null){
            String normalFlag = bloodOxygenInfo.getString(BloodOxygenInfo.TBloodOxygenInfo.normalFlag);
            String bloodOxygen = bloodOxygenInfo.getString(BloodOxygenInfo.TBloodOxygenInfo.bloodOxygen);

            if (TextUtil.isNotEmpty2(bloodOxygen)) {
                mTvOxygenPre.setVisibility(View.VISIBLE);
                mTvOxygenPre.setText(bloodOxygen+"%");
            }else{
                mTvOxygenPre.setVisibility(View.VISIBLE);
                mTvOxygenPre.setText("0%");
            }

            if (TextUtil.isNotEmpty2(normalFlag)) {
                mTvOxygenStatus.setVisibility(View.VISIBLE);
                mTvOxygenInterval.setVisibility(View.VISIBLE);

                // Only the flag "01" counts as normal and resets the pointer to 0 degrees. Any
                // other non-empty flag counts as abnormal.
                if ("01".equals(normalFlag)){
                    mTvOxygenStatus.setText(getString(R.string.normal));
                    mTvOxygenInterval.setText(getString(R.string.normal));
                    mIvOxygenPointer.setRotation(0);
                }else {
                    mTvOxygenStatus.setText(getString(R.string.abnormal));
                    mTvOxygenInterval.setText(getString(R.string.abnormal));
                    // An abnormal reading turns the pointer to -45 degrees below 85 and to 45
                    // degrees above 100. For example "82" gives -45 and "101" gives 45, while a
                    // value from 85 to 100 leaves the rotation unchanged.
                    if ( TextUtil.isNotEmpty2(bloodOxygen)) {
                        // bloodOxygen may carry a "%" and a decimal part; "96.5" is parsed as 96.5.
                        float bloodOxygenInt = Float.parseFloat(bloodOxygen.replace("%", ""));
                        if (bloodOxygenInt < 85){
                            mIvOxygenPointer.setRotation(-45);
                        }else if (bloodOxygenInt > 100){
                            mIvOxygenPointer.setRotation(45);
                        }
                    }
                }
            }else {
                // INVISIBLE rather than GONE, so both views keep their space in the layout.
                mTvOxygenStatus.setVisibility(View.INVISIBLE);
                mTvOxygenInterval.setVisibility(View.INVISIBLE);
            }
        }else {
            // No reply yet: the screen shows "0%", the unknown text and a centred pointer, and the
            // status and interval visibility are left as they were.
            mTvOxygenPre.setVisibility(View.VISIBLE);
            mTvOxygenPre.setText("0%");
            mTvOxygenStatus.setText(getString(R.string.unknown));
            mTvOxygenInterval.setText(getString(R.string.unknown));
            mIvOxygenPointer.setRotation(0);
        }
    }

    private DatePicker.OnDateSetListener dateListener = new DatePicker.OnDateSetListener()
    {
        @Override
        public void onDateSet(String year, String monthOfYear, String dayOfMonth)
        {
            // Joins the picker's strings as year-month-day and parses them with "yyyy-MM-dd".
            // refreshView then labels that day and requests it, and a non-positive result falls
            // back to the starting day.
            String time = year + "-" + monthOfYear + "-" + dayOfMonth;
            long mDateStart = CommonUtils.getMillisecondFromDateTime(time, "yyyy-MM-dd");
            mDate = mDateStart;
            refreshView();
        }
    };

    private void showDateDialog()
    {
        try
        {
            // The value is read as year*10000 + month*100 + day. For example, a remainder of 1231
            // after removing the year gives month 1231/100 = 12 and day 1231 - 1200 = 31.
            int date = CommonUtils.getDateAsInt(startTimeMillisToSelect);
            int yearG = date / 10000;
            int month = date - yearG * 10000;
            int monthG = month / 100;
            int day = month - monthG * 100;
            int dayG = day;
            // Once a day is set, the picker opens on mDate instead of the starting day. The
            // formatted "yyyy-MM-dd" string is split back into year, month and day.
            if(mDate > 0)
            {
                Date dateObj = new Date(mDate);
                String date0 = null;
                DateFormat df;
                df = new SimpleDateFormat("yyyy-MM-dd");
                try
                {
                    date0 = df.format(dateObj);
                } catch (Exception e)
                {
                    Log.d(TAG, "showDateDialog exception = " + e);
                }
                if (TextUtil.isNotEmpty2(date0))
                {
                    String[] bf = date0.split("-");
                    if (bf != null && bf.length >= 3)
                    {
                        yearG = Integer.parseInt(bf[0]);
                        monthG = Integer.parseInt(bf[1]);
                        dayG = Integer.parseInt(bf[2]);

                    }
                }
            }
            // The top year is the later of the shown year and the current year, so the range
            // always includes the year shown. The bottom year is fixed at 2000.
            int maxYear = Math.max(yearG, CommonUtils.getDateAsInt(System.currentTimeMillis()) / 10000);
            DatePicker dp = new DatePicker(this, dateListener, R.style.RoundCornerstyle, yearG, monthG, dayG, 2000, maxYear);

            dp.setOnDismissListener(new DialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface dialog)
                {


                }
            });
            dp.show();
        }catch (Exception e)
        {
            // Any failure while building or showing the picker is only logged, and no dialog
            // appears.
            Log.d(TAG, "date exception = " + e);
        }
    }


    private void getBloodOxygenData() {
        // The loading dialog shown here is closed in onNetworkSuccess. The request asks for the
        // detail of mDate under the code "01".
        showLoadingDialog();
        exeNetworkRequest(KBloodOxygen, NetFactory.getPersonalHealthDetail("01", mDate));
    }

}
