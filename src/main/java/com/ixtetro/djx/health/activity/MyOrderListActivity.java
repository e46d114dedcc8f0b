/*
 * Shows a titled order list that switches between the list and an empty-state image. initData
 * takes the title from the "title" extra; setViewsValue attaches the adapter and calls
 * refreshListViewData, which picks the list or the image by the size of listDataOrder. No request
 * is sent here: onNetworkResponse returns null for every key and onNetworkSuccess does nothing.
 */
package com.ixtetro.djx.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseActivity;
import com.ixtetro.djx.health.adapter.HealthAbnormalItemAdapter;
import com.ixtetro.djx.health.model.HealthAbnormalListItem;
import com.ixtetro.djx.health.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import lib.extend.util.TextUtil;
import lib.network.model.NetworkResponse;

public class MyOrderListActivity extends BaseActivity {

  private TextView mTvTitle;
  private ImageView ivEmpty;
  private MyListView mLvOrder;

  private String title;

  private HealthAbnormalItemAdapter listAdapterOrder;
  private List<HealthAbnormalListItem> listDataOrder;

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_my_order_list;
  }

  @Override
  public void findViews() {
    mTvTitle = (TextView) findView(R.id.tv_title);
    ivEmpty = (ImageView) findView(R.id.iv_empty);
    mLvOrder = (MyListView) findView(R.id.lv_order);
  }

  @Override
  public void setViewsValue() {
    setOnClickListener(R.id.iv_back);

    // A missing or empty title extra leaves the layout's own title.
    if (TextUtil.isNotEmpty2(title)) {
      mTvTitle.setText(title);
    }

    listAdapterOrder = new HealthAbnormalItemAdapter();
    mLvOrder.setAdapter(listAdapterOrder);
    listAdapterOrder.notifyDataSetChanged();

    refreshListViewData();
  }

  @Override
  public void initTitleBar() {
  }

  @Override
  public void initData() {
    title = getIntent().getStringExtra("title");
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
      default:
        break;
    }
  }

  @Override
  public Object onNetworkResponse(int key, NetworkResponse response) throws Exception {
    return null;
  }

  @Override
  public void onNetworkSuccess(int key, Object data) {

  }

  private void refreshListViewData() {
    // A null list counts as empty, so the empty image is shown.
    if (listDataOrder == null) {
      listDataOrder = new ArrayList<>();
    }

    // The list view and the empty image are toggled together so exactly one of them is visible.
    if (listDataOrder.size() > 0) {
      mLvOrder.setVisibility(View.VISIBLE);
      ivEmpty.setVisibility(View.GONE);
    } else {
      mLvOrder.setVisibility(View.GONE);
      ivEmpty.setVisibility(View.VISIBLE);
    }

    // setData runs for the empty case too, so the adapter never keeps stale rows.
    listAdapterOrder.setData(listDataOrder);
    listAdapterOrder.notifyDataSetChanged();
  }
}
