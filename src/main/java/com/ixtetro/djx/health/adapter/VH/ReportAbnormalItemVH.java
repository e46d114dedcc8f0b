/*
 * Exposes a report-abnormal row's ll_item container and its title and description TextViews by id
 * through getView. The container is typed as LinearLayout, so callers can attach listeners or
 * change layout on the whole row.
 */
package com.ixtetro.djx.health.adapter.VH;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetro.djx.health.R;

import lib.extend.adapter.ViewHolderEx;

/**
 * 类：ReportAbnormalItemVH
 *
 */
public class ReportAbnormalItemVH extends ViewHolderEx{


    public ReportAbnormalItemVH(View convertView) {
        super(convertView);
    }

    public LinearLayout getItem(){
        return (LinearLayout) getView(R.id.ll_item);
    }

    public TextView getTvTitle(){
        return (TextView) getView(R.id.tv_title);
    }

    public TextView getTvDesc(){
        return (TextView) getView(R.id.tv_desc);
    }



}
