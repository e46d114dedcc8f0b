/*
 * Binds a screen layout with a title bar, back and picture images, two linear sections and three
 * text views to final fields under a RelativeLayout root. inflate creates the tree and passes it
 * to bind, which alone calls the private constructor. bind resolves eight ids in a fixed order and
 * either returns a binding with every field set or throws naming the first id it could not find.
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

public final class ActivityBindDeviceBinding implements ViewBinding {
    /**
     * The RelativeLayout itself is not looked up by id; it is the view handed to bind, cast to
     * this type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final LinearLayout llScanBindDevice;

    /**
     * The title container is a nested RelativeLayout separate from rootView, and is found by id
     * like the other children.
     */
    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvClickBindHint;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTitle;

    private ActivityBindDeviceBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivImg,
            @NonNull LinearLayout llMain,
            @NonNull LinearLayout llScanBindDevice,
            @NonNull RelativeLayout rlTitle,
            @NonNull TextView tvClickBindHint,
            @NonNull TextView tvStatus,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivImg = ivImg;
        this.llMain = llMain;
        this.llScanBindDevice = llScanBindDevice;
        this.rlTitle = rlTitle;
        this.tvClickBindHint = tvClickBindHint;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and attachToParent false; the result stays
        // detached until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false in every case, so the inflater never attaches; the parent,
        // when non-null, is used only to build the root's layout params.
        View root = inflater.inflate(R.layout.activity_bind_device, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindDeviceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Ids are snake_case resource names while the fields are camelCase; for example
            // iv_back fills ivBack. Renaming an id in the layout changes which constant is looked
            // up here.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.ll_main;
            // Each result is assigned unchecked to the declared type, so a view with this id of a
            // different class throws ClassCastException instead of breaking out.
            LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.ll_scan_bind_device;
            LinearLayout llScanBindDevice = ViewBindings.findChildViewById(rootView, id);
            if (llScanBindDevice == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_click_bind_hint;
            TextView tvClickBindHint = ViewBindings.findChildViewById(rootView, id);
            if (tvClickBindHint == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All eight views were found by this point. The cast fails if the layout's top view is
            // not a RelativeLayout, so changing the root type in the layout requires changing this
            // class too.
            return new ActivityBindDeviceBinding((RelativeLayout) rootView, ivBack, ivImg, llMain,
                    llScanBindDevice, rlTitle, tvClickBindHint, tvStatus, tvTitle);
        }
        // Example: if tv_status is missing but tv_click_bind_hint is present, the last assignment
        // before the break set id to R.id.tv_status, so the message ends with
        // package:id/tv_status.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
