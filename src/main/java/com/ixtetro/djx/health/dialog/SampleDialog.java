/*
 * Shows a one-message notice with a single footer button, using the BaseDialog hooks for the
 * content layout, view lookup and value setup. Tapping the footer dismisses the dialog and then
 * calls the inherited callback.
 */
package com.ixtetro.djx.health.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixtetro.djx.health.R;

/**
 * 提示
 */
public final class SampleDialog extends BaseDialog {

    private TextView mTv;
    private TextView mBtn;

    public SampleDialog(Context context) {
        super(context);
    }

    @Override
    protected int getContentResId() {
        return R.layout.dialog_sample;
    }

    @Override
    public void findViews() {
        super.findViews();
        mTv = (TextView) findView(R.id.dialog_sample_tv_content);
        mBtn = (TextView) findView(R.id.btn_footer_tv);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setOnClickListener(R.id.btn_footer_tv);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before callback runs, so the callback runs while the dialog is
        // already closing.
        dismiss();
        callback();
    }

    /**
     * The text setters depend on findViews having run, because mTv and mBtn are only assigned
     * there.
     */
    public void setContent(int id) {
        mTv.setText(id);
    }

    public void setContent(CharSequence text) {
        mTv.setText(text);
    }

    public void setBtnText(int id) {
        mBtn.setText(id);
    }

    public void setBtnText(CharSequence text) {
        mBtn.setText(text);
    }

}
