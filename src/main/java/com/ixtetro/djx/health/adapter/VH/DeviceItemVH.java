/*
 * Gives typed access to a device row: the device ImageView, the name and connect-status TextViews,
 * and tv_unbinding, which is returned as a TextView. Each is resolved by id through getView on the
 * wrapped convert view, and each call does a fresh cast.
 */
package com.ixtetro.djx.health.adapter.VH;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetro.djx.health.R;

import lib.extend.adapter.ViewHolderEx;

public class DeviceItemVH extends ViewHolderEx{

    public DeviceItemVH(View convertView) {
        super(convertView);
    }

    public ImageView getIvPic() {
        return (ImageView) getView(R.id.iv_device);
    }

    public TextView getTvDeviceName() {
        return (TextView) getView(R.id.tv_device_name);
    }

    public TextView getTvConnectStatus() {
        return (TextView) getView(R.id.tv_connect_status);
    }

    public TextView getTvUnbind() {
        return (TextView) getView(R.id.tv_unbinding);
    }
}
