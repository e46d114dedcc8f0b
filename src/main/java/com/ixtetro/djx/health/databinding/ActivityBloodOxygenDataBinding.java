/*
 * Binds a screen of oxygen saturation readings to typed final fields: a title bar, a date row with
 * a selector image, a pointer image, a scroll view and several text views for value, unit, status,
 * range and remark. inflate builds the tree under a RelativeLayout root and passes it to bind,
 * which alone calls the private constructor. bind resolves sixteen ids one after another and
 * returns a binding only if every lookup succeeds; otherwise it throws naming the first missing
 * id. The fields are public and final, so they are set once in the constructor and read directly
 * by callers.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

public final class ActivityBloodOxygenDataBinding implements ViewBinding {
    /**
     * Unlike the other views, the root is not found by id; it is the view given to bind, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDateSelection;

    @NonNull
    public final ImageView ivOxygenPointer;

    @NonNull
    public final LinearLayout llDate;

    @NonNull
    public final LinearLayout llOxygenSaturation;

    /**
     * A LinearLayout found by the id main under the root. It is distinct from rootView, which is a
     * RelativeLayout.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final RelativeLayout rlOxygenSaturation;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * The scroll view is bound like any other child; its content views are found by the same
     * search from the root, not from this view.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvOxygenSaturationInterval;

    @NonNull
    public final TextView tvOxygenSaturationPer;

    @NonNull
    public final TextView tvOxygenSaturationStatus;

    @NonNull
    public final TextView tvOxygenSaturationUnit;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvTitle;

    /**
     * The parameters follow the same order as the lookups in bind, so adding a view means updating
     * the field, this signature and the constructor call together.
     */
    private ActivityBloodOxygenDataBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivDateSelection,
            @NonNull ImageView ivOxygenPointer,
            @NonNull LinearLayout llDate,
            @NonNull LinearLayout llOxygenSaturation,
            @NonNull LinearLayout main,
            @NonNull RelativeLayout rlOxygenSaturation,
            @NonNull RelativeLayout rlTitle,
            @NonNull ScrollView scrollView,
            @NonNull TextView tvDate,
            @NonNull TextView tvOxygenSaturationInterval,
            @NonNull TextView tvOxygenSaturationPer,
            @NonNull TextView tvOxygenSaturationStatus,
            @NonNull TextView tvOxygenSaturationUnit,
            @NonNull TextView tvRemark,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivDateSelection = ivDateSelection;
        this.ivOxygenPointer = ivOxygenPointer;
        this.llDate = llDate;
        this.llOxygenSaturation = llOxygenSaturation;
        this.main = main;
        this.rlOxygenSaturation = rlOxygenSaturation;
        this.rlTitle = rlTitle;
        this.scrollView = scrollView;
        this.tvDate = tvDate;
        this.tvOxygenSaturationInterval = tvOxygenSaturationInterval;
        this.tvOxygenSaturationPer = tvOxygenSaturationPer;
        this.tvOxygenSaturationStatus = tvOxygenSaturationStatus;
        this.tvOxygenSaturationUnit = tvOxygenSaturationUnit;
        this.tvRemark = tvRemark;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBloodOxygenDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no container, so the caller must attach the root before it is
        // shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBloodOxygenDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never done by the inflater; passing false keeps the return value as the
        // layout's own root, which bind needs, instead of the parent.
        View root = inflater.inflate(R.layout.activity_blood_oxygen_data, parent, false);
        if (attachToParent) {
            // The parent must be non-null here; attachToParent true with a null parent throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBloodOxygenDataBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The sixteen lookups run in field-name order starting with iv_back, so among several
            // missing views the earliest in this order is reported.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_date_selection;
            ImageView ivDateSelection = ViewBindings.findChildViewById(rootView, id);
            if (ivDateSelection == null) {
                break missingId;
            }

            id = R.id.iv_oxygen_pointer;
            ImageView ivOxygenPointer = ViewBindings.findChildViewById(rootView, id);
            if (ivOxygenPointer == null) {
                break missingId;
            }

            id = R.id.ll_date;
            LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.ll_oxygen_saturation;
            LinearLayout llOxygenSaturation = ViewBindings.findChildViewById(rootView, id);
            if (llOxygenSaturation == null) {
                break missingId;
            }

            id = R.id.main;
            // Each lookup's result is assigned unchecked to the declared type; a view with a
            // matching id but another class throws ClassCastException instead of reaching the
            // missing-view path.
            LinearLayout main = ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }

            id = R.id.rl_oxygen_saturation;
            RelativeLayout rlOxygenSaturation = ViewBindings.findChildViewById(rootView, id);
            if (rlOxygenSaturation == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // A missing scroll view stops the lookups, so views after it in the order, such as
            // tv_date, are not searched.
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_oxygen_saturation_interval;
            TextView tvOxygenSaturationInterval = ViewBindings.findChildViewById(rootView, id);
            if (tvOxygenSaturationInterval == null) {
                break missingId;
            }

            id = R.id.tv_oxygen_saturation_per;
            TextView tvOxygenSaturationPer = ViewBindings.findChildViewById(rootView, id);
            if (tvOxygenSaturationPer == null) {
                break missingId;
            }

            id = R.id.tv_oxygen_saturation_status;
            TextView tvOxygenSaturationStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOxygenSaturationStatus == null) {
                break missingId;
            }

            id = R.id.tv_oxygen_saturation_unit;
            TextView tvOxygenSaturationUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvOxygenSaturationUnit == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only when all sixteen views are non-null. The root cast throws if the layout's
            // top view is not a RelativeLayout.
            return new ActivityBloodOxygenDataBinding((RelativeLayout) rootView, ivBack, ivDateSelection,
                    ivOxygenPointer, llDate, llOxygenSaturation, main, rlOxygenSaturation, rlTitle,
                    scrollView, tvDate, tvOxygenSaturationInterval, tvOxygenSaturationPer,
                    tvOxygenSaturationStatus, tvOxygenSaturationUnit, tvRemark, tvTitle);
        }
        // Example: if tv_remark and tv_title are both absent, the search stops at tv_remark, and
        // the message ends with package:id/tv_remark.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
