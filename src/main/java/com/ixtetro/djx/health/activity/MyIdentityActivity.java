/*
 * Lets the user confirm or edit their name and ID card number and bind them to the account.
 * initData reads the screen title from the "title" extra and the stored name and number from
 * Profile; setViewsValue applies them, so initData must have run first. Submitting checks both
 * fields and sends a binding request under KEditIdentity; success closes the screen with a toast,
 * failure shows the server's error.
 */
package com.ixtetro.djx.health.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseActivity;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.Response;

import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;
import lib.network.model.NetworkResponse;

public class MyIdentityActivity extends BaseActivity {

  private final int KEditIdentity = 701;

  private TextView mTvTitle;
  private LinearLayout mLlWarn;
  private ImageView mIvWarnClose;
  private EditText mEtvName;
  private EditText mEtvIdentity;
  private Button mBtnSubmit;

  private String title;

  private String name; // 姓名
  private String idNumber; // 身份证号

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_my_identity;
  }

  @Override
  public void findViews() {
    mTvTitle = (TextView) findView(R.id.tv_title);
    mLlWarn = (LinearLayout) findView(R.id.ll_warn);
    mIvWarnClose = (ImageView) findView(R.id.iv_warn_close);
    mEtvName = (EditText) findView(R.id.et_name);
    mEtvIdentity = (EditText) findView(R.id.et_identity_number);
    mBtnSubmit = (Button) findView(R.id.btn_submit);
  }

  @Override
  public void setViewsValue() {
    setOnClickListener(R.id.iv_back);
    setOnClickListener(R.id.iv_warn_close);
    setOnClickListener(R.id.btn_submit);

    // Without a usable title extra the layout's own title stays.
    if (TextUtil.isNotEmpty2(title)) {
      mTvTitle.setText(title);
    }

    refreshViewData();
  }

  @Override
  public void initTitleBar() {
  }

  @Override
  public void initData() {
    title = getIntent().getStringExtra("title");
    name = Profile.inst().getUserName();
    idNumber = Profile.inst().getIdNo();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_warn_close:
        // Hides the warning banner for this screen instance only.
        mLlWarn.setVisibility(View.GONE);
        break;
      case R.id.btn_submit:
        submit();
        break;
      default:
        break;
    }
  }

  @Override
  public Object onNetworkResponse(int key, NetworkResponse response) throws Exception {
    if (key == KEditIdentity) {
      String text = response.getText();
      // The reply becomes the Response of Profile that onNetworkSuccess casts for this key.
      return JsonParser.profile(text, "");
    }
    return null;
  }

  @Override
  public void onNetworkSuccess(int key, Object data) {
    if (key == KEditIdentity) {
      Response<Profile> response = (Response<Profile>) data;
      // Only success finishes the screen; on failure the user keeps the typed fields and can
      // retry.
      if (response.isSucceed()) {
        ToastUtil.makeToast(getString(R.string.confirm_ok), Toast.LENGTH_LONG);
        finish();
      } else {
        ToastUtil.makeToast(response.getError(), Toast.LENGTH_LONG);
      }
    }
  }

  private void refreshViewData() {
    // Only non-empty stored values are written, so empty profile fields leave the inputs blank.
    if (TextUtil.isNotEmpty2(name)) {
      mEtvName.setText(name);
    }
    if (TextUtil.isNotEmpty2(idNumber)) {
      mEtvIdentity.setText(idNumber);
    }
  }

  private void submit() {
    // Fields are re-read at submit time, replacing the prefilled values; name is checked before
    // number, and the first empty one shows its toast and stops without sending. Nothing beyond
    // emptiness is checked here.
    name = mEtvName.getText().toString();
    if (TextUtil.isEmpty(name)) {
      showToast(R.string.please_input_name);
      return;
    }
    idNumber = mEtvIdentity.getText().toString();
    if (TextUtil.isEmpty(idNumber)) {
      showToast(R.string.please_input_id_number);
      return;
    }

    exeNetworkRequest(KEditIdentity, NetFactory.bindingIdCard(name, idNumber));
  }
}
