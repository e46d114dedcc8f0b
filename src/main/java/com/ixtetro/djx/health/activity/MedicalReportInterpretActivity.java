/*
 * Shows one report interpretation, passed in through Intent extras. initData reads the page title,
 * report type, report title and description, and setViewsValue applies them. Type "1" selects one
 * background; any other value, or no value, selects the other. Empty text leaves the layout's
 * default text in place, and the back button closes the screen.
 */
package com.ixtetro.djx.health.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseActivity;

import lib.extend.util.TextUtil;

/**
 * 报告解读查看
 */
public class MedicalReportInterpretActivity extends BaseActivity {
    private LinearLayout mLlMain;
    private TextView mTvTitle;
    private TextView mTvReportTitle;
    private TextView mTvReportDesc;

    private String title;
    private String reportType;
    private String reportTitle;
    private String reportDesc;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initTitleBar() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        // Any of these extras may be null when the caller leaves it out; setViewsValue checks each
        // one before using it.
        title = getIntent().getStringExtra("title");
        reportType = getIntent().getStringExtra("reportType");
        reportTitle = getIntent().getStringExtra("reportTitle");
        reportDesc = getIntent().getStringExtra("reportDesc");
    }

    @Override
    public int getContentViewId()
    {
        return R.layout.activity_medical_report_interpret;
    }

    @Override
    public void findViews() {
        mTvTitle = (TextView) findView(R.id.tv_title);
        mLlMain = (LinearLayout) findView(R.id.ll_main);
        mTvReportTitle = (TextView) findView(R.id.tv_report_title);
        mTvReportDesc = (TextView) findView(R.id.tv_report_desc);
    }

    @Override
    public void setViewsValue()
    {
        setOnClickListener(R.id.iv_back);

        if(TextUtil.isNotEmpty2(title)) mTvTitle.setText(title);
        // The null check comes first so that a missing reportType falls through to the fff7ef
        // background rather than throwing.
        if(reportType != null && reportType.equals("1")) mLlMain.setBackgroundResource(R.drawable.round_corner_bg_e5efef);
        else mLlMain.setBackgroundResource(R.drawable.round_corner_bg_fff7ef);
        if(TextUtil.isNotEmpty2(reportTitle)) mTvReportTitle.setText(reportTitle);
        if(TextUtil.isNotEmpty2(reportDesc)) mTvReportDesc.setText(reportDesc);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.iv_back){
            finish();
        }
    }

}
