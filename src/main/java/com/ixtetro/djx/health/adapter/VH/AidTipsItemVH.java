/*
 * Wraps an aid-tips row view and exposes typed accessors for three TextViews (tv_title, tv_desc,
 * tv_view) and one ImageView (iv_index). Each is looked up by id through getView, and a cast fails
 * with ClassCastException if the layout holds another widget type under that id.
 */
package com.ixtetro.djx.health.adapter.VH;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetro.djx.health.R;

import lib.extend.adapter.ViewHolderEx;

/**
 * 类：AidTipsItemVH
 *
 */
public class AidTipsItemVH extends ViewHolderEx{

    public AidTipsItemVH(View convertView) {
        super(convertView);
    }

    public TextView getTvTitle() {
        return (TextView) getView(R.id.tv_title);
    }

    public TextView getTvDesc() {
        return (TextView) getView(R.id.tv_desc);
    }

    public TextView getTvView() {
        return (TextView) getView(R.id.tv_view);
    }

    public ImageView getIvIndex() {
        return (ImageView) getView(R.id.iv_index);
    }

}
