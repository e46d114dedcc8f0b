/*
 * Exposes a report-file cell's NetworkImageView for the file image and an ImageView delete icon,
 * both looked up by id through getView and cast to those widget types.
 */
package com.ixtetro.djx.health.adapter.VH;

import android.view.View;
import android.widget.ImageView;

import com.ixtetro.djx.health.R;

import lib.extend.adapter.ViewHolderEx;
import lib.extend.network.image.NetworkImageView;

public class ReportFileItemVH extends ViewHolderEx{


    public ReportFileItemVH(View convertView) {
        super(convertView);
    }


    public NetworkImageView getNivImg(){
        return (NetworkImageView) getView(R.id.iv_img);
    }

    public ImageView getIvDelImg(){
        return  (ImageView) getView(R.id.iv_del);
    }

}
