/*
 * Shows the user's abnormal health records in a list with an empty-state panel, and offers to
 * clear those records or unbind the device. On setup it fires two requests: one fetches the bound
 * device code and one fetches the record list for the profile's user code. Each request carries
 * its own tag constant, and onNetworkResponse and onNetworkSuccess parse and handle each reply by
 * that tag. The device code from the bind check is shared state that unbindDevice depends on, and
 * clearing records triggers a fresh list fetch so the view matches the server.
 */
package com.ixtetro.djx.health.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseActivity;
import com.ixtetro.djx.health.adapter.HealthAbnormalItemAdapter;
import com.ixtetro.djx.health.dialog.CustomDialog;
import com.ixtetro.djx.health.model.CustomEVal;
import com.ixtetro.djx.health.model.HealthAbnormalListItem;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.ListResponse;
import com.ixtetro.djx.health.network.response.Response;
import com.ixtetro.djx.health.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import lib.extend.dialog.DialogEx;
import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;
import lib.network.model.NetworkResponse;

public class HealthAbnormalActivity extends BaseActivity {
	/**
	 * Request tags; each must be distinct so the two network callbacks can tell the four replies
	 * apart.
	 */
	private final int KIsBindDevice = 631;
	private final int KAbnormalList = 632;
	private final int KClearRecord = 633;
	private final int KUnbindDevice = 634;

	private TextView mTvTitle;
	private TextView mTvDeviceName;
	private LinearLayout mLlAbnormalEmpty;
	private MyListView mLtvAbnormal;

	private String title;
	/**
	 * Filled only by a successful bind-check reply and stays null until then.
	 */
	private String deviceCode;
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
		return R.layout.activity_health_abnormal;

	}

	@Override
	public void findViews() {
		mTvTitle = (TextView) findView(R.id.tv_title);
		mTvDeviceName = (TextView) findView(R.id.tv_device_name);
		mLlAbnormalEmpty = (LinearLayout) findView(R.id.ll_abnormal_empty);
		mLtvAbnormal = (MyListView) findView(R.id.ltv_abnormal);
	}

	@Override
	public void setViewsValue() {
		setOnClickListener(R.id.iv_back);
		setOnClickListener(R.id.tv_clear_record);
		setOnClickListener(R.id.tv_unbinding);
		if (TextUtil.isNotEmpty2(title)) {
			mTvTitle.setText(title);
		}
		refreshView();
		// The adapter must exist before refreshListViewData runs, since that method hands the list
		// to it; the first call, with no data yet, shows the empty panel until the list request
		// returns.
		listAdapterAbnormal = new HealthAbnormalItemAdapter();
		mLtvAbnormal.setAdapter(listAdapterAbnormal);
		listAdapterAbnormal.notifyDataSetChanged();
		isBindDevice();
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
		} else if (id == R.id.tv_clear_record) {
			clearRecord();
		} else if (id == R.id.tv_unbinding) {
			// Passes a fixed device type string; the request itself is only sent after the user
			// confirms the dialog.
			unbindDevice("10010001");
		}
	}

	@Override
	public Object onNetworkResponse(int tag, NetworkResponse result) throws Exception {
		if (tag == KIsBindDevice) {
			return JsonParser.ev(result.getText(), CustomEVal.class);
		} else if (tag == KAbnormalList) {
			return JsonParser.evs(result.getText(), HealthAbnormalListItem.class, "data");
		} else if (tag == KClearRecord) {
			return JsonParser.ev(result.getText(), CustomEVal.class);
		} else if (tag == KUnbindDevice) {
			return JsonParser.ev(result.getText(), CustomEVal.class);
		}

		return null;

	}

	@Override
	public void onNetworkSuccess(int tag, Object result) {
		if (tag == KIsBindDevice) {
			Response response = (Response) result;
			if (response.isSucceed()) {
				CustomEVal ev = (CustomEVal) response.getData();
				// Stores the device code so a later unbind tap can send it.
				deviceCode = ev.getString(CustomEVal.TCustomEVal.data);
				refreshView();
			} else {
				ToastUtil.makeToast(response.getError());
			}
		} else if (tag == KAbnormalList) {
			// The list and clear requests both show the loading dialog, so each of their success
			// branches dismisses it; the bind and unbind branches do not.
			dismissLoadingDialog();
			ListResponse response = (ListResponse) result;
			if (response.isSucceed()) {
				listDataAbnormal = response.getData();
				refreshListViewData();
			} else {
				ToastUtil.makeToast(response.getError());
			}
		} else if (tag == KClearRecord) {
			dismissLoadingDialog();
			Response response = (Response) result;
			if (response.isSucceed()) {
				ToastUtil.makeToast("清空成功!", Toast.LENGTH_SHORT);
				// Re-fetches rather than emptying the list locally, so the list shows what the
				// server now holds; getAbnormalList shows the loading dialog again.
				getAbnormalList();
			} else {
				ToastUtil.makeToast(response.getError());
			}
		} else if (tag == KUnbindDevice) {
			Response response = (Response) result;
			if (response.isSucceed()) {
				ToastUtil.makeToast("解绑成功!", Toast.LENGTH_SHORT);
				finish();
			} else {
				ToastUtil.makeToast(response.getError());
			}
		}
	}

	private void refreshView() {
		if (TextUtil.isNotEmpty2(deviceCode)) {
		} else {
		}
	}

	private void refreshListViewData() {
		// A null list before the first reply is replaced by an empty one, so the size check and
		// setData never see null.
		if (listDataAbnormal == null) {
			listDataAbnormal = new ArrayList<>();
		}
		if (listDataAbnormal.size() > 0) {
			mLlAbnormalEmpty.setVisibility(View.GONE);
			mLtvAbnormal.setVisibility(View.VISIBLE);
			// Sets the end flag on the last item only, for example the third of three items;
			// earlier items keep whatever flags they arrived with.
			listDataAbnormal.get(listDataAbnormal.size() - 1).put(HealthAbnormalListItem.THealthAbnormalListItem.end, true);
		} else {
			mLlAbnormalEmpty.setVisibility(View.VISIBLE);
			mLtvAbnormal.setVisibility(View.GONE);
		}
		listAdapterAbnormal.setData(listDataAbnormal);
		listAdapterAbnormal.notifyDataSetChanged();
	}

	private void unbindDevice(final String deviceType) {
		final String userCode = Profile.inst().getString(Profile.TProfile.userCode);
		// Without a code from the bind check, for example when the tap comes before that reply
		// arrives, the user gets a toast and no dialog appears.
		if (TextUtil.isEmpty2(deviceCode)) {
			showToast(R.string.device_code_empty);
			return;
		}
		CustomDialog dly = new CustomDialog(this);
		dly.setTitle(R.string.unbind_device_title);
		dly.setContent(R.string.unbind_device_tip);
		dly.setCancelBtnText(R.string.unbind_device_cancel);
		dly.setConfirmBtnText(R.string.unbind_device_confirm);
		dly.setListener(new DialogEx.OnDialogListener() {

			@Override
			public void callback(Object... args) {
				// Only a first callback argument equal to 1 sends the unbind request; any other
				// value does nothing here.
				if ((Integer) args[0] == 1) {
					exeNetworkRequest(KUnbindDevice, NetFactory.unbindDevice(userCode, deviceCode, "03", deviceType));
				}
			}
		});
		dly.show();
	}

	private void isBindDevice() {
		exeNetworkRequest(KIsBindDevice, NetFactory.isBindDevice());
	}

	private void getAbnormalList() {
		showLoadingDialog();
		final String userCode = Profile.inst().getString(Profile.TProfile.userCode);
		exeNetworkRequest(KAbnormalList, NetFactory.getAbnormalList(userCode));
	}

	private void clearRecord() {
		showLoadingDialog();
		exeNetworkRequest(KClearRecord, NetFactory.delAbnormalRecord());
	}

}
