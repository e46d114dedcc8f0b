/*
 * Lets the user change their display name. The field is prefilled with the stored name or, when no
 * name is stored, with a default label followed by the masked account. Saving shows a loading
 * dialog and sends the name to the server. Success closes the screen, while failure shows the
 * server's error and leaves the text in place for another try.
 */
package com.ixtetro.djx.health.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseActivity;
import com.ixtetro.djx.health.model.CustomEVal;
import com.ixtetro.djx.health.model.Profile;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.Response;

import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;
import lib.network.model.NetworkResponse;

/**
 * 修改用户信息界面
 */
public class EditUserInfoActivity extends BaseActivity {

    /**
     * Action id that routes the save reply through onNetworkResponse and onNetworkSuccess.
     */
    private final int KSaveUserInfo = 911;

    private EditText etName;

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
    }

    @Override
    public void initTitleBar() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    public void findViews() {
        etName = (EditText) findView(R.id.edit_name);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.iv_back);
        setOnClickListener(R.id.tv_save);
        String account = Profile.inst().getAccount();
        account = TextUtil.isNotEmpty2(account) ? account : "";
        // Only an 11-character account is masked, keeping its first 3 and last 4 characters:
        // "abcdefghijk" becomes "abc****hijk". Any other length is appended unchanged.
        if (account.length() == 11) {
            account = account.substring(0, 3) + "****" + account.substring(7);
        }
        String userName = Profile.inst().getUserName();
        // The default label is used only when no name is stored, and the user can edit it before
        // saving.
        userName = TextUtil.isEmpty2(userName) ? getString(R.string.user_name) + account : userName;
        etName.setText(userName);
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
            case R.id.tv_save:
                editUserName();
                break;
        }
    }

    @Override
    public Object onNetworkResponse(int actionId, NetworkResponse response) throws Exception {
        switch (actionId) {
            case KSaveUserInfo:
                return JsonParser.ev(response.getText(), CustomEVal.class);
        }
        return null;
    }

    @Override
    public void onNetworkSuccess(int actionId, Object data) {
        switch (actionId) {
            case KSaveUserInfo: {
                // The loading dialog is dismissed before the result is checked, so it closes on
                // both success and a server-reported failure.
                dismissLoadingDialog();
                Response<CustomEVal> response = (Response<CustomEVal>) data;
                if (response.isSucceed()) {
                    ToastUtil.makeToast("修改成功！");
                    finish();
                } else {
                    ToastUtil.makeToast(response.getError(), Toast.LENGTH_LONG);
                    return;
                }
            }
            break;
        }
    }

    // 修改用户昵称
    private void editUserName() {
        String name = etName.getText().toString();
        // An empty name is rejected locally without any request, so the loading dialog is never
        // shown.
        if (TextUtil.isEmpty(name)) {
            showToast(R.string.please_input_name);
            return;
        }
        showLoadingDialog();
        exeNetworkRequest(KSaveUserInfo, NetFactory.editUserName(name));
    }


}
