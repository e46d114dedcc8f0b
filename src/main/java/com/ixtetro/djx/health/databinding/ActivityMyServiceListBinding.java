/*
 * Binds the activity_my_service_list layout: a root RelativeLayout and five descendants, one of
 * them a standard ListView with id lv_service. inflate builds the tree and passes its root to
 * bind. bind checks the five ids in order and builds the object only when none is missing;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

/**
 * Instances exist only through bind, because the constructor is private.
 */
public final class ActivityMyServiceListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEmpty;

    /**
     * Typed as the framework ListView, so any ListView subclass under lv_service passes bind's
     * cast.
     */
    @NonNull
    public final ListView lvService;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvTitle;

    private ActivityMyServiceListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivEmpty, @NonNull ListView lvService, @NonNull RelativeLayout rlTitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivEmpty = ivEmpty;
        this.lvService = lvService;
        this.rlTitle = rlTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyServiceListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no LayoutParams come from a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyServiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than parent, which is the view
        // bind has to search.
        View root = inflater.inflate(R.layout.activity_my_service_list, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyServiceListBinding bind(@NonNull View rootView) {
        // The first missing child leaves the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.lv_service;
            // The generic lookup is cast to ListView on assignment, so a different view type with
            // this id throws ClassCastException.
            ListView lvService = ViewBindings.findChildViewById(rootView, id);
            if (lvService == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached with all five children found; rootView must be a RelativeLayout for
            // this cast to succeed.
            return new ActivityMyServiceListBinding((RelativeLayout) rootView, ivBack, ivEmpty, lvService, rlTitle,
                    tvTitle);
        }
        // Example: if only tv_title is absent, the four earlier lookups succeed and id is
        // R.id.tv_title, so the message names tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
