/*
 * Static helpers that load a URL into a NetworkImageView with the default avatar placeholder and a
 * chosen renderer, either circular or cornered with 20 or 0. Each helper returns silently when the
 * view is null.
 */
package com.ixtetro.djx.health.utils;

import com.ixtetro.djx.health.R;

import lib.extend.network.image.NetworkImageView;
import lib.extend.network.image.renderer.CircleRenderer;
import lib.extend.network.image.renderer.CornerRenderer;

public class UISetter extends UIUtil {

    public static void setAvatar(NetworkImageView image, String url) {
        if (image != null) {
            CircleRenderer renderer = new CircleRenderer();
            image.url(url).placeHolder(R.mipmap.ic_avatar_def)
                .renderer(renderer).load();
        }
    }

    public static void setRoundAvatar(NetworkImageView image, String url) {
        if (image != null) {
            // The rounded variant uses CornerRenderer(20) instead of the circle.
            CornerRenderer renderer = new CornerRenderer(20);
            image.url(url).placeHolder(R.mipmap.ic_avatar_def)
                .renderer(renderer).load();
        }
    }

    public static void setAvatarBorder(NetworkImageView image, String url) {
        if (image != null) {
            CornerRenderer renderer = new CornerRenderer(0);
            image.url(url).placeHolder(R.mipmap.ic_avatar_def)
                .renderer(renderer).load();
        }
    }

    public static void setArticleBorder(NetworkImageView image, String url) {
        if (image != null) {
            // Same placeholder and renderer as setAvatarBorder, so article images look the same as
            // bordered avatars.
            CornerRenderer renderer = new CornerRenderer(0);
            image.url(url).placeHolder(R.mipmap.ic_avatar_def)
                    .renderer(renderer).load();
        }
    }

    public static void setAvatarBorder(NetworkImageView image, String url, int placeholder) {
        if (image != null) {
            CornerRenderer renderer = new CornerRenderer(0);
            // A placeholder of 0 falls back to ic_avatar_def, so passing 0 matches the
            // two-argument setAvatarBorder.
            image.url(url).placeHolder(placeholder == 0 ? R.mipmap.ic_avatar_def : placeholder)
                .renderer(renderer).load();
        }
    }
}
