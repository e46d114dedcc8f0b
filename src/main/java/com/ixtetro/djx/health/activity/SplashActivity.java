/*
 * Acts as the launch screen: two seconds after each resume, it either shows a logged-out user an
 * agreement dialog to accept or starts the app directly. Starting the app polls once a second.
 * Each round sends a rule-config request and a module-hide request, and polling moves on once a
 * module-hide result is stored or after two rounds. The main-thread Handler created in onStart
 * carries both the splash check and the polling runnable, and onDestroy clears it. Moving on saves
 * preference flags, syncs cookies, initializes further SDKs and opens a WebViewActivity on the
 * health page.
 */
package com.ixtetro.djx.health.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.view.KeyEvent;

import com.ixtetro.djx.health.MyApplication;
import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseActivity;
import com.ixtetro.djx.health.dialog.AgreementRemindDialog;
import com.ixtetro.djx.health.model.CustomEVal;
import com.ixtetro.djx.health.model.ModuleHideInfo;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.Response;
import com.ixtetro.djx.health.sp.Sp;
import com.ixtetro.djx.health.utils.CommonUtils;
import com.ixtetro.djx.health.utils.CookieUtil;

import java.util.List;

import lib.extend.network.UrlUtil;
import lib.network.model.NetworkResponse;

public class SplashActivity extends BaseActivity {

    private String pushMessage;
    private AgreementRemindDialog agreementRemindDlg;
    private Handler mHandler;

    //处理连按两次返回键退出程序的变量
    private static long firstTime = 0;

    @Override
    public void initData() {
        Intent intent = getIntent();
        pushMessage = intent.getStringExtra("push_message");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A restart after onStop would otherwise leave the old handler's pending message or
        // polling runnable alive beside the new handler, so it is cleared before being replaced.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Bound to the main looper, so the dialog and the activity start triggered from
        // handleMessage run on the UI thread; message 1 is the only one acted on.
        mHandler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // Logged-in users skip the agreement dialog; everyone else must confirm it
                        // before startApp runs.
                        if (!Profile.inst().isLogin()) {
                            showAgreementRemindDlg();
                        } else {
                            startApp();
                        }
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mHandler is created in onStart, which always runs before onResume. Each resume queues
        // a fresh 2 s check in place of any pending one, and showAgreementRemindDlg ignores a
        // call while its dialog is already showing.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(1, 2000);
    }

    @Override
    public void findViews() {
    }

    @Override
    public void setViewsValue() {

    }

    @Override
    public void initTitleBar() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending splash check or polling run so neither can fire after destroy.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    private void exitApp() {
        // Finishes and removes every task of this app from recents, then finishes this activity
        // and ends the process.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> appTaskList = am.getAppTasks();
        for (ActivityManager.AppTask task : appTaskList) {
            task.finishAndRemoveTask();
        }

        finish();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    private void showAgreementRemindDlg() {
        // Keeps a second dialog from stacking on the first when the splash check fires again while
        // one is showing.
        if (null != agreementRemindDlg && agreementRemindDlg.isShowing()) {
            return;
        }
        agreementRemindDlg = new AgreementRemindDialog(SplashActivity.this);
        // Not cancelable, so the back key and outside taps do not close it; back presses go to the
        // key listener below instead.
        agreementRemindDlg.setCancelable(false);
        agreementRemindDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
        agreementRemindDlg.build(new AgreementRemindDialog.OnPopSelectDialogClick() {

            @Override
            public void OnCancelBtnClicked() {
                // Declining records the refusal before the process is torn down.
                Sp.inst().save("agree_privacy_agreement", false);
                exitApp();
            }

            @Override
            public void OnConfirmBtnClicked() {
                // The dialog is dismissed and cleared first so the isShowing guard will not block
                // a later dialog; startApp then begins polling.
                agreementRemindDlg.dismiss();
                agreementRemindDlg = null;
                startApp();
            }
        });
        agreementRemindDlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed on key-up. A first press only stores its time in the static
                // firstTime, and a second press within 800 ms exits. Presses at 5000 ms and 5600
                // ms differ by 600, so the app exits; at 5000 ms and 6000 ms the gap is 1000, and
                // the second press just becomes the new reference. Because firstTime is static,
                // the timing carries over to a new instance of this activity in the same process.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        long secondTime = System.currentTimeMillis();
                        if (secondTime - firstTime > 800) {// 800毫秒内按两次才退出程序
                            firstTime = secondTime;
                            return true;
                        } else {
                            agreementRemindDlg.dismiss();
                            exitApp();
                        }
                    }
                }
                // Other keys and back key-down events fall through to the dialog's default
                // handling.
                return false;
            }
        });
        agreementRemindDlg.show();
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) throws Exception {
        // The request code chosen when each request was sent selects the model type. The
        // module-hide body is parsed with the extra key data; the rule-config body is parsed
        // without one.
        if (requestCode == KModuleHide) {
            return JsonParser.ev(response.getText(), ModuleHideInfo.class, "data");
        } else if (requestCode == KGetRuleConfig) {
            return JsonParser.ev(response.getText(), CustomEVal.class);
        } else {
            return null;
        }
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object obj) {
        if (requestCode == KModuleHide) {
            Response<ModuleHideInfo> response = (Response<ModuleHideInfo>) obj;
            // Only a successful response that carries data marks module-hide as fetched; a failure
            // leaves requestModuleHide false, so polling sends again until its round limit.
            if (response.isSucceed()) {
                ModuleHideInfo data = (ModuleHideInfo) response.getData();
                if (data != null) {
                    String channelName = CommonUtils.getAppChannel();
                    Log.i(TAG, "channelName = " + channelName);
                    // The hide flag depends on this build's channel name and is stored under
                    // module_hide.
                    boolean hide = data.isHide(channelName);
                    Sp.inst().save("module_hide", hide);
                    requestModuleHide = true;
                }
            }
        } else if (requestCode == KGetRuleConfig) {
            Response<CustomEVal> response = (Response<CustomEVal>) obj;
            // A failed or empty response saves nothing, so any app_h5_config value stored earlier
            // stays in place.
            if (response.isSucceed()) {
                CustomEVal customEVal = response.getData();
                if (customEVal != null) {
                    String data = customEVal.getString(CustomEVal.TCustomEVal.data);
                    Sp.inst().save("app_h5_config", data);
                }
            }
        }
    }

    /**
     * Set once a module-hide result has been stored; ends polling at its next run.
     */
    private boolean requestModuleHide = false;
    /**
     * Incremented by getModuleHide each time a request is sent; once it exceeds 1, polling stops
     * even without a result.
     */
    private int requestModuleHideCount = 0;

    private void startApp() {
        // Polling starts 1 ms later on the main handler. The first run sees count 0, sends both
        // requests and count becomes 1. The second run, a second later, sends them again and count
        // becomes 2. The third run sees 2 > 1 and calls startAppNext. A stored module-hide result
        // ends polling at the next run, so the wait is about two seconds at most.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (requestModuleHide || requestModuleHideCount > 1) {
                    startAppNext();
                    return;
                }
                getH5Config();//获取h5的相关配置
                getModuleHide();
                // Reposting this same runnable keeps a single polling chain, which onDestroy ends
                // by clearing the handler.
                mHandler.postDelayed(this, 1000);
            }
        }, 1);

    }

    private void startAppNext() {
        dismissLoadingDialog();
        // Resets im_login_time and records acceptance of the agreement before initOtherSDK runs.
        Sp.inst().save("im_login_time", 0L);
        Sp.inst().save("agree_privacy_agreement", true);
        CookieUtil.syncAllCookie();
        MyApplication.getApplication().initOtherSDK();
        // Opens the health page under the base API URL, titled with the app name; finish then
        // removes the splash from the back stack.
        Intent intent = WebViewActivity.newIntent(SplashActivity.this, getString(R.string.app_name),
                UrlUtil.getBaseApiUrl() + "/h5/#/health", "", false);
        startActivity(intent);
        finish();
    }

    /**
     * Request code shared by getModuleHide and both network callbacks to tell this response apart.
     */
    private final int KModuleHide = 666;

    private void getModuleHide() {
        // The loading dialog shown here is closed in startAppNext, not in onNetworkSuccess.
        showLoadingDialog();
        exeNetworkRequest(KModuleHide, NetFactory.getModuleHide());
        // Counted when sent, not when answered, so a request that never returns still moves
        // polling toward its limit.
        requestModuleHideCount++;
    }

    /**
     * Request code for the rule-config request; it differs from KModuleHide so each response is
     * parsed into its own model.
     */
    private final int KGetRuleConfig = 667;
    private void getH5Config() {
        showLoadingDialog();
        exeNetworkRequest(KGetRuleConfig, NetFactory.getRuleConfig("1003"));
    }

}
