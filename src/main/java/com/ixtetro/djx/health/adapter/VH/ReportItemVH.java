/*
 * Exposes a report row's ll_item container and three TextViews (title, interpret and desc) by id
 * through getView. Each accessor casts again on every call, so a layout change to another widget
 * type under these ids fails at runtime.
 */
package com.ixtetro.djx.health.adapter.VH;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetro.djx.health.R;

import lib.extend.adapter.ViewHolderEx;

/**
 * 类：ReportItemVH
 *
 */
public class ReportItemVH extends ViewHolderEx{


    public ReportItemVH(View convertView) {
        super(convertView);
    }

    public LinearLayout getItem(){
        return (LinearLayout) getView(R.id.ll_item);
    }

    public TextView getTvTitle(){
        return (TextView) getView(R.id.tv_title);
    }

    public TextView getTvInterpret(){
        return (TextView) getView(R.id.tv_interpret);
    }

    public TextView getTvDesc(){
            return (TextView) getView(R.id.tv_desc);
    }



}
