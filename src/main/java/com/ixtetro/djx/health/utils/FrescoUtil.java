/*
 * Loads an image URI into a Fresco SimpleDraweeView and shows the app's default picture as a
 * placeholder until the image arrives; a null view is ignored.
 */
package com.ixtetro.djx.health.utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtetro.djx.health.R;

/**
 * 加载图片
 */
public class FrescoUtil {
    private static final String TAG = "FrescoUtil";

    /**
     * 加载图片
     */
    public static void setImageBmp(final String uriString, SimpleDraweeView simpleDraweeView) {
        if (simpleDraweeView == null) {
            return;
        }

        //设置默认占位图
        simpleDraweeView.getHierarchy().setPlaceholderImage(R.mipmap.ic_pic_def);
        simpleDraweeView.setImageURI(uriString);
    }
}
