/*
 * Runs the main tabbed screen. It fills four fragment tabs in an order chosen by the stored
 * "module_hide" flag, handles a push message passed in the launching intent, asks for permissions
 * once, and starts a location update loop that onDestroy stops. The "my" tab badge follows a
 * stored count and is refreshed on the UI thread when a badge notification arrives. Whenever
 * Profile reports a login, initData and onResume call exeImUserSig. Dialogs and overlays prompt
 * for device binding and show the lottery page.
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
import com.ixtetro.djx.health.frag.main.DeviceFrag;
import com.ixtetro.djx.health.frag.main.HealthFrag;
import com.ixtetro.djx.health.frag.main.MyFrag;
import com.ixtetro.djx.health.frag.main.ServiceFrag;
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

public class MainActivity extends BaseMainActivity {

    // 标记

    protected Handler mHandler;

    // 变量

    private final String TAG = MainActivity.class.getSimpleName();
    /**
     * Raw JSON text from the "push_message" intent extra; it is null when the extra is absent.
     */
    private String pushMessage;
    private MyDialog bindDeviceDlg;
    /**
     * Set to true as the first step of checkPermission, and initData only calls checkPermission
     * while it is false.
     */
    private boolean checkedPermission = false;
    /**
     * The hint dialog currently on screen. Either of its buttons sets it back to null after
     * dismissing it.
     */
    private RequestPermissionHintDialog requestPermissionDlg = null;

    /**
     * Reposts itself every 5000 ms for as long as mHandler is non-null. onDestroy removes the
     * pending callback and clears mHandler, which ends the loop.
     */
    Runnable updateLocRunnable = new Runnable() {
        public void run() {
            UserFacade.getInstance().getLocationMgr().requestLocationUpdate(null);
            if (mHandler != null) {
                mHandler.postDelayed(this, 5000);
            }
        }
    };

    // View相关

    private ImageView mIvGuide1;                            // 导览图1
    private ImageView mIvGuide2;                            // 导览图2
    private ImageView mIvGuide3;                            // 导览图3
    private ImageView mIvGuide4;                            // 导览图4
    private RelativeLayout mRlGuide;                        // 导览页
    private LinearLayout mLlLottery;                        // 抽奖页
    private TextView mTlLotteryView;                        // 抽奖查看按钮
    private ImageView mIvLotteryClose;                      // 抽奖关闭按钮
    private BadgeView mBvMy;

    @Override
    protected boolean checkLogin(int index) {
        // Returns false only for the first tab (index 0) and true for every other index.
        return index != 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        super.initData();
        mHandler = new Handler();
        // Empty and null values are both rejected by TextUtil.isNotEmpty below, so
        // onOpenNotification only sees non-empty text.
        pushMessage = getIntent().getStringExtra("push_message");
        if (TextUtil.isNotEmpty(pushMessage)) {
            this.onOpenNotification(this, pushMessage);
        }
        LogMgr.i("HealthManage", "push message:" + pushMessage);

        // Defaults to false, so with nothing stored the second tab is ServiceFrag. DeviceFrag
        // stays third in both orders, which is what setCurrentItem(2) in showBindDeviceDlg depends
        // on.
        boolean isHideModule = Sp.inst().getBoolean("module_hide", false);

        if (isHideModule) {
            add(new HealthFrag());
            add(new StudyFrag());
            add(new DeviceFrag());
            add(new MyFrag());
        } else {
            add(new HealthFrag());
            add(new ServiceFrag());
            add(new DeviceFrag());
            add(new MyFrag());
        }

        if (!checkedPermission) {
            checkPermission();
        }

        // 切换当前的地址定位到5秒一次
        mHandler.postDelayed(updateLocRunnable, 1000);

        // The location loop has just been scheduled to start after 1000 ms. After that,
        // updateLocRunnable keeps its own 5000 ms period.
        if (Profile.inst().isLogin()) {
            exeImUserSig(); // 登录后，上传登录信息
        }
    }

    @Override
    public void findViews() {
        super.findViews();
        // mBvMy must be found before refreshBadge runs at the end of this method, because
        // refreshBadge calls hide or show on it.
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

    @Override
    protected List<View> createTabLayouts() {
        ViewGroup tabLayout = (ViewGroup) findView(R.id.main_layout_tab);
        List<View> list = new ArrayList<View>();
        // Only children whose visibility is VISIBLE are collected. If a child is hidden, the list
        // positions shift. For example, with the second of four children gone, the fourth child
        // becomes list index 2.
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            if (tabLayout.getChildAt(i).getVisibility() == View.VISIBLE) {
                list.add(tabLayout.getChildAt(i));
            }
        }
        return list;
    }

    @Override
    protected void afterLogout() {
        PreviewUtil.toLogOut(this);
    }

    @Override
    protected void launchLoginView() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(). Removing the pending run and clearing mHandler ends updateLocRunnable.
        if (mHandler != null) {
            mHandler.removeCallbacks(updateLocRunnable);
        }
        mHandler = null;
    }

    // funcs ----------------------------------------------------------------------------------

    @Override
    protected void resetMainTab() {

        // The adapter is cleared first, so the four fragments added next replace the current set
        // instead of being added alongside it.
        getPagerAdapter().removeAll();
        boolean isHideModule = Sp.inst().getBoolean("module_hide", false);
        if (isHideModule) {
            add(new HealthFrag());
            add(new StudyFrag());
            add(new DeviceFrag());
            add(new MyFrag());
        } else {
            add(new HealthFrag());
            add(new ServiceFrag());
            add(new DeviceFrag());
            add(new MyFrag());
        }
        // Views are rebound and the badge is re-read after the tabs are rebuilt, so the new tabs
        // show the stored badge state.
        setViewsValue();
        refreshBadge();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Profile.inst().isLogin()) {
            exeImUserSig(); // 登录后，上传登录信息
        }
    }

    @Override
    public void onBadgeNotify(BadgeNotifier.TBadgeType tBadgeType) {
        // refreshBadge changes a view, so the work is posted through runOnUIThread rather than run
        // on the caller's thread.
        runOnUIThread(new Runnable() {
            public void run() {
                refreshBadge(tBadgeType);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i("MainActivity", "onRequestPermissionsResult ....." + requestCode);
        // Checks only whether RECORD_AUDIO was among the requested permissions; grantResults is
        // not examined. At the first match it calls wakeupStart and stops scanning.
        if (permissions != null && permissions.length > 0) {
            for (String str : permissions) {
                if (Manifest.permission.RECORD_AUDIO.equals(str)) {
                    wakeupStart();
                    return;
                }
            }
        }
    }

    private void refreshBadge() {
        refreshBadge(BadgeNotifier.TBadgeType.my);
    }

    private void refreshBadge(BadgeNotifier.TBadgeType tBadgeType) {
        // Only the my type is handled, and any other type does nothing. A stored count of 0 hides
        // the badge, and any other value, such as 3, shows it. The number itself is not displayed
        // here.
        if (tBadgeType == BadgeNotifier.TBadgeType.my) {
            // refresh msg
            int cnt = Sp.inst().getInt("badge_count_my", 0);
            if (cnt == 0) {
                mBvMy.hide();
            } else {
                mBvMy.show();
            }
        }
    }

    private void checkPermission() {
        checkedPermission = true;
        // Collects the five base permissions to check first.
        ArrayList<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.READ_PHONE_STATE);
        permissionList.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
        permissionList.add(Manifest.permission.ACCESS_NETWORK_STATE);
        permissionList.add(Manifest.permission.ACCESS_WIFI_STATE);
        permissionList.add(Manifest.permission.RECORD_AUDIO);
        // Only when PermissionUtils.checkPermissions returns true for the five base entries are
        // three more appended. The hint dialog then carries all eight.
        if (PermissionUtils.checkPermissions(this, permissionList)) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.WRITE_SETTINGS);
            showRequestPermissionHintDlg(permissionList);
        }
    }

    /**
     * 权限申请提示框
     */
    private void showRequestPermissionHintDlg(final ArrayList<String> permissionList) {
        // The shown flag is saved before the dialog is built, whichever button is chosen later.
        Sp.inst().save("showed_request_permission_dlg", true);
        // Dismisses any earlier hint dialog so that two are never stacked.
        if (requestPermissionDlg != null) {
            requestPermissionDlg.dismiss();
        }

        requestPermissionDlg = new RequestPermissionHintDialog(this);
        // Not cancelable, so only the cancel or confirm button closes it.
        requestPermissionDlg.setCancelable(false);
        requestPermissionDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });

        requestPermissionDlg.build(getString(R.string.remind), getString(R.string.main_request_permission_hint), getString(R.string.cancel),
                getString(R.string.confirm), new RequestPermissionHintDialog.OnPopSelectDialogClick() {
                    @Override
                    public void OnCancelBtnClicked() {
                        requestPermissionDlg.dismiss();
                        requestPermissionDlg = null;
                    }

                    @Override
                    public void OnConfirmBtnClicked() {
                        requestPermissionDlg.dismiss();
                        requestPermissionDlg = null;
                        // Permissions are requested only on confirm. Cancel just closes the dialog
                        // and sets the field back to null.
                        PermissionUtils.checkRequiredPermissions(MainActivity.this, permissionList);
                    }
                });
        requestPermissionDlg.show();
    }

    /**
     * 处理推送消息
     */
    protected void onOpenNotification(Context context, String message) {
        LogMgr.i("HealthManage", "MainActivity onOpenNotification message:" + message);
        try {
            if (TextUtil.isNotEmpty(message)) {
                // Malformed JSON throws here and is caught below, so a bad push payload is only
                // logged.
                JSONObject jsonObj = new JSONObject(message);
                int type = jsonObj.optInt("msgType");
                LogMgr.i("HealthManage", "MainActivity onOpenNotification type:" + type);
                // optInt returns 0 for a missing msgType, so only payloads with msgType 3 open a
                // page. That page loads the payload's url and passes its share_url, with sharing
                // turned off.
                if (type == 3) {
                    Intent intent = WebViewActivity.newIntent(context, getString(R.string.app_name), jsonObj.optString("url"), "60", true);
                    intent.putExtra("isCanShare", false);
                    intent.putExtra("share_url", jsonObj.optString("share_url"));
                    // Needed because the given context may not be an Activity, and starting an
                    // activity from such a context requires a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogMgr.i("HealthManage", "MainActivity onOpenNotification Exception:" + e.getMessage());
        }
    }

    public void showGuidePage() {
        Sp.inst().save("guide_page_showed", true);
        // The guide-shown flag is saved first. The binding check only follows when Profile reports
        // binding.
        if (Profile.inst().isBinding()) {
            isBindDevice();
        }
    }


    @Override
    public void showBindDeviceDlg() {
        // Replaces any earlier bind dialog so that only one is on screen.
        if (bindDeviceDlg != null) {
            bindDeviceDlg.dismiss();
        }
        bindDeviceDlg = new MyDialog(this);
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
                // Index 2 is DeviceFrag under both tab orders built in initData and resetMainTab.
                setCurrentItem(2);
            }
        });
        bindDeviceDlg.show();
    }

    @Override
    protected void showLotteryDlg() {
        // Both click listeners are set again on each call, replacing the previous ones. Either
        // button hides the overlay, and the view button also opens the points page for the stored
        // userCode.
        mLlLottery.setVisibility(View.VISIBLE);
        mTlLotteryView.setOnClickListener(lotteryView -> {
            mLlLottery.setVisibility(View.GONE);
            PreviewUtil.toMyPoints(Profile.inst().getString(Profile.TProfile.userCode));
        });
        mIvLotteryClose.setOnClickListener(lotteryClose -> {
            mLlLottery.setVisibility(View.GONE);
        });
    }

}
