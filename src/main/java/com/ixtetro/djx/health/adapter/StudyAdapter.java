/*
 * Binds each StudyListItem to a StudyVH row inflated from layout_item_study. refreshView reads the
 * item's title, type, pic, attribute and hot fields, sets the play and hot icons visible or gone,
 * fills the two texts and loads the picture with a corner renderer sized from the radius dimen.
 * When getItem returns null, the texts and image URL stay empty and both icons keep whatever
 * visibility the reused row already had.
 */
package com.ixtetro.djx.health.adapter;

import android.view.View;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.adapter.VH.StudyVH;
import com.ixtetro.djx.health.model.StudyListItem;

import lib.extend.adapter.AdapterEx;
import lib.extend.fitter.DpFitter;
import lib.extend.network.image.renderer.BaseRenderer;
import lib.extend.network.image.renderer.CornerRenderer;
import lib.extend.util.TextUtil;

/**
 * 类：StudyAdapter
 *
 */
public class StudyAdapter extends AdapterEx<StudyListItem, StudyVH> {

    /**
     * Reassigned on every refreshView call with a new CornerRenderer, then handed to that row's
     * image load.
     */
    private BaseRenderer mRenderer;

    @Override
    public int getConvertViewResId() {
        return R.layout.layout_item_study;
    }

    @Override
    protected void refreshView(int position, StudyVH vh) {
        mRenderer = new CornerRenderer(DpFitter.dimen(R.dimen.radius));
        StudyListItem item = getItem(position);
        // Empty-string defaults mean setText and url always get a non-null value, even when the
        // item is null.
        String title = "";
        String type = "";
        String imgUrl = "";
        String videoUrl = "";
        String isVideo = "";
        String isHot = "";
        if (item != null) {
            title = item.getString(StudyListItem.TStudyListItem.title);
            type = item.getString(StudyListItem.TStudyListItem.type);
            imgUrl = item.getString(StudyListItem.TStudyListItem.pic);
            videoUrl = item.getString(StudyListItem.TStudyListItem.url);
            isVideo = item.getString(StudyListItem.TStudyListItem.attribute);
            // The play icon shows only when attribute passes isNotEmpty2 and equals "3". Every
            // other value sets it GONE, so a reused row does not keep the previous item's icon.
            if (TextUtil.isNotEmpty2(isVideo) && isVideo.equals("3")) {
                vh.getIvPlay().setVisibility(View.VISIBLE);
            } else {
                vh.getIvPlay().setVisibility(View.GONE);
            }
            isHot = item.getString(StudyListItem.TStudyListItem.hot);
            // Same pattern as the play icon: iv_type is visible only when hot equals "1", and
            // otherwise GONE.
            if (TextUtil.isNotEmpty2(isHot) && isHot.equals("1")) {
                vh.getIvType().setVisibility(View.VISIBLE);
            } else {
                vh.getIvType().setVisibility(View.GONE);
            }
        }
        vh.getTvTitle().setText(title);
        vh.getTvType().setText(type);
        // The URL, placeholder and renderer are chained onto the NetworkImageView before load() is
        // called last.
        vh.getIvImg()
                .url(imgUrl)
                .placeHolder(R.mipmap.main_tab_study)
                .renderer(mRenderer)
                .load();
    }
}
