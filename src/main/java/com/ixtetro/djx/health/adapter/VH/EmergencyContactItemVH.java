/*
 * Exposes an emergency-contact row's name, phone and delete TextViews, each looked up by id
 * through getView. The delete entry is a TextView, so click handling is attached to a text label.
 */
package com.ixtetro.djx.health.adapter.VH;

import android.view.View;
import android.widget.TextView;

import com.ixtetro.djx.health.R;

import lib.extend.adapter.ViewHolderEx;

/**
 * 类：EmergencyContactItemVH
 *
 */
public class EmergencyContactItemVH extends ViewHolderEx{

    public EmergencyContactItemVH(View convertView) {
        super(convertView);
    }

    public TextView getTvName() {
        return (TextView) getView(R.id.tv_name);
    }

    public TextView getTvPhone() {
        return (TextView) getView(R.id.tv_phone);
    }

    public TextView getTvDel() {
        return (TextView) getView(R.id.tv_del);
    }

}
