/*
 * Activity counterpart of BaseDialog: it uses the same frame layout, inflates the subclass's
 * content into the content area, and finishes the activity when the close icon is tapped.
 */
package com.ixtetro.djx.health.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseDialogActivity;

import lib.extend.util.view.LayoutUtil;

public abstract class BaseStyleDialogActivity extends BaseDialogActivity {

    private TextView mTvTitle;
    private RelativeLayout mLayoutContent;

    @Override
    public final int getContentViewId() {
        return R.layout.dialog_base_layout;
    }

    @Override
    public void findViews() {
        mTvTitle = findView(R.id.dialog_tv_title);
        mLayoutContent = findView(R.id.dialog_layout_content);

        View view = View.inflate(this, getContentResId(), null);
        fit(view);
        // The -1 and -2 equal the platform's MATCH_PARENT and WRAP_CONTENT values.
        mLayoutContent.addView(view, LayoutUtil.getRelativeParams(-1, -2));
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.dialog_iv_close);
        // A non-zero resource wins; otherwise getTitleText is used, which defaults to null.
        if (getTitleResId() != 0) {
            mTvTitle.setText(getTitleResId());
        } else {
            mTvTitle.setText(getTitleText());
        }
    }

    @Override
    public void onClick(View view) {
        // This activity is registered as the close icon's click handler in setViewsValue; clicks
        // on any other id are ignored.
        switch (view.getId()) {
            case R.id.dialog_iv_close:
                finish();
                break;
        }
    }

    protected void hideIvClose() {
        goneView(findViewById(R.id.dialog_iv_close));
    }

    protected abstract int getContentResId();

    protected int getTitleResId() {
        return 0;
    }

    protected String getTitleText() {
        return null;
    }
}
