/*
 * Holds typed references to the layout_item_report layout: a line view, the item and title
 * containers, and description, interpretation and title texts. inflate creates the layout and
 * passes its root to bind, which looks up five views by id and uses the root itself as the item
 * container; any missing view stops construction with an exception naming it.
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

public final class LayoutItemReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvInterpret;

    @NonNull
    public final TextView tvTitle;

    private LayoutItemReportBinding(@NonNull LinearLayout rootView, @NonNull View line,
            @NonNull LinearLayout llItem, @NonNull LinearLayout llTitle, @NonNull TextView tvDesc,
            @NonNull TextView tvInterpret, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.line = line;
        this.llItem = llItem;
        this.llTitle = llTitle;
        this.tvDesc = tvDesc;
        this.tvInterpret = tvInterpret;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation keeps the returned view as the layout root, which is what
        // bind expects.
        View root = inflater.inflate(R.layout.layout_item_report, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemReportBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // llItem is the root view itself rather than a lookup; ViewBindings.findChildViewById
            // searches only inside the root's children, so the root's own id would never be found
            // there. llItem and getRoot() therefore return the same object.
            LinearLayout llItem = (LinearLayout) rootView;

            // The remaining lookups run ll_title, tv_desc, tv_interpret, tv_title; the first null
            // one leaves its id in id for the throw below.
            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_interpret;
            TextView tvInterpret = ViewBindings.findChildViewById(rootView, id);
            if (tvInterpret == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Both this cast and the one for llItem require the root to be a LinearLayout.
            return new LayoutItemReportBinding((LinearLayout) rootView, line, llItem, llTitle,
                    tvDesc, tvInterpret, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
