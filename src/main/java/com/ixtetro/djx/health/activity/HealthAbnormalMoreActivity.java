/*
 * Shows the abnormal health record list for the current user in a single list view, without the
 * empty panel or device actions. setViewsValue attaches the adapter, renders an empty list, then
 * requests the records under the KAbnormalList tag. onNetworkResponse parses the reply's "data"
 * array, and onNetworkSuccess stores it and redraws, or toasts the server's error.
 */
package com.ixtetro.djx.health.activity;

import android.view.View;
import android.widget.TextView;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseActivity;
import com.ixtetro.djx.health.adapter.HealthAbnormalItemAdapter;
import com.ixtetro.djx.health.model.HealthAbnormalListItem;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.ListResponse;
import com.ixtetro.djx.health.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;
import lib.network.model.NetworkResponse;

public class HealthAbnormalMoreActivity extends BaseActivity {
	/**
	 * Tag for the list request, matched in both network callbacks.
	 */
	private final int KAbnormalList = 621;

	private TextView mTvTitle;
	private MyListView mLtvAbnormal;

	private String title;
	private HealthAbnormalItemAdapter listAdapterAbnormal;
	private List<HealthAbnormalListItem> listDataAbnormal;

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

	}

	@Override
	public void initTitleBar() {

	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_health_abnormal_more;
	}

	@Override
	public void findViews() {
		mTvTitle = (TextView) findView(R.id.tv_title);
		mLtvAbnormal = (MyListView) findView(R.id.ltv_abnormal);
	}

	@Override
	public void setViewsValue() {
		setOnClickListener(R.id.iv_back);
		if (TextUtil.isNotEmpty2(title)) {
			mTvTitle.setText(title);
		}
		// Created before refreshListViewData, which passes the list to this adapter.
		listAdapterAbnormal = new HealthAbnormalItemAdapter();
		mLtvAbnormal.setAdapter(listAdapterAbnormal);
		listAdapterAbnormal.notifyDataSetChanged();
		// The first render has no data, so the list stays hidden until the request returns.
		refreshListViewData();
		getAbnormalList();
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
		}
	}

	@Override
	public Object onNetworkResponse(int tag, NetworkResponse result) throws Exception {
		if (tag == KAbnormalList) {
			return JsonParser.evs(result.getText(), HealthAbnormalListItem.class, "data");
		}
		return null;
	}

	@Override
	public void onNetworkSuccess(int tag, Object result) {
		if (tag == KAbnormalList) {
			ListResponse response = (ListResponse) result;
			if (response.isSucceed()) {
				listDataAbnormal = response.getData();
				refreshListViewData();
			} else {
				ToastUtil.makeToast(response.getError());
			}
		}
	}

	private void refreshListViewData() {
		// Before any reply the list is null, so an empty one is used and the list view is hidden.
		if (listDataAbnormal == null) {
			listDataAbnormal = new ArrayList<>();
		}
		if (listDataAbnormal.size() > 0) {
			mLtvAbnormal.setVisibility(View.VISIBLE);
			// Flags only the final item as the end, for instance index 4 of five items.
			listDataAbnormal.get(listDataAbnormal.size() - 1).put(HealthAbnormalListItem.THealthAbnormalListItem.end, true);
		} else {
			mLtvAbnormal.setVisibility(View.GONE);
		}
		listAdapterAbnormal.setData(listDataAbnormal);
		listAdapterAbnormal.notifyDataSetChanged();
	}

	/**
	 * No loading dialog is shown here, so onNetworkSuccess has none to dismiss.
	 */
	private void getAbnormalList() {
		final String userCode = Profile.inst().getString(Profile.TProfile.userCode);
		exeNetworkRequest(KAbnormalList, NetFactory.getAbnormalList(userCode));
	}

}
