/*
 * Exposes a service row's status, title and report-time TextViews by id through getView. There are
 * only TextView accessors, so the holder offers no click container or image for this row.
 */
package com.ixtetro.djx.health.adapter.VH;

import android.view.View;
import android.widget.TextView;

import com.ixtetro.djx.health.R;

import lib.extend.adapter.ViewHolderEx;

/**
 * 类：MyServiceItemVH
 *
 */
public class MyServiceItemVH extends ViewHolderEx{


    public MyServiceItemVH(View convertView) {
        super(convertView);
    }

    public TextView getTvStatus(){
            return (TextView) getView(R.id.tv_status);
    }

    public TextView getTvTitle(){
                return (TextView) getView(R.id.tv_title);
    }

    public TextView getTvReportTime(){
        return (TextView) getView(R.id.tv_report_time);
    }



}
