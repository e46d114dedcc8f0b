/*
 * Abstract base for dialogs that share one frame layout with a title, a close icon and a content
 * area; a subclass supplies only its content layout and, optionally, a title resource. findViews
 * inflates that content into the content area, and setViewsValue sets the title and registers the
 * close icon. findViews must therefore run before setTitle or hideIvClose, whose views are
 * assigned there.
 */
package com.ixtetro.djx.health.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetro.djx.health.R;

import lib.extend.dialog.DialogEx;
import lib.extend.util.view.LayoutUtil;

public abstract class BaseDialog extends DialogEx {

    private TextView mTvTitle;
    private RelativeLayout mLayoutContent;
    private View mIvClose;

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    public final int getContentViewId() {
        return R.layout.dialog_base_layout;
    }

    @Override
    public void findViews() {
        mTvTitle = findViewById(R.id.dialog_tv_title);
        mLayoutContent = findViewById(R.id.dialog_layout_content);
        mIvClose = findViewById(R.id.dialog_iv_close);

        View view = View.inflate(getContext(), getContentResId(), null);
        mLayoutContent.addView(view, LayoutUtil.getRelativeParams(-1, -2));
    }

    @Override
    public void setViewsValue() {
        setDismissClicker(R.id.dialog_iv_close);
        // A value of 0 means there is no title resource, so the layout's own title text is left as
        // it is.
        if (getTitleResId() != 0) {
            mTvTitle.setText(getTitleResId());
        }
    }

    public void setTitle(int titleResId) {
        mTvTitle.setText(titleResId);
    }


    public void hideIvClose() {
        goneView(mIvClose);
    }

    protected abstract int getContentResId();

    protected int getTitleResId() {
        return 0;
    }
}
