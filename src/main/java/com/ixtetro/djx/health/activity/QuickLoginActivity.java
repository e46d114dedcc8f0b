/*
 * Shows a one-tap login screen that reads the device's own phone number and displays it masked.
 * setViewsValue wires the click targets and runs the permission check, which either asks for
 * READ_PHONE_STATE and READ_PHONE_NUMBERS or reads the number at once. It also starts a polling
 * runnable that retries the read every second until a number longer than seven characters is
 * found, and onDestroy stops that polling. Confirm requires the agreement checkbox, and a
 * successful KLogin reply marks the shared Profile as user or tourist by its token, syncs cookies
 * and opens MainActivity.
 */
package com.ixtetro.djx.health.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseActivity;
import com.ixtetro.djx.health.dialog.RequestPermissionHintDialog;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.model.def.UserType;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.response.Response;
import com.ixtetro.djx.health.sp.Sp;
import com.ixtetro.djx.health.utils.CookieUtil;
import com.ixtetro.djx.health.utils.PermissionUtils;
import com.ixtetro.djx.health.utils.PreviewUtil;

import java.util.ArrayList;

import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;
import lib.network.LogNetwork;
import lib.network.model.NetworkResponse;

public class QuickLoginActivity extends BaseActivity {
    /**
     * Request code that ties the login reply in onNetworkResponse to its handling in
     * onNetworkSuccess; both methods ignore any other code.
     */
    private final int KLogin = 111;

    private TextView mTvPhoneNumber;
    private CheckBox mCbxAgreement;
    private TextView mTvAgreement;

    /**
     * Kept so a second call to showRequestPermissionHintDlg can dismiss the earlier dialog; set
     * back to null when either dialog button is pressed.
     */
    private RequestPermissionHintDialog requestPermissionDlg = null;

    /**
     * Raw number from TelephonyManager; submitLogin treats an empty value as not yet available.
     */
    private String phoneNumber;
    private String showPhoneNumber;
    /**
     * Set once a number passes the length check, which stops getPhoneNumberRunnable from
     * rescheduling itself.
     */
    private boolean getPhoneNumberOk = false;

    protected Handler mHandler;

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
        // setViewsValue and onDestroy both use this handler, so it must exist before they run; the
        // no-argument constructor binds it to the creating thread's looper.
        mHandler = new Handler();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_quick_login;
    }

    @Override
    public void initTitleBar() {

    }

    @Override
    public void findViews() {
        mTvPhoneNumber = (TextView) findView(R.id.tv_phone_number);
        mCbxAgreement = (CheckBox) findView(R.id.cbx_agreement);
        mTvAgreement = (TextView) findView(R.id.tv_agreement_text);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.iv_back);
        setOnClickListener(R.id.tv_confirm);
        setOnClickListener(R.id.cbx_agreement);
        setOnClickListener(R.id.tv_agreement_text);

        // The string resource is parsed as HTML so its markup is rendered instead of shown as raw
        // text.
        mTvAgreement.setText(Html.fromHtml(getString(R.string.read_privacy_agreement), Html.FROM_HTML_MODE_LEGACY));

        // The permission flow can show a dialog and return before anything is granted, so the
        // number is also polled: first after 500 ms, then every second from the runnable.
        checkPermission();
        mHandler.postDelayed(getPhoneNumberRunnable, 500);
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Drops any pending poll so the runnable cannot update views after the activity is
            // gone.
            mHandler.removeCallbacks(getPhoneNumberRunnable);
        }
        super.onDestroy();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_confirm) {
            // Login is only attempted once the agreement box is ticked; otherwise a toast asks the
            // user to agree.
            if (!mCbxAgreement.isChecked()) {
                showToast(R.string.please_read_agree);
            } else {
                submitLogin();
            }
        } else if (id == R.id.cbx_agreement) {

        } else if (id == R.id.tv_agreement_text) {
            PreviewUtil.toPrivateAgreement();
        }
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) throws Exception {
        if (requestCode == KLogin) {
            // Parses the "data" object of the body into a Profile; onNetworkSuccess then reads the
            // result as a Response carrying that Profile.
            return JsonParser.ev(response.getText(), Profile.class, "data");
        } else {
            return null;
        }
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        if (requestCode == KLogin) {
            Response r = (Response) result;
            if (r.isSucceed()) {
                Profile profile = ((Profile) r.getData());
                // A non-empty token marks the account as a full user, an empty one as a tourist;
                // the type is stored before the profile is merged into the shared instance.
                if (TextUtil.isNotEmpty(profile.getString(Profile.TProfile.token))) {
                    profile.put(Profile.TProfile.userType, UserType.user);
                } else {
                    profile.put(Profile.TProfile.userType, UserType.tourist);
                }
                Profile.inst().update(profile);
                LogNetwork.d("LoginActivity--loginFinish");

                // Navigation happens only if the merged shared profile reports a login; otherwise
                // the screen stays open with no message.
                if (Profile.inst().isLogin()) {
                    CookieUtil.syncAllCookie();
                    Intent intent = new Intent(QuickLoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    // Finishing after starting MainActivity takes this screen off the back stack.
                    finish();
                }
            } else {
                ToastUtil.makeToast(r.getError());
            }
        }
    }

    private void checkPermission() {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        permissions.add(Manifest.permission.READ_PHONE_NUMBERS);

        // A true result leads to a permission request, directly or after the hint dialog the first
        // time; a false result reads the number straight away.
        if (PermissionUtils.checkPermissions(this, permissions)) {
            if (Sp.inst().getBoolean("quick_login_request_permission_dlg")) { // 以前已经请求过
                PermissionUtils.checkRequiredPermissions(this, permissions);
            } else {
                showRequestPermissionHintDlg(permissions);
            }
        } else {
            getPhoneNumber();
        }
    }

    private void showRequestPermissionHintDlg(ArrayList<String> permissions) {
        // The flag is saved before the dialog shows, so every later check skips the hint and
        // requests the permissions directly, even if the user cancels now.
        Sp.inst().save("quick_login_request_permission_dlg", true);
        if (requestPermissionDlg != null) {
            requestPermissionDlg.dismiss();
        }
        requestPermissionDlg = new RequestPermissionHintDialog(this);
        // Not cancelable, so the dialog closes only through its cancel or confirm button.
        requestPermissionDlg.setCancelable(false);
        requestPermissionDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        requestPermissionDlg.build(getString(R.string.remind), getString(R.string.quick_login_request_permission_hint),
                getString(R.string.cancel), getString(R.string.confirm),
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
                        // Only the confirm path asks the system for the permissions; cancel just
                        // closes the dialog, and the number stays unread until a poll finds a
                        // granted permission.
                        PermissionUtils.checkRequiredPermissions(QuickLoginActivity.this, permissions);
                    }
                });
        requestPermissionDlg.show();
    }

    private void getPhoneNumber() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Either permission is enough to attempt the read; with neither, the method does nothing
        // and the label keeps its current text.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            phoneNumber = tm.getLine1Number();
            showPhoneNumber = getString(R.string.not_gain_phone_number);
            // A number that passes TextUtil.isNotEmpty2 and has more than seven characters is
            // masked as its first two characters, four asterisks and its last five, so 12345678901
            // becomes 12****78901; anything else shows the not-available text and leaves
            // getPhoneNumberOk false so polling continues.
            if (TextUtil.isNotEmpty2(phoneNumber) && phoneNumber.length() > 7) {
                getPhoneNumberOk = true;
                showPhoneNumber = phoneNumber.substring(0, 2) + "****" + phoneNumber.substring(phoneNumber.length() - 5);
            }
            mTvPhoneNumber.setText(showPhoneNumber);
        }
    }

    Runnable getPhoneNumberRunnable = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself every second until a number has been found.
            if (!getPhoneNumberOk) {
                getPhoneNumber();
                if (mHandler != null) {
                    mHandler.postDelayed(this, 1000);
                }
            }
        }
    };

    private void submitLogin() {
        // With no number read, shows a toast saying login is not possible.
        if (TextUtil.isEmpty(phoneNumber)) {
            showToast(R.string.not_gain_phone_number_unable_login);
        }
    }
}
