/*
 * Holds typed references to the layout_item_study layout: a network image inside a RelativeLayout
 * container, play and type icons, and title and type texts. The static inflate overloads build the
 * view tree and hand its root to bind, which resolves all six views by id; because bind throws on
 * the first missing view, every public field is non-null on any instance.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

import lib.extend.network.image.NetworkImageView;

public final class LayoutItemStudyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NetworkImageView ivImg;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final RelativeLayout rlImg;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    private LayoutItemStudyBinding(@NonNull LinearLayout rootView, @NonNull NetworkImageView ivImg,
            @NonNull ImageView ivPlay, @NonNull ImageView ivType, @NonNull RelativeLayout rlImg,
            @NonNull TextView tvTitle, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.ivPlay = ivPlay;
        this.ivType = ivType;
        this.rlImg = rlImg;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemStudyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment; the returned root has no container yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemStudyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false here so the inflater returns the layout root;
        // attaching then happens by hand when requested.
        View root = inflater.inflate(R.layout.layout_item_study, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemStudyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Six lookups run in field order, iv_img through tv_type; each sets id first, so for
        // example a layout lacking iv_play breaks out with id equal to R.id.iv_play and the
        // message names that view, without searching iv_type onward.
        missingId: {
            id = R.id.iv_img;
            NetworkImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_type;
            ImageView ivType = ViewBindings.findChildViewById(rootView, id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.rl_img;
            RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
            if (rlImg == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new LayoutItemStudyBinding((LinearLayout) rootView, ivImg, ivPlay, ivType, rlImg,
                    tvTitle, tvType);
        }
        // Resolves the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
