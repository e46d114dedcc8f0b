/*
 * Holds typed references to the layout_item_pic layout's network image and remove icon, under a
 * RelativeLayout root. Inflated roots flow from inflate into bind, which finds both views by id,
 * so every public field is non-null once construction succeeds.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

import lib.extend.network.image.NetworkImageView;

public final class LayoutItemPicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NetworkImageView itemPicIv;

    @NonNull
    public final ImageView itemPicRemove;

    private LayoutItemPicBinding(@NonNull RelativeLayout rootView,
            @NonNull NetworkImageView itemPicIv, @NonNull ImageView itemPicRemove) {
        this.rootView = rootView;
        this.itemPicIv = itemPicIv;
        this.itemPicRemove = itemPicRemove;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemPicBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned unattached and without parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the layout root as the return value for bind.
        View root = inflater.inflate(R.layout.layout_item_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemPicBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed search breaks out with id still set to that view, so the throw below reports
        // item_pic_iv before item_pic_remove.
        missingId: {
            id = R.id.item_pic_iv;
            NetworkImageView itemPicIv = ViewBindings.findChildViewById(rootView, id);
            if (itemPicIv == null) {
                break missingId;
            }

            id = R.id.item_pic_remove;
            ImageView itemPicRemove = ViewBindings.findChildViewById(rootView, id);
            if (itemPicRemove == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type throws ClassCastException
            // here.
            return new LayoutItemPicBinding((RelativeLayout) rootView, itemPicIv, itemPicRemove);
        }
        // Converts the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
