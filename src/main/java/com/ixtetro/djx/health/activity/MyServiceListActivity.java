/*
 * Lists the services tied to the signed-in user, with an empty-state image when there are none.
 * Every onResume requests the list under KGetServiceList using the Profile userCode;
 * onNetworkResponse parses the reply under "data", and onNetworkSuccess stores it and calls
 * refreshListViewData, or toasts the server error. Until the first successful reply the empty
 * image is shown.
 */
package com.ixtetro.djx.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseActivity;
import com.ixtetro.djx.health.adapter.MyServiceItemAdapter;
import com.ixtetro.djx.health.model.MyServiceListItem;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.ListResponse;

import java.util.ArrayList;
import java.util.List;

import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;
import lib.network.model.NetworkResponse;

public class MyServiceListActivity extends BaseActivity {

  /**
   * Key that routes the service list reply through the shared network callbacks.
   */
  private final int KGetServiceList = 311;

  private TextView mTvTitle;
  private ImageView ivEmpty;
  private ListView mLvService;

  private MyServiceItemAdapter adapter;
  private List<MyServiceListItem> listData;

  private String title;

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Refetched on each resume so the list follows changes made on other screens.
    getServiceList();
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_my_service_list;
  }

  @Override
  public void findViews() {
    mTvTitle = (TextView) findView(R.id.tv_title);
    ivEmpty = (ImageView) findView(R.id.iv_empty);
    mLvService = (ListView) findView(R.id.lv_service);
  }

  @Override
  public void setViewsValue() {
    setOnClickListener(R.id.iv_back);

    if (TextUtil.isNotEmpty2(title)) {
      mTvTitle.setText(title);
    }

    adapter = new MyServiceItemAdapter();
    mLvService.setAdapter(adapter);
    adapter.notifyDataSetChanged();

    // listData is still null here, so the first draw shows the empty image until the reply
    // arrives.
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
    if (key == KGetServiceList) {
      String text = response.getText();
      // The parsed list response returned here is what onNetworkSuccess casts for this key; other
      // keys give null.
      return JsonParser.evs(text, MyServiceListItem.class, "data");
    }
    return null;
  }

  @Override
  public void onNetworkSuccess(int key, Object data) {
    if (key == KGetServiceList) {
      ListResponse<MyServiceListItem> response = (ListResponse<MyServiceListItem>) data;
      if (response.isSucceed()) {
        listData = (List<MyServiceListItem>) response.getData();
        refreshListViewData();
      } else {
        ToastUtil.makeToast(response.getError(), Toast.LENGTH_LONG);
      }
    }
  }

  private void refreshListViewData() {
    // Null becomes an empty list, so the size check and setData below always get a list.
    if (listData == null) {
      listData = new ArrayList<>();
    }

    // Exactly one of the list view and the empty image is visible after this.
    if (listData.size() > 0) {
      mLvService.setVisibility(View.VISIBLE);
      ivEmpty.setVisibility(View.GONE);
    } else {
      mLvService.setVisibility(View.GONE);
      ivEmpty.setVisibility(View.VISIBLE);
    }

    adapter.setData(listData);
    adapter.notifyDataSetChanged();
  }

  private void getServiceList() {
    exeNetworkRequest(KGetServiceList,
        NetFactory.getServiceList(Profile.inst().getString(Profile.TProfile.userCode)));
  }
}
