/*
 * Binds photo-album rows: a square thumbnail loaded from the album's first photo id, the album
 * name, and a count line built from the photo_count string.
 */
package com.ixtetro.djx.health.adapter;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.adapter.VH.AlbumVH;
import com.ixtetro.djx.health.model.PhotoAlbum;

import lib.extend.adapter.AdapterEx;

public class AlbumAdapter extends AdapterEx<PhotoAlbum, AlbumVH> {
    private int mWidth = fitDp(66f);
    /**
     * The height equals the width, so every thumbnail is resized to a square.
     */
    private int mHeight = mWidth;

    @Override
    public int getConvertViewResId() {
        return R.layout.layout_item_photo_album;
    }

    @Override
    protected void refreshView(int position, AlbumVH holder) {
        PhotoAlbum item = getItem(position);
        String firstPhotoId = item.getString(PhotoAlbum.TPhotoAlbum.firstPhotoId);
        holder.getPhoto().url(firstPhotoId).resize(mWidth, mHeight).placeHolder(R.mipmap.ic_pic_def).load();
        holder.getName().setText(item.getString(PhotoAlbum.TPhotoAlbum.name));
        // The count is read as a string and passed as the format argument of photo_count.
        holder.getNumber().setText(getContext().getString(R.string.photo_count, item.getString(PhotoAlbum.TPhotoAlbum.count)));
    }
}
