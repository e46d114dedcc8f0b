/*
 * Hosts a service page in a custom WebView and routes the page's interactive callbacks to native
 * screens, one-to-one chats and a permission hint dialog. The doctor IM account is requested on
 * init, on every resume and on each pull-to-refresh. A successful response is saved into Sp under
 * three keys. The two online-doctor callbacks read those same keys back, so a chat opens only when
 * the needed code is present in Sp. Swipe-to-refresh stays enabled only while the WebView is
 * scrolled to its top.
 */
package com.ixtetro.djx.health.frag.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.CallHelpActivity;
import com.ixtetro.djx.health.activity.EmergencyContactActivity;
import com.ixtetro.djx.health.activity.MedicalReportActivity;
import com.ixtetro.djx.health.activity.WebViewActivity;
import com.ixtetro.djx.health.dialog.RequestPermissionHintDialog;
import com.ixtetro.djx.health.frag.base.BaseFrag;
import com.ixtetro.djx.health.model.DoctorInfo;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.Response;
import com.ixtetro.djx.health.sp.Sp;
import com.ixtetro.djx.health.utils.CookieUtil;
import com.ixtetro.djx.health.utils.PermissionUtils;
import com.ixtetro.djx.health.utils.PreviewUtil;
import com.ixtetro.djx.health.utils.TUIUtils;
import com.ixtetro.djx.health.view.CustomWebView;

import java.util.ArrayList;

import lib.extend.LogMgr;
import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;
import lib.extend.util.view.ViewUtil;
import lib.network.model.NetworkResponse;

public class ServiceFrag extends BaseFrag {

    private CustomWebView mWebView;
    private ProgressBar mProgressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RequestPermissionHintDialog applyPermissionDlg;
    /**
     * Request code shared by getDoctorImAccount, onNetworkResponse and onNetworkSuccess to
     * recognise the doctor account call.
     */
    private final int KGetDoctorImAccount = 211;
    /**
     * Last successfully parsed doctor info, set in onNetworkSuccess; its three values are also
     * copied into Sp for the chat callbacks.
     */
    private DoctorInfo doctorInfo;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_main_service;
    }

    @Override
    public void initData() {
        // The cookie sync runs only here, while the doctor account request is repeated on every
        // resume and refresh.
        syncWebViewCookie();
        getDoctorImAccount();
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public void findViews() {
        swipeRefreshLayout = findView(R.id.swipe_refresh_layout);
        mWebView = findView(R.id.webView);
        mProgressBar = findView(R.id.progress_bar);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        mWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Reads the WebView's current scrollY rather than the callback arguments, and any
                // positive offset disables the refresh gesture. For example, scrollY 0 enables it
                // and 120 disables it.
                swipeRefreshLayout.setEnabled(mWebView.getScrollY() <= 0);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the account on every resume so the doctor codes in Sp are renewed when
        // returning from other screens.
        getDoctorImAccount();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reloads the page whenever the fragment is reported visible, independent of the refresh
        // gesture.
        mWebView.reload();
    }

    private void refreshData() {
        // Waits 500 ms on a Handler bound to the current thread's looper, then refetches the
        // account, reloads the page and stops the spinner. The spinner is cleared as soon as the
        // reload starts, not when the page finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDoctorImAccount();
                mWebView.reload();
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 500);
    }

    @Override
    public void setViewsValue() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 hides the bar, and any lower value shows it at that value; for
                // example, 40 shows the bar at 40.
                if (newProgress == 100) {
                    ViewUtil.goneView(mProgressBar);
                } else {
                    ViewUtil.showView(mProgressBar);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setListener(new CustomWebView.OnInteractiveAction() {

            @Override
            public void actionWebViewFinish() {
            }

            @Override
            public void actionOpenH5(String url) {
                // Sharing is turned off for URLs containing one particular host string and on for
                // all others; an empty title is passed to the activity.
                boolean canShare = !url.contains("jqk.jd.com");
                WebViewActivity.nav(getActivity(), "", url, "60", true, canShare);
            }

            @Override
            public void actionCallHelp() {
                final ArrayList<String> requestPermissionList = new ArrayList<>();
                requestPermissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                requestPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                // When PermissionUtils.checkPermissions returns true for the two location
                // permissions, the hint dialog is shown; CallHelpActivity starts only when it
                // returns false.
                if (PermissionUtils.checkPermissions(getActivity(), requestPermissionList)) {
                    showApplyPermissionHintDlg(requestPermissionList, getString(R.string.apply_call_help_permission_hint));
                } else {
                    Intent intent = new Intent(getActivity(), CallHelpActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void actionQueryHealthProblem() {
                // Passes the user code stored in Profile to the health problem query.
                PreviewUtil.toQueryHealthProblem(Profile.inst().getString(Profile.TProfile.userCode));
            }

            @Override
            public void actionMedicalReport() {
                Intent intent = new Intent(getActivity(), MedicalReportActivity.class);
                startActivity(intent);
            }

            @Override
            public void actionOnlineAiDoctor() {
                String aiDoctorCode = "";
                String realDoctorCode = "";
                String doctorName = "";
                // A failing Sp read is swallowed and leaves that value and any later ones as empty
                // strings, which the emptiness check below then rejects.
                try {
                    aiDoctorCode = Sp.inst().getString("ai_doctor_code");
                    realDoctorCode = Sp.inst().getString("real_doctor_code");
                    doctorName = Sp.inst().getString("doctor_name");
                } catch (Exception e) {
                }
                // The AI code is required: when it is empty, a toast is shown and the method
                // returns without starting chat.
                if (TextUtil.isEmpty2(aiDoctorCode)) {
                    ToastUtil.makeToast("医生信息为空.");
                    return;
                }
                if (TextUtil.isEmpty2(doctorName)) {
                    // Falls back to the localized online-doctor label when no name was saved.
                    doctorName = getString(R.string.online_doctor);
                }
                LogMgr.i("HealthManage", "aiDoctorCode：" + aiDoctorCode + ",realDoctorCode：" + realDoctorCode + ",userName:" + doctorName);
                if(TextUtil.isEmpty2(aiDoctorCode)) {
                    ToastUtil.makeToast("doctor userId is null.");
                } else {
                    // Opens one-to-one chat with the AI doctor code as the peer id; the real
                    // doctor code is only logged here.
                    TUIUtils.startC2CChat(aiDoctorCode, doctorName, true, true);
                }
            }

            @Override
            public void actionOnlineDoctor() {
                String aiDoctorCode = "";
                String realDoctorCode = "";
                String doctorName = "";
                try {
                    aiDoctorCode = Sp.inst().getString("ai_doctor_code");
                    realDoctorCode = Sp.inst().getString("real_doctor_code");
                    doctorName = Sp.inst().getString("doctor_name");
                } catch (Exception e) {
                }
                // Mirrors the AI flow but requires, and chats with, the real doctor code instead.
                if (TextUtil.isEmpty2(realDoctorCode)) {
                    ToastUtil.makeToast("医生信息为空.");
                    return;
                }
                if (TextUtil.isEmpty2(doctorName)) {
                    doctorName = getString(R.string.online_doctor);
                }
                LogMgr.i("HealthManage", "aiDoctorCode：" + aiDoctorCode + ",realDoctorCode：" + realDoctorCode + ",userName:" + doctorName);
                if(TextUtil.isEmpty2(realDoctorCode)) {
                    ToastUtil.makeToast("realDoctorCode userId is null.");
                } else {
                    TUIUtils.startC2CChat(realDoctorCode, doctorName, true, true);
                }
            }

            @Override
            public void actionEmergencyContact() {
                Intent intent = new Intent(getActivity(), EmergencyContactActivity.class);
                startActivity(intent);
            }

            @Override
            public void actionSaveImg(String imgUrl) {
            }
        });
        // The page is loaded only after both clients and the listener are set, so callbacks from
        // the page reach them.
        String serviceFragUrl = PreviewUtil.getServiceFragUrl();
        mWebView.loadUrl(serviceFragUrl);
    }

    private void syncWebViewCookie() {
        // Cookies are written only when none exist yet. A logged-in profile gets syncAllCookie,
        // and otherwise syncCookie runs.
        boolean hasCookie = CookieUtil.hasCookie();
        if (!hasCookie) {
            if (Profile.inst().isLogin()) {
                CookieUtil.syncAllCookie();
            } else {
                CookieUtil.syncCookie();
            }
        }
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) throws Exception {
        // Parses the response text into DoctorInfo from its data field, and onNetworkSuccess
        // treats the result as a Response. Any other request code yields null.
        if (requestCode == KGetDoctorImAccount) {
            return JsonParser.ev(response.getText(), DoctorInfo.class, "data");
        }
        return null;
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        if (requestCode == KGetDoctorImAccount) {
            Response response = (Response) result;
            // Only a succeeded response with non-null data overwrites Sp, so a failure leaves the
            // previously saved codes in place for the chat callbacks.
            if (response.isSucceed()) {
                doctorInfo = (DoctorInfo) response.getData();
                if (doctorInfo != null) {
                    String aiDoctorCode = doctorInfo.getString(DoctorInfo.TDoctorInfo.aiCode
                    );
                    String realDoctorCode = doctorInfo.getString(DoctorInfo.TDoctorInfo.userCode);
                    String doctorName = doctorInfo.getString(DoctorInfo.TDoctorInfo.userName);
                    // These keys must match the ones read in actionOnlineAiDoctor and
                    // actionOnlineDoctor, or those callbacks will find the codes empty.
                    Sp.inst().save("ai_doctor_code", aiDoctorCode);
                    Sp.inst().save("real_doctor_code", realDoctorCode);
                    Sp.inst().save("doctor_name", doctorName);
                }
            }
        }
    }

    private void showApplyPermissionHintDlg(final ArrayList<String> permissions, String hintMsg) {
        // Dismisses a dialog still held in the field, so only one hint dialog is tracked at a
        // time.
        if (applyPermissionDlg != null) {
            applyPermissionDlg.dismiss();
        }
        applyPermissionDlg = new RequestPermissionHintDialog(getActivity());
        // Because it is not cancelable, the dialog closes through its two buttons rather than the
        // back key.
        applyPermissionDlg.setCancelable(false);
        applyPermissionDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        applyPermissionDlg.build(getString(R.string.remind), hintMsg,
                getString(R.string.cancel),
                getString(R.string.confirm),
                new RequestPermissionHintDialog.OnPopSelectDialogClick() {

                    @Override
                    public void OnCancelBtnClicked() {
                        applyPermissionDlg.dismiss();
                        applyPermissionDlg = null;
                    }

                    @Override
                    public void OnConfirmBtnClicked() {
                        // The field is cleared before permissions are requested, so the next call
                        // builds a fresh dialog.
                        applyPermissionDlg.dismiss();
                        applyPermissionDlg = null;
                        PermissionUtils.checkRequiredPermissions(getActivity(), permissions);
                    }
                });
        applyPermissionDlg.show();
    }


    private void getDoctorImAccount() {
        // Sent under KGetDoctorImAccount, so the result comes back through onNetworkResponse and
        // onNetworkSuccess.
        exeNetworkRequest(KGetDoctorImAccount, NetFactory.getDoctorImAccount());
    }
}
