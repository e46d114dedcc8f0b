/*
 * Binds a photo grid. Each cell loads a square thumbnail by photo id with no fade, and shows the
 * selection icon only for selected photos.
 */
package com.ixtetro.djx.health.adapter;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.adapter.VH.PhotoVH;
import com.ixtetro.djx.health.model.Photo;

import lib.extend.adapter.AdapterEx;

public class PhotoAdapter extends AdapterEx<Photo, PhotoVH> {
    private int mWidth = fitDp(60f);
    private int mHeight = mWidth;

    @Override
    public int getConvertViewResId() {
        return R.layout.layout_item_photo_item;
    }

    @Override
    protected void refreshView(int position, PhotoVH holder) {
        Photo item = getItem(position);
        holder.getPhoto().url(item.getString(Photo.TPhoto.id)).fade(0).resize(mWidth, mHeight).placeHolder(R.mipmap.ic_pic_def).load();
        // A missing selected flag counts as unselected, so goneView hides the icon.
        if (item.getBoolean(Photo.TPhoto.selected, false)) {
            showView(holder.getSelectIcon());
        } else {
            goneView(holder.getSelectIcon());
        }
    }
}
