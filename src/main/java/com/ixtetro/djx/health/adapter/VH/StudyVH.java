/*
 * Holds the views of one study list row for StudyAdapter. Its refreshView fills the title and type
 * texts, loads the picture into the NetworkImageView, and sets the play and iv_type icons visible
 * or gone for each item. Every accessor fetches its view by id through getView.
 */
package com.ixtetro.djx.health.adapter.VH;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetro.djx.health.R;

import lib.extend.adapter.ViewHolderEx;
import lib.extend.network.image.NetworkImageView;

/**
 * 类：StudyVH
 *
 */
public class StudyVH extends ViewHolderEx {

    public StudyVH(final View convertView) {
        super(convertView);
    }

    public NetworkImageView getIvImg() {
        return (NetworkImageView) getView(R.id.iv_img);
    }

    /**
     * StudyAdapter shows this icon only when the item's attribute is "3".
     */
    public ImageView getIvPlay(){
        return  (ImageView) getView(R.id.iv_play);
    }

    public TextView getTvTitle() {
        return (TextView) getView(R.id.tv_title);
    }

    /**
     * StudyAdapter shows iv_type only when the item's hot field is "1".
     */
    public ImageView getIvType(){
        return (ImageView) getView(R.id.iv_type);
    }

    public TextView getTvType() {
        return (TextView) getView(R.id.tv_type);
    }

}
