/*
 * Shows a screen whose title comes from the intent extra "title" and reacts to taps on the back
 * button and the scan area. BaseActivity's hooks share the work: initData reads the extra into the
 * title field, findViews binds the views, and setViewsValue registers the click ids and applies
 * the title. The back button closes the screen, and both network callbacks do nothing with any
 * request.
 */
package com.ixtetro.djx.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseActivity;

import lib.extend.util.TextUtil;
import lib.network.model.NetworkResponse;

public class BindDeviceActivity extends BaseActivity {
    private final int KBindDevice = 601;

    private TextView mTvTitle;
    private TextView mTvStatus;
    private TextView mTvHint;
    private ImageView mIvImg;
    private LinearLayout mLlScan;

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
        // The extra is read into a field here and used later in setViewsValue, which therefore
        // depends on initData having run first.
        title = getIntent().getStringExtra("title");



    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_bind_device;
    }

    @Override
    public void findViews() {
        mTvTitle = (TextView) findView(R.id.tv_title);
        mTvStatus = (TextView) findView(R.id.tv_status);
        mTvHint = (TextView) findView(R.id.tv_click_bind_hint);
        mIvImg = (ImageView) findView(R.id.iv_img);
        mLlScan = (LinearLayout) findView(R.id.ll_scan_bind_device);

    }

    @Override
    public void setViewsValue() {
        // onClick below tells taps apart by these same two ids.
        setOnClickListener(R.id.iv_back);
        setOnClickListener(R.id.ll_scan_bind_device);

        // When the extra is absent or empty, the title text from the layout is left as it is.
        if (TextUtil.isNotEmpty2(title)){
            mTvTitle.setText(title);
        }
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
        if (id == R.id.iv_back){
            finish();
        }else if (id == R.id.ll_scan_bind_device){

        }
    }

    @Override
    public Object onNetworkResponse(int reqId, NetworkResponse resp) throws Exception {
        // Returns null for every request id, and no reply is parsed.
        return null;
    }

    @Override
    public void onNetworkSuccess(int reqId, Object result) {

    }


}
