/*
 * Shows the signed-in user's medical report status for one chosen year and, once the report is
 * out, its analysis. On each resume the status is reset to "00", the screen is drawn, and the
 * upload status is requested. The reply sets reportStatus, and refreshView then picks which panel
 * to show. Status "04" sends a second request for the analysis, whose reply fills the score, the
 * leaf rating and the abnormal list. Picking a year in the dialog, or a successful analysis
 * request, asks for the status again. All three requests share the year field and show a loading
 * dialog, which onNetworkSuccess dismisses.
 */
package com.ixtetro.djx.health.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseActivity;
import com.ixtetro.djx.health.adapter.ReportAbnormalItemAdapter;
import com.ixtetro.djx.health.dialog.MyListDialog;
import com.ixtetro.djx.health.model.CustomEVal;
import com.ixtetro.djx.health.model.DlgListItem;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.model.ReportAbnormalListItem;
import com.ixtetro.djx.health.model.ReportAnalysisInfo;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.Response;
import com.ixtetro.djx.health.view.MyListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;
import lib.network.model.NetworkResponse;

/**
 * 上传我的医检报告
 */
public class MedicalReportActivity extends BaseActivity {
    private ScrollView mScrollView;
    private TextView mTvReportTitle;
    private TextView mTvSyncStatus;
    private MyListView mLtvAbnormal;//异常数据
    private RelativeLayout mRlReportToUpload;
    private RelativeLayout mRlReportToAnalysis;
    private RelativeLayout mRlReportInAnalysis;
    private TextView mTvAnalysisReport;
    private TextView mTvScore;
    private TextView mTvHealthRating;
    private TextView mTvExceedCrowd;
    private ImageView mIvRating1;
    private ImageView mIvRating2;
    private ImageView mIvRating3;
    private ImageView mIvRating4;
    private ImageView mIvRating5;
    private TextView mTvUpdateTime;

    /**
     * Status code from the server. Only "00" to "04" change which panel refreshView shows; any
     * other code leaves the panels as they were.
     */
    private String reportStatus = "00";
    private ReportAbnormalItemAdapter listAdapter;
    /**
     * Rows for the abnormal list, read from analysisInfo. It stays null until the first analysis
     * reply arrives.
     */
    private List<ReportAbnormalListItem> listDataAbnormal;
    private TextView tvYear;

    private MyListDialog yearDlg;
    private List<DlgListItem> yearListData;
    /**
     * Year sent with every request. It is 0 until initData sets the current year; refreshYearView
     * shows a prompt for 0 or less.
     */
    private int year = 0;
    private ReportAnalysisInfo analysisInfo;

    /**
     * Request codes that route replies in onNetworkResponse and onNetworkSuccess, so each one must
     * be unique.
     */
    private static final int KGetReportUploadStatus = 651;
    private static final int KGetReportUnscramble = 652;
    private static final int KToAnalysisReport = 653;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initTitleBar() {

    }

    @Override
    public void initData() {
        year = Calendar.getInstance().get(Calendar.YEAR);//默认年份为最近年份
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to "00" before drawing shows the upload panel while the status request is
        // pending, instead of the panel left from the last visit.
        reportStatus = "00"; refreshView();
        getReportUploadStatus();//查询报告上传情况
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_medical_report;
    }

    @Override
    public void findViews() {
        mTvReportTitle = (TextView) findView(R.id.tv_report_title);
        mTvSyncStatus = (TextView) findView(R.id.tv_sync_status);
        mLtvAbnormal = (MyListView) findView(R.id.ltv_abnormal);
        tvYear = (TextView) findView(R.id.tv_year);

        mScrollView = (ScrollView) findView(R.id.scrollView);

        //分析报告相关
        mRlReportToUpload = (RelativeLayout) findView(R.id.rl_report_to_upload);
        mRlReportToAnalysis = (RelativeLayout) findView(R.id.rl_report_to_analysis);
        mRlReportInAnalysis = (RelativeLayout) findView(R.id.rl_report_in_analysis);
        mTvAnalysisReport = (TextView) findView(R.id.tv_to_analysis_report);
        mTvScore = (TextView) findView(R.id.tv_report_score);
        mTvHealthRating = (TextView) findView(R.id.tv_health_rating);
        mTvExceedCrowd = (TextView) findView(R.id.tv_exceed_crowd);
        mIvRating1 = (ImageView) findView(R.id.iv_rating_1);
        mIvRating2 = (ImageView) findView(R.id.iv_rating_2);
        mIvRating3 = (ImageView) findView(R.id.iv_rating_3);
        mIvRating4 = (ImageView) findView(R.id.iv_rating_4);
        mIvRating5 = (ImageView) findView(R.id.iv_rating_5);
        mTvUpdateTime = (TextView) findView(R.id.tv_update_time);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.iv_back);
        setOnClickListener(R.id.iv_upload);
        setOnClickListener(R.id.rl_report_title);
        setOnClickListener(R.id.tv_to_analysis_report);
        setOnClickListener(R.id.tv_year);

        mTvReportTitle.setText(getString(R.string.my_medical_report_upload));

        //初始化适配器
        listAdapter = new ReportAbnormalItemAdapter();
        //绑定适配器
        mLtvAbnormal.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_upload || id == R.id.rl_report_title) {
            startActivity(new Intent(this, MedicalReportListActivity.class));
        } else if (id == R.id.tv_year) {
            showYearDlg();
        } else if (id == R.id.tv_to_analysis_report) {
            toAnalysisReport();
        }
    }

    @Override
    public Object onNetworkResponse(int reqCode, NetworkResponse response) throws Exception {
        if (reqCode == KGetReportUploadStatus) {
            return JsonParser.ev(response.getText(), CustomEVal.class);
        } else if (reqCode == KGetReportUnscramble) {
            return JsonParser.ev(response.getText(), ReportAnalysisInfo.class, "data");
        } else if (reqCode == KToAnalysisReport) {
            return JsonParser.ev(response.getText(), CustomEVal.class);
        }
        return null;
    }

    @Override
    public void onNetworkSuccess(int reqCode, Object data) {
        if (reqCode == KGetReportUploadStatus) {
            dismissLoadingDialog();
            // The object built in onNetworkResponse for this code is treated as a Response.
            Response repResult = (Response) data;
            if (repResult.isSucceed()) {
                CustomEVal ev = (CustomEVal) repResult.getData();
                reportStatus = ev.getString(CustomEVal.TCustomEVal.data);//报告上传状态 00=基础 01=已预约 02=已上传 03=解读中 04=出报告
                // A status of "04" makes refreshView send the analysis request, so this can lead
                // to a second network call.
                refreshView();
            } else {
                ToastUtil.makeToast(repResult.getError());
            }
        } else if (reqCode == KGetReportUnscramble) {
            dismissLoadingDialog();
            Response repResult = (Response) data;
            if (repResult.isSucceed()) {
                analysisInfo = (ReportAnalysisInfo) repResult.getData();
                refreshListViewData();
            } else {
                ToastUtil.makeToast(repResult.getError());
            }
        } else if (reqCode == KToAnalysisReport) {
            dismissLoadingDialog();
            Response repResult = (Response) data;
            if (repResult.isSucceed()) {
                // Asking for the status again lets refreshView switch to whatever panel the new
                // status selects, for example "03" while the report is being analysed.
                getReportUploadStatus();//查询报告上传情况
            } else {
                ToastUtil.makeToast(repResult.getError());
            }
        }
    }

    private void refreshYearView() {
        // Year 0 or less (the value before initData runs) shows the select-year prompt instead of
        // a number.
        if (year <= 0) {
            tvYear.setText(getString(R.string.select_year));
        } else {
            tvYear.setText(year + "");
        }
    }

    private void refreshView() {
        //查询状态并更新界面
        refreshYearView();
        // A switch on a null String throws NullPointerException, so a status that
        // TextUtil.isEmpty2 treats as empty becomes "00" first.
        if(TextUtil.isEmpty2(reportStatus)) reportStatus = "00";
        // Each known code shows at most one of the three panels and hides the scroll view. The
        // scroll view only appears through refreshListViewData.
        switch (reportStatus) {
            case "00"://00=基础
            case "01"://已预约
            {//未同步
                mTvSyncStatus.setText(getString(R.string.not_sync));
                mTvSyncStatus.setBackgroundResource(R.drawable.red_round_corner_bg);
                mRlReportToUpload.setVisibility(View.VISIBLE);
                mRlReportToAnalysis.setVisibility(View.GONE);
                mRlReportInAnalysis.setVisibility(View.GONE);
                mScrollView.setVisibility(View.GONE);
            }
                break;
            case "02": //02=已上传
            {//已同步
                mTvSyncStatus.setText(getString(R.string.uploaded_sync));
                mTvSyncStatus.setBackgroundResource(R.drawable.green_round_corner_bg);
                mRlReportToUpload.setVisibility(View.GONE);
                mRlReportToAnalysis.setVisibility(View.VISIBLE);
                mRlReportInAnalysis.setVisibility(View.GONE);
                mScrollView.setVisibility(View.GONE);
            }
                break;
            case "03"://03=解读中
            {//已同步
                mTvSyncStatus.setText(getString(R.string.uploaded_sync));
                mTvSyncStatus.setBackgroundResource(R.drawable.green_round_corner_bg);
                mRlReportToUpload.setVisibility(View.GONE);
                mRlReportToAnalysis.setVisibility(View.GONE);
                mRlReportInAnalysis.setVisibility(View.VISIBLE);
                mScrollView.setVisibility(View.GONE);
            }
                break;
            case "04"://04=出报告
            {//已同步
                mTvSyncStatus.setText(getString(R.string.uploaded_sync));
                mTvSyncStatus.setBackgroundResource(R.drawable.green_round_corner_bg);
                mRlReportToUpload.setVisibility(View.GONE);
                mRlReportToAnalysis.setVisibility(View.GONE);
                mRlReportInAnalysis.setVisibility(View.GONE);
                // For "04" every panel stays hidden; the analysis reply then shows the scroll view
                // with the results.
                mScrollView.setVisibility(View.GONE);
                getReportUnscramble();//查询报告解读
            }
                break;
        }
    }

    /** 更新数据列表 */
    private void refreshListViewData() {
        // The scroll view is shown even when analysisInfo is null; in that case only the abnormal
        // list part below runs.
        mScrollView.setVisibility(View.VISIBLE);
        //更新异常列表
        if (analysisInfo != null) {
            listDataAbnormal = analysisInfo.getList(ReportAnalysisInfo.TReportAnalysisInfo.unscrambleResps);
            String score = analysisInfo.getString(ReportAnalysisInfo.TReportAnalysisInfo.score);
            String crowd = analysisInfo.getString(ReportAnalysisInfo.TReportAnalysisInfo.crowd);
            Integer leafNum = analysisInfo.getInteger(ReportAnalysisInfo.TReportAnalysisInfo.leafNum);
            String healthRating = analysisInfo.getString(ReportAnalysisInfo.TReportAnalysisInfo.healthRating);
            String createTime = analysisInfo.getString(ReportAnalysisInfo.TReportAnalysisInfo.createTime);
            mTvScore.setText(score);
            mTvExceedCrowd.setText(crowd);
            mTvHealthRating.setText(healthRating);
            // createTime is put into the update_time string resource as its format argument.
            mTvUpdateTime.setText(getString(R.string.update_time, createTime));
            // leafNum 0 to 5 fills that many images from the left with leaves and grays the rest.
            // For example, 3 sets images 1 to 3 to leaves and 4 to 5 to leaves_gray. A null value,
            // or one outside 0 to 5, leaves the images unchanged.
            if (leafNum != null) {
                switch (leafNum) {
                    case 5:
                        mIvRating1.setImageResource(R.mipmap.leaves);
                        mIvRating2.setImageResource(R.mipmap.leaves);
                        mIvRating3.setImageResource(R.mipmap.leaves);
                        mIvRating4.setImageResource(R.mipmap.leaves);
                        mIvRating5.setImageResource(R.mipmap.leaves);
                        break;
                    case 4:
                        mIvRating1.setImageResource(R.mipmap.leaves);
                        mIvRating2.setImageResource(R.mipmap.leaves);
                        mIvRating3.setImageResource(R.mipmap.leaves);
                        mIvRating4.setImageResource(R.mipmap.leaves);
                        mIvRating5.setImageResource(R.mipmap.leaves_gray);
                        break;
                    case 3:
                        mIvRating1.setImageResource(R.mipmap.leaves);
                        mIvRating2.setImageResource(R.mipmap.leaves);
                        mIvRating3.setImageResource(R.mipmap.leaves);
                        mIvRating4.setImageResource(R.mipmap.leaves_gray);
                        mIvRating5.setImageResource(R.mipmap.leaves_gray);
                        break;
                    case 2:
                        mIvRating1.setImageResource(R.mipmap.leaves);
                        mIvRating2.setImageResource(R.mipmap.leaves);
                        mIvRating3.setImageResource(R.mipmap.leaves_gray);
                        mIvRating4.setImageResource(R.mipmap.leaves_gray);
                        mIvRating5.setImageResource(R.mipmap.leaves_gray);
                        break;
                    case 1:
                        mIvRating1.setImageResource(R.mipmap.leaves);
                        mIvRating2.setImageResource(R.mipmap.leaves_gray);
                        mIvRating3.setImageResource(R.mipmap.leaves_gray);
                        mIvRating4.setImageResource(R.mipmap.leaves_gray);
                        mIvRating5.setImageResource(R.mipmap.leaves_gray);
                        break;
                    case 0:
                        mIvRating1.setImageResource(R.mipmap.leaves_gray);
                        mIvRating2.setImageResource(R.mipmap.leaves_gray);
                        mIvRating3.setImageResource(R.mipmap.leaves_gray);
                        mIvRating4.setImageResource(R.mipmap.leaves_gray);
                        mIvRating5.setImageResource(R.mipmap.leaves_gray);
                        break;
                }
            }
        }
        // A missing list counts as empty. The abnormal list is hidden when it has no items, and the
        // adapter is still given the same list.
        if(listDataAbnormal == null) listDataAbnormal = new ArrayList<>();
        if(listDataAbnormal.size()>0)mLtvAbnormal.setVisibility(View.VISIBLE);
        else mLtvAbnormal.setVisibility(View.GONE);
        listAdapter.setData(listDataAbnormal);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * 显示年份选择
     */
    private void showYearDlg() {
        // Closes a dialog that is still showing before a new one is built, so two year dialogs
        // never stack.
        if(yearDlg != null && yearDlg.isShowing()) yearDlg.dismiss();

        //先初始化基础数据
        if(yearListData == null || yearListData.size() == 0) {
            yearListData = new ArrayList<>();
            int maxYear = Calendar.getInstance().get(Calendar.YEAR);
            for (int i = 0; i < 6; i++) {
                DlgListItem dlgListItem = new DlgListItem();
                dlgListItem.setId(i);
                dlgListItem.setCode((maxYear - i) + "");
                dlgListItem.setTitle((maxYear - i) +"年");
                yearListData.add(dlgListItem);
            }
        }

        //根据已选择内容设置勾选
        for (DlgListItem dlgListItem : yearListData) {
            if (dlgListItem.getCode().equals(year + "")) {
                dlgListItem.setChecked(true);
            } else {
                dlgListItem.setChecked(false);
            }
        }

        yearDlg = new MyListDialog(this);
        yearDlg.setCancelable(true);
        yearDlg.setTitle(getString(R.string.select_year));
        yearDlg.setConfirmVisibility(View.GONE);
        yearDlg.setListData(yearListData, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes the dialog before the selected entry is read.
                yearDlg.dismiss();
                DlgListItem dlgListItem = (DlgListItem) parent.getItemAtPosition(position);
                if (dlgListItem != null) {
                    // Codes are built from integers above, so Integer.valueOf always gets a
                    // numeric string.
                    year = Integer.valueOf(dlgListItem.getCode());
                }
                refreshYearView();
                // A new year needs a new status query, which redraws the panels for that year.
                getReportUploadStatus();
            }
        });
        yearDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        yearDlg.build(new MyListDialog.OnPopSelectDialogClick()
        {
            @Override
            public void OnConfirmBtnClicked()
            {
                yearDlg.dismiss();
                // Clearing the field after a button click makes the next showYearDlg skip its
                // isShowing check.
                yearDlg = null;
            }

            @Override
            public void OnCancelBtnClicked()
            {
                yearDlg.dismiss();
                yearDlg = null;
            }
        });
        yearDlg.show();
    }

    private void getReportUploadStatus() {
        // Each request shows the loading dialog; onNetworkSuccess dismisses it for every one of
        // the three codes.
        showLoadingDialog();
        // The status query sends the user code from Profile together with the selected year.
        exeNetworkRequest(KGetReportUploadStatus,
                NetFactory.getReportUploadStatus(Profile.inst().getString(Profile.TProfile.userCode), year));
    }

    private void getReportUnscramble() {
        showLoadingDialog();
        exeNetworkRequest(KGetReportUnscramble,
                NetFactory.getReportUnscramble(Profile.inst().getString(Profile.TProfile.userCode), year));
    }

    private void toAnalysisReport() {
        showLoadingDialog();
        // This request sends only the year, without the user code.
        exeNetworkRequest(KToAnalysisReport,
                NetFactory.toAnalysisReport(year));
    }
}
