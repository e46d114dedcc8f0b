/*
 * Logs a user in with an account and a verification code, once the agreement box is checked.
 * Tapping the countdown text requests a code (KGetAuthCode); a successful reply starts a 60-second
 * countdown run by timerRunnable on a main-looper Handler, and countdownRunning blocks new
 * requests while it runs. Confirm sends the account and code (KAuthCodeLogin). onNetworkResponse
 * parses each reply and onNetworkSuccess acts on it, storing the returned Profile and opening
 * MainActivity when the profile reports a login. Other taps open RegisterActivity for registration
 * or password reset, or show the privacy agreement.
 */
package com.ixtetro.djx.health.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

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

public class LoginActivity extends BaseActivity {
  /**
   * Request codes that tie each request to its parse branch and its success branch.
   */
  private final int KGetAuthCode = 101;
  private final int KAuthCodeLogin = 102;

  private EditText mEdtAccount, mEdtPassword;// account pwd
  private CheckBox mCbxAgreement;
  private TextView mTvAgreement, mTvCountdown;
  /**
   * Runs timerRunnable on the main thread; created in initData before any countdown can start.
   */
  private Handler mHandler;

  private EditText mEdtVerification;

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
    return R.layout.activity_login;
  }

  @Override
  public void initTitleBar() {

  }

  @Override
  public void findViews() {
    mEdtAccount = (EditText) findView(R.id.edit_account);
    mEdtPassword = (EditText) findView(R.id.edit_password);
    mCbxAgreement = (CheckBox) findView(R.id.cbx_agreement);
    mTvAgreement = (TextView) findView(R.id.tv_agreement_text);
    mTvCountdown = (TextView) findView(R.id.tv_countdown);
    mEdtVerification = (EditText) findView(R.id.edit_verification_code);
  }

  @Override
  public void setViewsValue() {
    setOnClickListener(R.id.iv_back);
    setOnClickListener(R.id.tv_forgot_password);
    setOnClickListener(R.id.tv_register);
    setOnClickListener(R.id.tv_confirm);
    setOnClickListener(R.id.cbx_agreement);
    setOnClickListener(R.id.tv_agreement_text);
    setOnClickListener(R.id.tv_countdown);

    //设置下划线
    mTvAgreement.setText(Html.fromHtml(getString(R.string.read_privacy_agreement), Html.FROM_HTML_MODE_LEGACY));
  }

  @Override
  protected void onDestroy() {
    if (mHandler != null) {
      // Drops pending ticks so timerRunnable cannot touch views after the screen is destroyed.
      mHandler.removeCallbacks(timerRunnable);
    }
    super.onDestroy();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_confirm:// 登录
        // Only the login is gated by the agreement box; a code can be requested without checking
        // it.
        if (!mCbxAgreement.isChecked()) {// 未同意协议
          showToast(R.string.please_read_agree);
          return;
        }
        submitLogin();
        break;
      case R.id.tv_countdown:
        // While the countdown runs, taps are ignored, so no new code can be requested before it
        // ends.
        if (!countdownRunning) {
          getVerificationCode();
        }
        break;
      case R.id.tv_forgot_password:// 忘记密码
        // RegisterActivity serves both flows; registerType 2 here and 1 below selects which one.
        Intent reg = new Intent(this, RegisterActivity.class);
        reg.putExtra("registerType", 2);
        startActivity(reg);
        break;
      case R.id.tv_register:// 注册
        Intent register = new Intent(this, RegisterActivity.class);
        register.putExtra("registerType", 1);
        startActivity(register);
        break;
      case R.id.cbx_agreement:// 已阅读同意协议
        break;
      case R.id.tv_agreement_text:// 阅读协议
        PreviewUtil.toPrivateAgreement();
        break;
    }
  }

  @Override
  public Object onNetworkResponse(int requestCode, NetworkResponse response) throws Exception {
    switch (requestCode) {
      case KGetAuthCode:
        // Both branches parse the "data" field, as a VerificationCodeInfo for the code request and
        // as a Profile for the login; the result is what onNetworkSuccess casts back.
        Response ret = JsonParser.ev(response.getText(), VerificationCodeInfo.class, "data");
        return ret;
      case KAuthCodeLogin:
        Response ret1 = JsonParser.ev(response.getText(), Profile.class, "data");
        return ret1;
    }
    return null;
  }

  @Override
  public void onNetworkSuccess(int requestCode, Object data) {
    switch (requestCode) {
      case KGetAuthCode:
        dismissLoadingDialog();
        Response ret = (Response) data;
        if (ret.isSucceed()) {
          // The countdown starts only after the server accepts the request; on failure the text
          // stays tappable.
          startCountdown();
        } else {
          ToastUtil.makeToast(ret.getError(), Toast.LENGTH_SHORT);
        }
        break;
      case KAuthCodeLogin:
        dismissLoadingDialog();
        Response ret1 = (Response) data;
        if (ret1.isSucceed()) {
          // 返回 token 时 userType 记为 1，否则为 0
          Profile profile = (Profile) ret1.getData();
          if (TextUtil.isNotEmpty(profile.getString(Profile.TProfile.token))) {
            profile.put(Profile.TProfile.userType, UserType.user);
          } else {
            profile.put(Profile.TProfile.userType, UserType.tourist);
          }
          // The profile is stored before isLogin is checked, so the check sees the new token
          // state.
          Profile.inst().update(profile);
          LogNetwork.d("LoginActivity--loginFinish");
          // If isLogin reports false, the screen stays open with no message.
          if (Profile.inst().isLogin()) {
            // Cookies are synced before MainActivity starts, and finish removes this screen from
            // the back stack.
            CookieUtil.syncAllCookie();
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
          }
        } else {
          ToastUtil.makeToast(ret1.getError(), Toast.LENGTH_SHORT);
        }
        break;
    }
  }

  /**
   * 获取验证码
   */
  private void getVerificationCode() {
    // An empty account stops here with a toast, and no request is sent.
    account = mEdtAccount.getText().toString();
    if (TextUtil.isEmpty(account)) {
      showToast(R.string.please_input_phone_number);
      return;
    }
    showLoadingDialog();
    exeNetworkRequest(KGetAuthCode, NetFactory.getAuthCode(account));
  }

  /**
   * 登录
   */
  private void submitLogin() {
    account = mEdtAccount.getText().toString();
    if (TextUtil.isEmpty(account)) {
      showToast(R.string.please_input_account);
      return;
    }
    String authCode = mEdtVerification.getText().toString();
    if (TextUtil.isEmpty(authCode)) {
      showToast(R.string.please_input_code);
      return;
    }
    showLoadingDialog();
    exeNetworkRequest(KAuthCodeLogin, NetFactory.loginByAuthCode(account, authCode));
  }

  private String account;
  private String password;
  private boolean countdownRunning = false;// 60秒倒计时
  /**
   * Seconds left to show on the countdown text; reset to 60 on each start.
   */
  private int countdown = 60;

  private void resetCountdown() {
    mTvCountdown.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.color_333));
    mTvCountdown.setText(getString(R.string.get_verification_code));
    countdownRunning = false;
    countdown = 60;
  }

  private void startCountdown() {
    countdownRunning = true;
    countdown = 60;
    mTvCountdown.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.color_999));
    mTvCountdown.setText(getString(R.string.countdown_hint2, countdown));
    // The first tick comes after 200 ms; each tick shows the current value and then decrements it.
    mHandler.postDelayed(timerRunnable, 200);
  }

  Runnable timerRunnable = new Runnable() {
    @Override
    public void run() {
      // The tick stops without rescheduling when the countdown has been cleared or the activity is
      // finishing.
      if (countdownRunning && !LoginActivity.this.isFinishing()) {
        mTvCountdown.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.color_999));
        mTvCountdown.setText(getString(R.string.countdown_hint2, countdown));
        countdown--;
        // Trace: ticks one second apart show 60, 59, … 0; after showing 0 the counter reaches −1,
        // the timer stops, and the text offers a new code.
        if (countdown >= 0) {
          mHandler.postDelayed(this, 1000);
        } else {
          countdownRunning = false;
          mTvCountdown.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.color_00BB82));
          mTvCountdown.setText(getString(R.string.get_verification_code_again));
        }
      }
    }
  };

}
