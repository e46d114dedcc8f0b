/*
 * Exposes an album row's NetworkImageView and its name and number TextViews. Unlike most holders
 * here, it resolves views with findViewById rather than getView, and casts each result to the
 * widget type the caller expects.
 */
package com.ixtetro.djx.health.adapter.VH;

import android.view.View;
import android.widget.TextView;

import com.ixtetro.djx.health.R;

import lib.extend.adapter.ViewHolderEx;
import lib.extend.network.image.NetworkImageView;

public class AlbumVH extends ViewHolderEx {

    public AlbumVH(final View convertView) {
        super(convertView);
    }

    public NetworkImageView getPhoto() {
        return (NetworkImageView) findViewById(R.id.album_item_image);
    }

    public TextView getName() {
        return (TextView) findViewById(R.id.album_item_name);
    }

    public TextView getNumber() {
        return (TextView) findViewById(R.id.album_item_number);
    }

}
