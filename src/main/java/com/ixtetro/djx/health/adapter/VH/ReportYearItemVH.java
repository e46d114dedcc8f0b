/*
 * Exposes a yearly-report row: its container, title, a delete icon, two file containers, six
 * numbered NetworkImageViews, a "more" TextView and six numbered delete ImageViews. All are
 * fetched by id through getView, and the numbered getters map one-to-one onto ids with the same
 * numeric suffix.
 */
package com.ixtetro.djx.health.adapter.VH;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetro.djx.health.R;

import lib.extend.adapter.ViewHolderEx;
import lib.extend.network.image.NetworkImageView;

/**
 * 类：ReportYearItemVH
 *
 */
public class ReportYearItemVH extends ViewHolderEx{


    public ReportYearItemVH(View convertView) {
        super(convertView);
    }

    public LinearLayout getItem(){
        return (LinearLayout) getView(R.id.ll_item);
    }

    public TextView getTvTitle(){
        return (TextView) getView(R.id.tv_title);
    }

    /**
     * The row-level delete icon iv_del, which is separate from the numbered per-image icons
     * iv_del_1 to iv_del_6.
     */
    public ImageView getIvDel(){
        return (ImageView) getView(R.id.iv_del);
    }

    /**
     * Returns ll_file_1 as a LinearLayout; getLlFile2 returns ll_file_2 in the same way.
     */
    public LinearLayout getLlFile1(){
        return (LinearLayout) getView(R.id.ll_file_1);
    }

    /**
     * Images 1 to 6 each have their own getter and id, so changing how many images there are means
     * adding or removing both a getter and the matching layout id.
     */
    public NetworkImageView getNivImg1(){
        return (NetworkImageView) getView(R.id.iv_img_1);
    }

    public NetworkImageView getNivImg2(){
        return (NetworkImageView) getView(R.id.iv_img_2);
    }

    public NetworkImageView getNivImg3(){
        return (NetworkImageView) getView(R.id.iv_img_3);
    }

    public LinearLayout getLlFile2(){
        return (LinearLayout) getView(R.id.ll_file_2);
    }

    public NetworkImageView getNivImg4(){
        return (NetworkImageView) getView(R.id.iv_img_4);
    }

    public NetworkImageView getNivImg5(){
        return (NetworkImageView) getView(R.id.iv_img_5);
    }

    public NetworkImageView getNivImg6(){
        return (NetworkImageView) getView(R.id.iv_img_6);
    }

    /**
     * The tv_more TextView is returned independently of the six image getters.
     */
    public TextView getTvMore(){
        return (TextView) getView(R.id.tv_more);
    }

    /**
     * The delete icons use the same 1 to 6 numbering as the images: getIvDelImg1 returns iv_del_1,
     * alongside iv_img_1 from getNivImg1.
     */
    public ImageView getIvDelImg1(){
        return (ImageView) getView(R.id.iv_del_1);
    }

    public ImageView getIvDelImg2(){
        return (ImageView) getView(R.id.iv_del_2);
    }

    public ImageView getIvDelImg3(){
        return (ImageView) getView(R.id.iv_del_3);
    }

    public ImageView getIvDelImg4(){
        return (ImageView) getView(R.id.iv_del_4);
    }

    public ImageView getIvDelImg5(){
        return (ImageView) getView(R.id.iv_del_5);
    }

    public ImageView getIvDelImg6(){
        return (ImageView) getView(R.id.iv_del_6);
    }



}
