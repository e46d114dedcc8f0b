/*
 * Lists the user's bound devices with pull-to-refresh, or shows a "not bound" panel when there are
 * none. Requests go through exeNetworkRequest and are tagged with an action code.
 * onNetworkResponse parses the response text into a typed result for that code, and
 * onNetworkSuccess applies it. The list reloads on resume, when the fragment becomes visible, on a
 * swipe, on a bind-success notification, and after a successful unbind. Scanning a new device
 * starts the capture screen from the host activity.
 */
package com.ixtetro.djx.health.frag.main;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.HealthAbnormalActivity;
import com.ixtetro.djx.health.adapter.DeviceAdapter;
import com.ixtetro.djx.health.dialog.CustomDialog;
import com.ixtetro.djx.health.frag.base.BaseFrag;
import com.ixtetro.djx.health.model.CustomEVal;
import com.ixtetro.djx.health.model.DeviceListItem;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.ListResponse;
import com.ixtetro.djx.health.network.response.Response;
import com.ixtetro.djx.health.notify.Notifier;
import com.ixtetro.djx.health.view.MyListView;
import com.ixtetro.djx.health.zxing.activity.CaptureActivity;

import java.util.List;

import lib.extend.dialog.DialogEx;
import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;
import lib.network.model.NetworkResponse;

public class DeviceFrag extends BaseFrag {
	/**
	 * Public because the result goes to the host activity's onActivityResult, which is where this
	 * code must be matched.
	 */
	public static final int SCAN_DEVICE_REQUEST_CODE = 12;

	/**
	 * Action codes that tell the list request and the unbind request apart in the shared network
	 * callbacks.
	 */
	private final int KDeviceList = 201;
	private final int KUnbindDevice = 202;

	/**
	 * Null until the first successful load. refreshView treats null the same as an empty list.
	 */
	private List<DeviceListItem> deviceListData;

	private LinearLayout mLlNotBound;
	private MyListView myListViewDevice;
	private DeviceAdapter deviceAdapter;
	private SwipeRefreshLayout swipeRefreshLayout;

	@Override
	public int getContentViewId() {
		return R.layout.fragment_main_device;
	}

	@Override
	public void initTitleBar() {

	}

	@Override
	public void findViews() {
		swipeRefreshLayout = findView(R.id.swipe_refresh_layout);
		mLlNotBound = findView(R.id.ll_not_bound);
		myListViewDevice = findView(R.id.ltv_device);
	}

	@Override
	public void setViewsValue() {
		setOnClickListener(R.id.ll_scan_bind_device);
		deviceAdapter = new DeviceAdapter();
		// Each row reports its device code and type when the user asks to unbind it.
		deviceAdapter.setListener((deviceCode, deviceType) -> unbindDevice(deviceCode, deviceType));
		myListViewDevice.setAdapter(deviceAdapter);
		deviceAdapter.notifyDataSetChanged();

		// Any non-null row opens the same abnormal-health screen with no extras, so the tapped
		// device is not passed on.
		myListViewDevice.setOnItemClickListener((parent, view, position, id) -> {
			DeviceListItem menuModel = (DeviceListItem) parent.getItemAtPosition(position);
			if (menuModel != null) {
				startActivity(new Intent(getActivity(), HealthAbnormalActivity.class));
			}

		});

		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refreshData();
			}
		});
		// At this point deviceListData is still null, so the first render shows the not-bound
		// panel until a load completes.
		refreshView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume fetches at once, and onVisible schedules a delayed fetch as well, so both can
		// send a request.
		getDeviceList();
	}

	@Override
	protected void onVisible() {
		super.onVisible();
		refreshData();
	}

	@Override
	public void onNotify(int tag, Object data) {
		switch (tag) {
		case Notifier.NotifyType.bind_device_success: {
			// This case has no break and falls into default, which does nothing further.
			refreshData();
		}
		default: {
			break;
		}
		}
	}

	private void refreshData() {
		// The new Handler uses the current thread's looper. The spinner is stopped 500 ms later,
		// when the request is sent, not when its reply arrives.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				getDeviceList();
				swipeRefreshLayout.setRefreshing(false);
			}
		}, 500);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		if (view.getId() == R.id.ll_scan_bind_device) {
			scanCode();
		}
	}

	@Override
	public void initData() {

	}

	@Override
	public Object onNetworkResponse(int action, NetworkResponse response) throws Exception {
		if (action == KDeviceList) {
			// Parses the "data" array into DeviceListItem objects inside a ListResponse, which
			// onNetworkSuccess expects.
			return JsonParser.evs(response.getText(), DeviceListItem.class, "data");
		}
		if (action == KUnbindDevice) {
			// onNetworkSuccess casts this result to Response, so the parser's return type must
			// match that cast.
			return JsonParser.ev(response.getText(), CustomEVal.class);
		}
		return null;
	}

	@Override
	public void onNetworkSuccess(int action, Object responseData) {
		if (action == KDeviceList) {
			ListResponse resp = (ListResponse) responseData;
			if (resp.isSucceed()) {
				deviceListData = (List<DeviceListItem>) resp.getData();

				// A successful reply with an empty list also reaches refreshView and switches to
				// the not-bound panel.
				refreshView();
			} else {
				ToastUtil.makeToast(resp.getError());
			}
		}
		if (action == KUnbindDevice) {
			Response resp = (Response) responseData;
			if (resp.isSucceed()) {
				// After an unbind the list is fetched again, so the screen reflects the server's
				// state rather than being edited locally.
				getDeviceList();
			} else {
				ToastUtil.makeToast(resp.getError());
			}
		}
	}

	private void scanCode() {
		Intent intent = new Intent(getActivity(), CaptureActivity.class);
		// Started through the activity rather than the fragment, so the scan result goes to the
		// activity's onActivityResult.
		getActivity().startActivityForResult(intent, SCAN_DEVICE_REQUEST_CODE);
	}

	private void refreshView() {
		// When the list is empty, the adapter keeps its old rows, but the list view is hidden, so
		// they are not seen.
		if (deviceListData == null || deviceListData.size() <= 0) {
			mLlNotBound.setVisibility(View.VISIBLE);
			myListViewDevice.setVisibility(View.GONE);
		} else {
			mLlNotBound.setVisibility(View.GONE);
			myListViewDevice.setVisibility(View.VISIBLE);
			deviceAdapter.setData(deviceListData);
			deviceAdapter.notifyDataSetChanged();
		}
	}

	private void unbindDevice(String deviceCode, String deviceType) {
		final String userCode = Profile.inst().getString(Profile.TProfile.userCode);
		// An empty device code stops here with a toast, before any dialog opens.
		if (TextUtil.isEmpty2(deviceCode)) {
			showToast(R.string.device_code_empty);
			return;
		}
		CustomDialog customDialog = new CustomDialog(getActivity());
		customDialog.setTitle(R.string.unbind_device_title);
		customDialog.setContent(R.string.unbind_device_tip);
		customDialog.setCancelBtnText(R.string.unbind_device_cancel);
		customDialog.setConfirmBtnText(R.string.unbind_device_confirm);
		customDialog.setListener(new DialogEx.OnDialogListener() {
			@Override
			public void callback(Object... data) {
				// The dialog reports the chosen button as an Integer in data[0]. Only 1 sends the
				// unbind request; any other value does nothing.
				int choose = (Integer) data[0];
				if (choose == 1)
					exeNetworkRequest(KUnbindDevice,
							NetFactory.unbindDevice(userCode, deviceCode, "03", deviceType));
			}
		});
		customDialog.show();
	}

	private void getDeviceList() {
		exeNetworkRequest(KDeviceList, NetFactory.getDeviceList());
	}

}
