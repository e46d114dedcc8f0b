/*
 * A small dot badge: the constructor adds a single 8dp square image of the badge drawable, and
 * show and hide toggle its visibility through ViewUtil.
 */
package com.ixtetro.djx.health.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixtetro.djx.health.R;

import lib.extend.util.UIUtil;
import lib.extend.util.view.LayoutUtil;
import lib.extend.util.view.ViewUtil;

public class BadgeView extends RelativeLayout {
    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout editor preview returns here, so it shows an empty layout.
        if (isInEditMode()) {
            return;
        }

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.badge);

        // Sized in dp so the dot keeps the same physical size at any screen density.
        int size = UIUtil.dpToPx(8, context);
        addView(imageView, LayoutUtil.getRelativeParams(size, size));
    }

    public void show() {
        ViewUtil.showView(this);
    }

    public void hide() {
        ViewUtil.hideView(this);
    }
}
