/*
 * Holds typed references to the layout_item_pic_list layout's network image and remove icon, under
 * a RelativeLayout root. Its view ids match those looked up by LayoutItemPicBinding, but it
 * inflates its own layout resource, so each class binds only the layout it names.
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

public final class LayoutItemPicListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NetworkImageView itemPicIv;

    @NonNull
    public final ImageView itemPicRemove;

    private LayoutItemPicListBinding(@NonNull RelativeLayout rootView,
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
    public static LayoutItemPicListBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached binding; the caller adds getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemPicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so inflate returns this layout's root rather than the parent.
        View root = inflater.inflate(R.layout.layout_item_pic_list, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemPicListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups go item_pic_iv then item_pic_remove; a break leaves id on the failed one for the
        // message below.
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

            // The root is cast to RelativeLayout, matching the field type.
            return new LayoutItemPicListBinding((RelativeLayout) rootView, itemPicIv,
                    itemPicRemove);
        }
        // getResourceName turns the numeric id into a readable name so the exception identifies
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
