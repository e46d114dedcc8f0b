/*
 * Drives a form for registering an account or, when started with registerType 2, resetting a
 * forgotten password; in this class only the title differs between the two modes. Tapping the
 * countdown label requests a verification code for the entered account, and a successful reply
 * starts a 60-second countdown that blocks further requests until it ends. Confirm requires the
 * agreement box, then checks account, code and both password fields in order. A successful
 * KAuthCodeRegister reply tags the shared Profile as user or tourist, syncs cookies and opens
 * MainActivity.
 */
package com.ixtetro.djx.health.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseActivity;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.model.VerificationCodeInfo;
import com.ixtetro.djx.health.model.def.UserType;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.Response;
import com.ixtetro.djx.health.utils.CookieUtil;
import com.ixtetro.djx.health.utils.PreviewUtil;

import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;
import lib.network.LogNetwork;
import lib.network.model.NetworkResponse;

public class RegisterActivity extends BaseActivity {
    /**
     * Request codes that keep the code request and the register call apart in both network
     * callbacks.
     */
    private final int KGetAuthCode = 111;
    private final int KAuthCodeRegister = 112;

    private TextView mTvTitle;
    private TextView mTvCountdown;
    private CheckBox mCbxAgreement;
    private TextView mTvAgreement;
    private EditText mEdtAccount;
    private EditText mEdtVerification;
    private EditText mEdtPassword;
    private EditText mEdtPasswordAgain;

    // 注册模式：1注册，2忘记密码
    private int registerMode = 1;
    private boolean countdownRunning = false; // 倒计时是否正在运行
    /**
     * Seconds left; set to 60 whenever a countdown starts, and it drops to -1 on the final tick.
     */
    private int countdown = 60;
    private String account;

    /**
     * Bound to the main looper so timerRunnable can update the countdown label directly.
     */
    private Handler mHandler;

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
        mHandler = new Handler(getMainLooper());
        countdown = 60;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    public void initTitleBar() {

    }

    @Override
    public void findViews() {
        mTvTitle = (TextView) findView(R.id.tv_title);
        mTvCountdown = (TextView) findView(R.id.tv_countdown);
        mCbxAgreement = (CheckBox) findView(R.id.cbx_agreement);
        mTvAgreement = (TextView) findView(R.id.tv_agreement_text);

        mEdtAccount = (EditText) findView(R.id.edit_account);
        mEdtVerification = (EditText) findView(R.id.edit_verification_code);
        mEdtPassword = (EditText) findView(R.id.edit_password);
        mEdtPasswordAgain = (EditText) findView(R.id.edit_password_again);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.iv_back);
        setOnClickListener(R.id.tv_countdown);
        setOnClickListener(R.id.tv_confirm);
        setOnClickListener(R.id.cbx_agreement);
        setOnClickListener(R.id.tv_agreement_text);

        // Any value other than 2, including a missing extra (default 1), shows the register title.
        registerMode = getIntent().getIntExtra("registerType", 1);
        if (registerMode == 2) {
            mTvTitle.setText(getString(R.string.forgot_password2));
        } else {
            mTvTitle.setText(getString(R.string.register_account));
        }
        mTvAgreement.setText(Html.fromHtml(getString(R.string.read_privacy_agreement), Html.FROM_HTML_MODE_LEGACY));
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Drops a pending tick so the timer stops posting once the activity is destroyed.
            mHandler.removeCallbacks(timerRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_confirm) {
            if (!mCbxAgreement.isChecked()) {
                showToast(R.string.please_read_agree);
            } else {
                submit();
            }
        } else if (id == R.id.tv_countdown) {
            if (!countdownRunning) { // 倒计时没有运行，才可点
                getVerificationCode();
            }
        } else if (id == R.id.cbx_agreement) {

        } else if (id == R.id.tv_agreement_text) {
            PreviewUtil.toPrivateAgreement();//跳转隐私页面
        }
    }

    /**
     * Restores the label and clears the flag; a tick that is already posted still runs but does
     * nothing, because timerRunnable checks countdownRunning first.
     */
    private void resetCountdown() {
        mTvCountdown.setText(getString(R.string.get_verification_code));
        countdownRunning = false;
        countdown = 60;
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) throws Exception {
        if (requestCode == KGetAuthCode) {
            // The code reply's "data" is parsed as VerificationCodeInfo and the register reply's
            // as a Profile; onNetworkSuccess reads both results as a Response.
            return JsonParser.ev(response.getText(), VerificationCodeInfo.class, "data");
        } else if (requestCode == KAuthCodeRegister) {
            return JsonParser.ev(response.getText(), Profile.class, "data");
        } else {
            return null;
        }
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        if (requestCode == KGetAuthCode) {
            Response r = (Response) result;
            if (r.isSucceed()) {
                // The countdown starts only after the server accepts the request; on failure the
                // label stays tappable so the user can retry at once.
                startCountdown();
            } else {
                ToastUtil.makeToast(r.getError());
            }
        } else if (requestCode == KAuthCodeRegister) {
            Response r = (Response) result;
            if (r.isSucceed()) {
                Profile profile = ((Profile) r.getData());
                // Same token rule as the quick-login screen: a non-empty token means a full user,
                // otherwise a tourist.
                if (TextUtil.isNotEmpty(profile.getString(Profile.TProfile.token))) {
                    profile.put(Profile.TProfile.userType, UserType.user);
                } else {
                    profile.put(Profile.TProfile.userType, UserType.tourist);
                }
                Profile.inst().update(profile);
                LogNetwork.d("LoginActivity--loginFinish");
                if (Profile.inst().isLogin()) {
                    CookieUtil.syncAllCookie();
                    // Clearing the flag turns any tick still queued into a no-op while the
                    // activity closes.
                    countdownRunning = false;
                    Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            } else {
                ToastUtil.makeToast(r.getError());
            }
        }
    }

    /**
     * 开启验证码倒计时
     */
    private void startCountdown() {
        // The flag is set first, so taps on the label are ignored from this point on.
        countdownRunning = true;
        countdown = 60;
        // Shows 60 at once; the first tick a second later shows 60 again before counting down,
        // because timerRunnable sets the text before it decrements.
        mTvCountdown.setText(getString(R.string.countdown_hint, countdown));
        mHandler.postDelayed(timerRunnable, 1000);
    }

    Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops without posting again once the flag is cleared or the activity is finishing.
            if (countdownRunning && !isFinishing()) {
                mTvCountdown.setText(getString(R.string.countdown_hint, countdown));
                countdown--;
                // Trace: the tick that shows 1 leaves countdown at 0 and posts again; the next
                // tick shows 0, lowers it to -1 and ends the loop, switching the label to the
                // get-again text.
                if (countdown >= 0) {
                    mHandler.postDelayed(this, 1000);
                } else {
                    countdownRunning = false;
                    mTvCountdown.setText(getString(R.string.get_verification_code_again));
                }
            }
        }
    };

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        // Stored in the field, so submit and later calls see the last account read.
        account = mEdtAccount.getText().toString();
        if (TextUtil.isEmpty(account)) {
            showToast(R.string.please_input_register_account);
            return;
        }
        // The reply comes back under KGetAuthCode to onNetworkResponse and then onNetworkSuccess.
        exeNetworkRequest(KGetAuthCode, NetFactory.getAuthCode(account));
    }

    /**
     * 提交
     */
    private void submit() {
        // Checks run in order and stop at the first failure with one toast: account, code,
        // password, repeated password, then an exact, case-sensitive match of the two passwords.
        account = mEdtAccount.getText().toString();
        if (TextUtil.isEmpty(account)) {
            showToast(R.string.please_input_register_account);
            return;
        }
        String verificationCode = mEdtVerification.getText().toString();
        if (TextUtil.isEmpty(verificationCode)) {
            showToast(R.string.please_input_code);
            return;
        }
        String password = mEdtPassword.getText().toString();
        if (TextUtil.isEmpty(password)) {
            showToast(R.string.please_set_password);
            return;
        }
        String passwordAgain = mEdtPasswordAgain.getText().toString();
        if (TextUtil.isEmpty(passwordAgain)) {
            showToast(R.string.please_input_password_again);
            return;
        }
        if (!password.equals(passwordAgain)) {
            showToast(R.string.password_not_match);
            return;
        }
    }
}
