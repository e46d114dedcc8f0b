/*
 * Holds typed references to the two views of the layout_item_photo_item layout: a network image
 * and a selection icon, under a RelativeLayout root. Inflation and binding are split so a root
 * inflated elsewhere can be bound directly; bind looks up both views by id and throws if either is
 * absent.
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

public final class LayoutItemPhotoItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NetworkImageView photoImgView;

    @NonNull
    public final ImageView photoSelectIcon;

    private LayoutItemPhotoItemBinding(@NonNull RelativeLayout rootView,
            @NonNull NetworkImageView photoImgView, @NonNull ImageView photoSelectIcon) {
        this.rootView = rootView;
        this.photoImgView = photoImgView;
        this.photoSelectIcon = photoSelectIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the inflater returns the layout root, which bind needs;
        // passing true here would return the parent instead.
        View root = inflater.inflate(R.layout.layout_item_photo_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemPhotoItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // photo_img_view is searched first, then photo_select_icon; if the image is missing the
        // icon is never looked up and id names the image.
        missingId: {
            id = R.id.photo_img_view;
            NetworkImageView photoImgView = ViewBindings.findChildViewById(rootView, id);
            if (photoImgView == null) {
                break missingId;
            }

            id = R.id.photo_select_icon;
            ImageView photoSelectIcon = ViewBindings.findChildViewById(rootView, id);
            if (photoSelectIcon == null) {
                break missingId;
            }

            return new LayoutItemPhotoItemBinding((RelativeLayout) rootView, photoImgView,
                    photoSelectIcon);
        }
        // id is the one whose search returned null, resolved to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
