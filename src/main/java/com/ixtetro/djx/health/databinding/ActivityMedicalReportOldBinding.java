/*
 * Holds direct references to the views of the activity_medical_report_old layout: the root
 * RelativeLayout plus ten descendants found by id. Both inflate methods build the view tree and
 * pass its root to bind. bind looks each id up once, in a fixed order, and calls the private
 * constructor only when all ten are found. If any is missing, it throws a NullPointerException
 * naming that id, so a returned binding has no null child field. Apart from these final references
 * the object keeps no state.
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
 * Instances come only from bind, because the constructor is private; inflate also ends in bind.
 */
public final class ActivityMedicalReportOldBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object bind received, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivUpload;

    /**
     * Declared as the app's own list type, so the view with id ltv_focus must be a MyListView or
     * bind fails with a cast error.
     */
    @NonNull
    public final MyListView ltvFocus;

    @NonNull
    public final MyListView ltvGeneral;

    @NonNull
    public final RelativeLayout rlReportTitle;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvReportTitle;

    @NonNull
    public final TextView tvSyncStatus;

    @NonNull
    public final TextView tvTitle;

    private ActivityMedicalReportOldBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivUpload, @NonNull MyListView ltvFocus, @NonNull MyListView ltvGeneral,
            @NonNull RelativeLayout rlReportTitle, @NonNull RelativeLayout rlTop, @NonNull ScrollView scrollView,
            @NonNull TextView tvReportTitle, @NonNull TextView tvSyncStatus, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivUpload = ivUpload;
        this.ltvFocus = ltvFocus;
        this.ltvGeneral = ltvGeneral;
        this.rlReportTitle = rlReportTitle;
        this.rlTop = rlTop;
        this.scrollView = scrollView;
        this.tvReportTitle = tvReportTitle;
        this.tvSyncStatus = tvSyncStatus;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMedicalReportOldBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build LayoutParams for the root
        // from, and the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMedicalReportOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. With true, inflate
        // would return parent instead of the layout root, and bind would then search and cast the
        // wrong view. Attaching is done by hand just below.
        View root = inflater.inflate(R.layout.activity_medical_report_old, parent, false);
        // A true attachToParent needs a non-null parent; with null, the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so when a child is missing the root is already inside
        // parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityMedicalReportOldBinding bind(@NonNull View rootView) {
        // The first missing child leaves the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.iv_back;
            // findChildViewById gives null when no view with this id is found. Its generic result
            // is cast to ImageView on assignment, so a view of another type throws
            // ClassCastException rather than breaking out.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_upload;
            ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
            if (ivUpload == null) {
                break missingId;
            }

            id = R.id.ltv_focus;
            MyListView ltvFocus = ViewBindings.findChildViewById(rootView, id);
            if (ltvFocus == null) {
                break missingId;
            }

            id = R.id.ltv_general;
            MyListView ltvGeneral = ViewBindings.findChildViewById(rootView, id);
            if (ltvGeneral == null) {
                break missingId;
            }

            id = R.id.rl_report_title;
            RelativeLayout rlReportTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlReportTitle == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_report_title;
            TextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReportTitle == null) {
                break missingId;
            }

            id = R.id.tv_sync_status;
            TextView tvSyncStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSyncStatus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. The cast throws ClassCastException if
            // the layout root is not a RelativeLayout.
            return new ActivityMedicalReportOldBinding((RelativeLayout) rootView, ivBack, ivUpload, ltvFocus,
                    ltvGeneral, rlReportTitle, rlTop, scrollView, tvReportTitle, tvSyncStatus, tvTitle);
        }
        // Example: if iv_back is found and iv_upload is not, id still holds R.id.iv_upload, so
        // getResourceName returns a package:id/iv_upload style name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
