/*
 * Confirm/cancel dialog built on BaseDialog's frame: it fills the content area with a text view
 * and two buttons, reports which button was tapped through callback, and dismisses after every
 * click. The setters write straight to the views, so they can only be used after findViews has
 * run.
 */
package com.ixtetro.djx.health.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixtetro.djx.health.R;

public final class CustomDialog extends BaseDialog {

    private TextView mTv;
    private TextView mCancelBtn;
    private TextView mConfirmBtn;

    public CustomDialog(Context context) {
        super(context);
    }

    @Override
    protected int getContentResId() {
        return R.layout.dialog_sample_custom;
    }

    @Override
    public void initData() {

    }

    @Override
    public void findViews() {
        // super runs first so the content layout is inflated into the frame before its child views
        // are looked up.
        super.findViews();
        mTv = findView(R.id.dialog_sample_tv_content);
        mCancelBtn = findView(R.id.dialog_cancel);
        mConfirmBtn = findView(R.id.dialog_confirm);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setOnClickListener(mCancelBtn);
        setOnClickListener(mConfirmBtn);
    }

    @Override
    public void onClick(View view) {
        // Cancel reports 0 and confirm reports 1. Any other clicked view reports nothing but still
        // dismisses the dialog.
        if (R.id.dialog_cancel == view.getId()) {
            callback(0);
        } else if (view.getId() == R.id.dialog_confirm) {
            callback(1);
        }
        dismiss();
    }

    public void setContent(int contentStringId) {
        mTv.setText(contentStringId);
    }

    public void setContent(CharSequence c) {
        mTv.setText(c);
    }

    public void setCancelBtnText(int cancelBtnTextResId) {
        mCancelBtn.setText(cancelBtnTextResId);
    }

    public void setCancelBtnText(String cancelBtnText) {
        mCancelBtn.setText(cancelBtnText);
    }

    public void setConfirmBtnText(int confirmBtnTextResId) {
        mConfirmBtn.setText(confirmBtnTextResId);
    }

    public void setConfirmBtnText(String confirmBtnText) {
        mConfirmBtn.setText(confirmBtnText);
    }

    public void setConfirmBtnGone() {
        mConfirmBtn.setVisibility(View.GONE);
    }

    public void setCancelBtnGone() {
        mCancelBtn.setVisibility(View.GONE);
    }
}
