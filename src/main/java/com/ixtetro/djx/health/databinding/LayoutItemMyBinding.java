/*
 * Holds typed references to the views of the layout_item_my layout: an image, a line view, an
 * inner item container and a name text. Both inflate overloads end in bind, which does every id
 * lookup at once, so a view missing from the layout fails when the binding is created rather than
 * when a field is first used.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

import lib.extend.network.image.NetworkImageView;

public final class LayoutItemMyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NetworkImageView ivImg;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView tvName;

    private LayoutItemMyBinding(@NonNull LinearLayout rootView, @NonNull NetworkImageView ivImg,
            @NonNull View line, @NonNull LinearLayout llItem, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.line = line;
        this.llItem = llItem;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemMyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so inflate returns the layout's own root; with true it
        // would return the parent, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.layout_item_my, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, so parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemMyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, so a break leaves it holding the first id not found, in
        // the order iv_img, line, ll_item, tv_name.
        missingId: {
            id = R.id.iv_img;
            NetworkImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_item;
            LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
            if (llItem == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new LayoutItemMyBinding((LinearLayout) rootView, ivImg, line, llItem, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
