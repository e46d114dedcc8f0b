/*
 * Exposes a row's ll_item LinearLayout, a NetworkImageView for its picture, and its name TextView,
 * each fetched by id through getView. Callers can load a remote image into the picture view
 * directly, without casting again.
 */
package com.ixtetro.djx.health.adapter.VH;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetro.djx.health.R;

import lib.extend.adapter.ViewHolderEx;
import lib.extend.network.image.NetworkImageView;

/**
 * 类：MyItemVH
 *
 */
public class MyItemVH extends ViewHolderEx{


    public MyItemVH(View convertView) {
        super(convertView);
    }

    public LinearLayout getItem(){
        return (LinearLayout) getView(R.id.ll_item);
    }

    public NetworkImageView getImg(){
        return (NetworkImageView) getView(R.id.iv_img);
    }

    public TextView getTvName(){
        return (TextView) getView(R.id.tv_name);
    }

}
