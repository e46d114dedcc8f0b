/*
 * Exposes a photo cell's NetworkImageView and its selection-marker ImageView. Like AlbumVH, it
 * looks both up with findViewById and casts to the expected widget type.
 */
package com.ixtetro.djx.health.adapter.VH;

import android.view.View;
import android.widget.ImageView;

import com.ixtetro.djx.health.R;

import lib.extend.adapter.ViewHolderEx;
import lib.extend.network.image.NetworkImageView;

public class PhotoVH extends ViewHolderEx {

    public PhotoVH(final View convertView) {
        super(convertView);
    }

    public NetworkImageView getPhoto() {
        return (NetworkImageView) findViewById(R.id.photo_img_view);
    }

    public ImageView getSelectIcon() {
        return (ImageView) findViewById(R.id.photo_select_icon);
    }
}
