/*
 * Holds a typed reference to the retry text of the layout_net_error layout, under a LinearLayout
 * root. inflate creates the layout and passes the root to bind, which finds the single view by id
 * and throws if it is missing.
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

public final class LayoutNetErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView netErrorLayoutRetry;

    private LayoutNetErrorBinding(@NonNull LinearLayout rootView,
            @NonNull TextView netErrorLayoutRetry) {
        this.rootView = rootView;
        this.netErrorLayoutRetry = netErrorLayoutRetry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNetErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root itself, which bind needs; attaching
        // is done below only on request.
        View root = inflater.inflate(R.layout.layout_net_error, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNetErrorBinding bind(@NonNull View rootView) {
        // With a single required view no labeled block is needed; the missing-view check sits
        // inline.
        int id = R.id.net_error_layout_retry;
        TextView netErrorLayoutRetry = ViewBindings.findChildViewById(rootView, id);
        if (netErrorLayoutRetry == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Requires the root to be a LinearLayout.
        return new LayoutNetErrorBinding((LinearLayout) rootView, netErrorLayoutRetry);
    }
}
