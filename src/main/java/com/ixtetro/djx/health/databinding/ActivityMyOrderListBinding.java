/*
 * Binds the activity_my_order_list layout: a root RelativeLayout and six descendants, including a
 * MyListView with id lv_order and a ScrollView. inflate creates the tree and hands its root to
 * bind, which resolves the six ids in a fixed order. It builds the object only if all are present;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.view.MyListView;

/**
 * The constructor is private, so bind is the only way to obtain an instance.
 */
public final class ActivityMyOrderListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEmpty;

    /**
     * Declared as MyListView, so bind accepts only that type for lv_order; a plain ListView under
     * that id would fail its cast.
     */
    @NonNull
    public final MyListView lvOrder;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvTitle;

    private ActivityMyOrderListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivEmpty, @NonNull MyListView lvOrder, @NonNull RelativeLayout rlTitle,
            @NonNull ScrollView scrollView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivEmpty = ivEmpty;
        this.lvOrder = lvOrder;
        this.rlTitle = rlTitle;
        this.scrollView = scrollView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root gets no container LayoutParams and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root itself. Attaching, when
        // requested, happens on the next lines.
        View root = inflater.inflate(R.layout.activity_my_order_list, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyOrderListBinding bind(@NonNull View rootView) {
        // The first missing child leaves the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.iv_back;
            // A null result means no view with this id was found under rootView. The block is left
            // with id still set to R.id.iv_back.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.lv_order;
            MyListView lvOrder = ViewBindings.findChildViewById(rootView, id);
            if (lvOrder == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All six lookups succeeded; the root cast needs the layout root to be a
            // RelativeLayout, else ClassCastException.
            return new ActivityMyOrderListBinding((RelativeLayout) rootView, ivBack, ivEmpty, lvOrder, rlTitle,
                    scrollView, tvTitle);
        }
        // Example: with iv_back and iv_empty found but lv_order missing, id is R.id.lv_order here,
        // and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
