/*
 * Runs a main screen with three tab fragments (home, study, my), any tab after the first needing
 * login. It also opens a push message passed in the launch intent, asks for permissions once per
 * instance and requests a location update every five seconds after a one-second delay. initData
 * and onResume both call exeImUserSig when the profile is logged in. For bound users, onResume
 * shows the guide page until its stored flag is set. mHandler is shared by initData,
 * updateLocRunnable and onDestroy, and the badge on the my tab follows the stored badge_count_my
 * value.
 */
package com.ixtetro.djx.health.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseMainActivity;
import com.ixtetro.djx.health.biz.impl.UserFacade;
import com.ixtetro.djx.health.dialog.MyDialog;
import com.ixtetro.djx.health.dialog.RequestPermissionHintDialog;
import com.ixtetro.djx.health.frag.main.HomeFrag;
import com.ixtetro.djx.health.frag.main.MyFrag;
import com.ixtetro.djx.health.frag.main.StudyFrag;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.notify.BadgeNotifier;
import com.ixtetro.djx.health.sp.Sp;
import com.ixtetro.djx.health.utils.PermissionUtils;
import com.ixtetro.djx.health.utils.PreviewUtil;
import com.ixtetro.djx.health.view.BadgeView;

import java.util.ArrayList;
import java.util.List;

import lib.extend.LogMgr;
import lib.extend.util.TextUtil;

import org.json.JSONObject;

public class OldMainActivity extends BaseMainActivity {
	private final String TAG = "MainActivity";
	protected Handler mHandler;
	private BadgeView mBvMy;
	/**
	 * Set inside checkPermission, which only initData calls, so one activity instance asks at most
	 * once; the flag is not saved, so a recreated activity asks again.
	 */
	private boolean checkedPermission = false;
	private RequestPermissionHintDialog requestPermissionDlg = null;
	private String pushMessage;
	private ImageView mIvGuide1;
	private ImageView mIvGuide2;
	private ImageView mIvGuide3;
	private ImageView mIvGuide4;
	private RelativeLayout mRlGuide;
	private MyDialog bindDeviceDlg;
	private LinearLayout mLlLottery;
	private TextView mTlLotteryView;
	private ImageView mIvLotteryClose;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_old_main;
	}

	@Override
	public void initData() {
		super.initData();
		mHandler = new Handler();

        // Read from the launching intent under the key push_message.
        pushMessage = getIntent().getStringExtra("push_message");

        // A missing or empty extra skips the notification entirely.
        if (TextUtil.isNotEmpty(pushMessage)) {
            onOpenNotification(OldMainActivity.this, pushMessage);
        }
        LogMgr.i("HealthManage","push message:"+pushMessage);

        // This order fixes the tab positions that checkLogin relies on, so position 0 is home;
        // resetMainTab re-adds the fragments in the same order.
        add(new HomeFrag()); // 0
        add(new StudyFrag()); // 1
        add(new MyFrag()); // 2

		if (!checkedPermission) {
			checkPermission();
		}
		// The first location request fires after 1000 ms and updateLocRunnable then reposts itself
		// every 5000 ms, so requests run at about 1 s, 6 s, 11 s and so on.
		mHandler.postDelayed(updateLocRunnable, 1000L);

		if (Profile.inst().isLogin()) {
			exeImUserSig();
		}
	}

	@Override
	public void findViews() {
		super.findViews();
		// mBvMy must be found before the refreshBadge call at the end of this method, which calls
		// hide or show on it.
		mBvMy = (BadgeView) findView(R.id.badge_my);
		mRlGuide = (RelativeLayout) findView(R.id.rl_guide_page);
		mIvGuide1 = (ImageView) findView(R.id.iv_guide_1);
		mIvGuide2 = (ImageView) findView(R.id.iv_guide_2);
		mIvGuide3 = (ImageView) findView(R.id.iv_guide_3);
		mIvGuide4 = (ImageView) findView(R.id.iv_guide_4);
		mLlLottery = (LinearLayout) findView(R.id.ll_lottery_page);
		mTlLotteryView = (TextView) findView(R.id.tv_lottery_view);
		mIvLotteryClose = (ImageView) findView(R.id.iv_lottery_close);
		refreshBadge();
	}

	// 只有可见的子视图作为tab
	@Override
	protected List<View> createTabLayouts() {
		// A hidden child is skipped, so tab indices count only visible children: with children A,
		// B (gone) and C, the tabs are A at 0 and C at 1.
		ViewGroup tabView = (ViewGroup) findView(R.id.main_layout_tab);
		List<View> tabLayouts = new ArrayList<>();
		for (int i = 0; i < tabView.getChildCount(); i++) {
			if (tabView.getChildAt(i).getVisibility() == View.VISIBLE) {
				tabLayouts.add(tabView.getChildAt(i));
			}
		}
		return tabLayouts;
	}

	@Override
	protected void afterLogout() {
		PreviewUtil.toLogOut(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the pending run and clearing mHandler ends the location loop.
		if (mHandler != null) {
			mHandler.removeCallbacks(updateLocRunnable);
		}
		mHandler = null;
	}

	@Override
	protected void resetMainTab() {
		// The pager is emptied and the same three fragments are added back in the same order, so
		// their positions still match checkLogin; the views and badge are then redrawn.
		getPagerAdapter().removeAll();
		add(new HomeFrag()); // 0
		add(new StudyFrag()); // 1
		add(new MyFrag()); // 2
		setViewsValue();
		refreshBadge();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (Profile.inst().isLogin()) {
            if (Profile.inst().isBinding() && !Sp.inst().getBoolean("guide_page_showed")) {
                showGuidePage();
            }
			exeImUserSig();
		}
	}

	@Override
	public void onBadgeNotify(BadgeNotifier.TBadgeType type) {
		// refreshBadge changes a view, so the work is posted through runOnUIThread instead of
		// running on the caller's thread.
		runOnUIThread(new Runnable() {
			@Override
			public void run() {
				refreshBadge(type);
			}
		});
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Log.i(TAG, "onRequestPermissionsResult ....." + requestCode);
		// 添加RECORD_AUDIO权限的回调响应
		if (permissions != null && permissions.length > 0) {
			// wakeupStart runs when RECORD_AUDIO is among the returned permissions; grantResults
			// is not read, and break stops at the first match.
			for (String per : permissions) {
				if (Manifest.permission.RECORD_AUDIO.equals(per)) {
					wakeupStart();
					break;
				}
			}
		}
	}

	Runnable updateLocRunnable = new Runnable() {
		@Override
		public void run() {
			// The location manager is asked for an update with a null argument, and the runnable
			// reposts itself only while mHandler is non-null.
			UserFacade.getInstance().getLocationMgr().requestLocationUpdate(null);
			if (mHandler != null) {
				mHandler.postDelayed(this, 5 * 1000);
			}
		}
	};

	private void refreshBadge() {
		refreshBadge(BadgeNotifier.TBadgeType.my);
	}

	/**
	 * Only the my type is handled; any other type leaves the badge unchanged. A stored count of 0,
	 * which is also the default when the key is unset, hides the badge; any other value shows it.
	 */
	private void refreshBadge(BadgeNotifier.TBadgeType type) {
		if (type == BadgeNotifier.TBadgeType.my) {
			int count = Sp.inst().getInt("badge_count_my", 0);
			if (count == 0) {
				mBvMy.hide();
			} else {
				mBvMy.show();
			}
		}
	}

	private void checkPermission() {
		// The flag is set before the checks.
		checkedPermission = true;
		ArrayList<String> permissions = new ArrayList<>();
		permissions.add(Manifest.permission.READ_PHONE_STATE);
		permissions.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
		permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
		permissions.add(Manifest.permission.ACCESS_WIFI_STATE);
		permissions.add(Manifest.permission.RECORD_AUDIO);
		// Five permissions are passed to PermissionUtils.checkPermissions; when it returns true,
		// three storage and settings permissions are appended and all eight go to the hint dialog.
		if (PermissionUtils.checkPermissions(this, permissions)) {
			//弹出对话框，提示用户授权
			permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
			permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			permissions.add(Manifest.permission.WRITE_SETTINGS);
			showRequestPermissionHintDlg(permissions);
		}
	}

	private void showRequestPermissionHintDlg(final ArrayList<String> permissions) {
		// The shown flag is saved before the dialog is built, so it stays set even when the user
		// cancels.
		Sp.inst().save("showed_request_permission_dlg", true);

		// Any earlier hint dialog is dismissed first, so at most one is open.
		if (requestPermissionDlg != null) {
			requestPermissionDlg.dismiss();
			requestPermissionDlg = null;
		}

		requestPermissionDlg = new RequestPermissionHintDialog(this);
		// The dialog can't be cancelled, so it closes only through one of its two buttons.
		requestPermissionDlg.setCancelable(false);
		requestPermissionDlg
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
					}
				});

		requestPermissionDlg.build(
				getString(R.string.remind),
				getString(R.string.main_request_permission_hint),
				getString(R.string.cancel),
				getString(R.string.confirm),
				new RequestPermissionHintDialog.OnPopSelectDialogClick() {
					@Override
					public void OnCancelBtnClicked() {
						requestPermissionDlg.dismiss();
						requestPermissionDlg = null;
					}

					@Override
					public void OnConfirmBtnClicked() {
						requestPermissionDlg.dismiss();
						requestPermissionDlg = null;
						// Only confirm hands the permission list on to be requested; cancel just
						// closes the dialog.
						PermissionUtils.checkRequiredPermissions(
								OldMainActivity.this, permissions);
					}
				});
		requestPermissionDlg.show();
	}

    /**
     * @param context context
     * @param message example {"url":"http://xxxx","msgType":1,"share_url":"http://xxxx"}
     */
    protected void onOpenNotification(Context context, String message) {
        LogMgr.i("HealthManage","MainActivity onOpenNotification message:"+message);
        try {
            if(TextUtil.isNotEmpty(message)){
                JSONObject messageObj = new JSONObject(message);
                // optInt gives 0 when msgType is absent, which matches no case. Only type 3 acts:
                // it opens the url in WebViewActivity with sharing turned off and share_url passed
                // along.
                int msgType = messageObj.optInt("msgType");
                LogMgr.i("HealthManage","MainActivity onOpenNotification type:"+msgType);
                switch (msgType){
                    case 3:
                        Intent intent = WebViewActivity.newIntent(context,getString(R.string.app_name),messageObj.optString("url"),"60",true);
                        intent.putExtra("isCanShare",false);
                        intent.putExtra("share_url",messageObj.optString("share_url"));
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the given context is
                        // not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                }
            }
        } catch (Exception e) {
            // Malformed JSON ends here: the error is logged and nothing is opened.
            e.printStackTrace();
            LogMgr.i("HealthManage","MainActivity onOpenNotification Exception:"+e.getMessage());
        }
    }

    public void showGuidePage() {
        // The flag is saved first, so onResume won't call this again; the binding check then
        // decides whether isBindDevice runs.
        Sp.inst().save("guide_page_showed", true);
        if (Profile.inst().isBinding()) {
            isBindDevice();
        }
    }

    @Override
    protected void showBindDeviceDlg() {
        // A previous bind dialog is dismissed before a new one replaces it in the field.
        if (bindDeviceDlg != null) {
            bindDeviceDlg.dismiss();
        }
        bindDeviceDlg = new MyDialog(OldMainActivity.this);
        bindDeviceDlg.setTitle(getString(R.string.bind_device_dlg_title));
        bindDeviceDlg.setContent(getString(R.string.bind_device_dlg_content));
        bindDeviceDlg.setCancel(getString(R.string.bind_device_dlg_cancel));
        bindDeviceDlg.setCancelVisibility(View.VISIBLE);
        bindDeviceDlg.setConfirm(getString(R.string.bind_device_dlg_confirm));
        bindDeviceDlg.build(new MyDialog.OnPopSelectDialogClick() {
            @Override
            public void OnCancelBtnClicked() {
                bindDeviceDlg.dismiss();
            }

            @Override
            public void OnConfirmBtnClicked() {
                bindDeviceDlg.dismiss();
                // Confirming leads to HealthMonitorActivity; cancelling only closes the dialog.
                Intent intent = new Intent(OldMainActivity.this, HealthMonitorActivity.class);
                startActivity(intent);
            }
        });
        bindDeviceDlg.show();
    }

    @Override
    protected void showLotteryDlg() {
        mLlLottery.setVisibility(View.VISIBLE);
        // Tapping the text hides the overlay and opens the points page for the stored userCode;
        // the close icon only hides it. Each call assigns both listeners again.
        mTlLotteryView.setOnClickListener(view -> {
            mLlLottery.setVisibility(View.GONE);
            PreviewUtil.toMyPoints(Profile.inst().getString(Profile.TProfile.userCode));
        });
        mIvLotteryClose.setOnClickListener(view -> mLlLottery.setVisibility(View.GONE));
    }

    @Override
    protected boolean checkLogin(int position) {
        // 除第一个tab外都需要登录
        return position != 0;
    }

    @Override
    protected void launchLoginView() {
        // 默认不处理哦。
    }
}
