/*
 * Binds the activity_my_identity layout: a root RelativeLayout plus twelve descendants, among them
 * two EditText inputs, a Button, several LinearLayout containers and one untyped View. A caller
 * gets an instance from inflate, which builds the tree and passes the root to bind, or calls bind
 * directly on an existing tree. bind finds each id once, in the order the constructor takes them.
 * The first id it cannot find aborts with a NullPointerException carrying that id's resource name.
 * A returned binding therefore has every field set and never changes afterwards.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

/**
 * The private constructor is called only from bind, so every instance has passed the full set of
 * lookups.
 */
public final class ActivityMyIdentityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etIdentityNumber;

    @NonNull
    public final EditText etName;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivWarnClose;

    @NonNull
    public final LinearLayout llIdentityNumber;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final LinearLayout llWarn;

    /**
     * This field holds the LinearLayout with id main found under the root. It is not the root
     * view, which stays in rootView and is reached through getRoot.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so any kind of view carrying the id view_mobile satisfies bind.
     */
    @NonNull
    public final View viewMobile;

    private ActivityMyIdentityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
            @NonNull EditText etIdentityNumber, @NonNull EditText etName, @NonNull ImageView ivBack,
            @NonNull ImageView ivWarnClose, @NonNull LinearLayout llIdentityNumber, @NonNull LinearLayout llName,
            @NonNull LinearLayout llWarn, @NonNull LinearLayout main, @NonNull RelativeLayout rlTitle,
            @NonNull TextView tvTitle, @NonNull View viewMobile) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etIdentityNumber = etIdentityNumber;
        this.etName = etName;
        this.ivBack = ivBack;
        this.ivWarnClose = ivWarnClose;
        this.llIdentityNumber = llIdentityNumber;
        this.llName = llName;
        this.llWarn = llWarn;
        this.main = main;
        this.rlTitle = rlTitle;
        this.tvTitle = tvTitle;
        this.viewMobile = viewMobile;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyIdentityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so no LayoutParams are built from a container, and the root is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned object the layout root even when a
        // parent is given. That root is what bind must receive.
        View root = inflater.inflate(R.layout.activity_my_identity, parent, false);
        // attachToParent set to true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyIdentityBinding bind(@NonNull View rootView) {
        // The first missing child leaves the block with its id set for the error below.
        int id;
        missingId: {
            // Lookups follow constructor order, twelve in all. The first null ends the block, so
            // ids after it are never searched.
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_identity_number;
            // The generic lookup is cast to EditText on assignment; a view of another type here
            // throws ClassCastException, not the missing-view error.
            EditText etIdentityNumber = ViewBindings.findChildViewById(rootView, id);
            if (etIdentityNumber == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_warn_close;
            ImageView ivWarnClose = ViewBindings.findChildViewById(rootView, id);
            if (ivWarnClose == null) {
                break missingId;
            }

            id = R.id.ll_identity_number;
            LinearLayout llIdentityNumber = ViewBindings.findChildViewById(rootView, id);
            if (llIdentityNumber == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.ll_warn;
            LinearLayout llWarn = ViewBindings.findChildViewById(rootView, id);
            if (llWarn == null) {
                break missingId;
            }

            id = R.id.main;
            LinearLayout main = ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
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

            id = R.id.view_mobile;
            // With View as the target type no narrowing cast can fail, so only a null result stops
            // this step.
            View viewMobile = ViewBindings.findChildViewById(rootView, id);
            if (viewMobile == null) {
                break missingId;
            }

            // Reached only when all twelve children were found; casting rootView throws
            // ClassCastException if the layout root is not a RelativeLayout.
            return new ActivityMyIdentityBinding((RelativeLayout) rootView, btnSubmit, etIdentityNumber, etName, ivBack,
                    ivWarnClose, llIdentityNumber, llName, llWarn, main, rlTitle, tvTitle, viewMobile);
        }
        // Example: if the first eight lookups succeed and main is absent, id equals R.id.main at
        // the break. The message therefore names main, not ll_warn, the last view found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
