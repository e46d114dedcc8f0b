/*
 * Wraps a layout holding one text view and two buttons and exposes them as final fields. Either
 * inflate overload creates the view tree and passes it to bind, which alone calls the private
 * constructor. bind accepts a view only when showText, speak and stop are all found under it, so
 * no field is ever null.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

public final class ActivityBaiduTtsMiniBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView showText;

    @NonNull
    public final Button speak;

    @NonNull
    public final Button stop;

    private ActivityBaiduTtsMiniBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView showText,
            @NonNull Button speak,
            @NonNull Button stop) {
        this.rootView = rootView;
        this.showText = showText;
        this.speak = speak;
        this.stop = stop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaiduTtsMiniBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaiduTtsMiniBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached even when attaching is requested. This makes the attach
        // step below explicit, and bind always receives the layout's own root rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_baidu_tts_mini, parent, false);
        if (attachToParent) {
            // attachToParent set with a null parent fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaiduTtsMiniBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The ids are checked in the order showText, speak, stop. If several are missing, only
            // the first of these is named in the exception.
            id = R.id.showText;
            TextView showText = ViewBindings.findChildViewById(rootView, id);
            if (showText == null) {
                break missingId;
            }

            id = R.id.speak;
            Button speak = ViewBindings.findChildViewById(rootView, id);
            if (speak == null) {
                break missingId;
            }

            id = R.id.stop;
            Button stop = ViewBindings.findChildViewById(rootView, id);
            if (stop == null) {
                break missingId;
            }

            // Only reached after all three lookups succeed. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityBaiduTtsMiniBinding((LinearLayout) rootView, showText, speak, stop);
        }
        // getResourceName turns the numeric id into a readable package:id/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
