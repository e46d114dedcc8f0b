/*
 * Exposes the views of a health-abnormal timeline row: the ll_item container, an image, top and
 * bottom line views, and time and description texts. All are fetched by id through getView, and
 * the two line views come back uncast.
 */
package com.ixtetro.djx.health.adapter.VH;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetro.djx.health.R;

import lib.extend.adapter.ViewHolderEx;

/**
 * 类：HealthAbnormalItemVH
 *
 */
public class HealthAbnormalItemVH extends ViewHolderEx{


    public HealthAbnormalItemVH(View convertView) {
        super(convertView);
    }

    public LinearLayout getItem(){
        return (LinearLayout) getView(R.id.ll_item);
    }

    public ImageView getIvImg(){
        return (ImageView) getView(R.id.iv_img);
    }

    /**
     * Returned uncast, like getViewLine, so the layout may use any View type for either line.
     */
    public View getViewLineTop(){
        return  getView(R.id.view_line_top);
    }

    public View getViewLine(){
        return  getView(R.id.view_line);
    }

    public TextView getTvTime(){
        return (TextView) getView(R.id.tv_time);
    }

    public TextView getTvDesc(){
        return (TextView) getView(R.id.tv_desc);
    }


}
