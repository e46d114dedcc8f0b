/*
 * View holder for one picture cell, looking up its image view and remove button by id in whichever
 * cell layout the adapter supplies.
 */
package com.ixtetro.djx.health.item.upload;

import android.view.View;

import com.ixtetro.djx.health.R;

import lib.extend.adapter.ViewHolderEx;
import lib.extend.network.image.NetworkImageView;

public class PicsVH extends ViewHolderEx {
    public PicsVH(View convertView) {
        super(convertView);
    }

    public NetworkImageView getIv() {
        return (NetworkImageView) getView(R.id.item_pic_iv);
    }

    public View getRemoveView() {
        return getView(R.id.item_pic_remove);
    }
}
