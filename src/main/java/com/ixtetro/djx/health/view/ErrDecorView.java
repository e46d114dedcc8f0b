/*
 * Network error decoration: supplies the layout_net_error layout to its ErrorDecorEx base and
 * registers the retry view through setOnRetryClick.
 */
package com.ixtetro.djx.health.view;

import android.content.Context;

import com.ixtetro.djx.health.R;

import lib.extend.decor.ErrorDecorEx;

/**
 * 网络错误装饰
 */
public class ErrDecorView extends ErrorDecorEx {

    public ErrDecorView(Context context) {
        super(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_net_error;
    }

    @Override
    public void findViews() {

    }

    @Override
    public void setViewsValue() {
        // 刷新
        setOnRetryClick(R.id.net_error_layout_retry);
    }
}
