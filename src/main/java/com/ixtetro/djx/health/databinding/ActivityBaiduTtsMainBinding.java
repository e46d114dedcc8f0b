/*
 * Inflates or wraps a layout holding three buttons and exposes them as typed final fields. Both
 * inflate overloads end in bind, the only caller of the private constructor, so each instance
 * holds non-null buttons found under one LinearLayout root. bind checks the ids in a fixed order
 * and throws on the first one it cannot find.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

public final class ActivityBaiduTtsMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button miniButton;

    @NonNull
    public final Button saveTtsFileButton;

    @NonNull
    public final Button synthButton;

    private ActivityBaiduTtsMainBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button miniButton,
            @NonNull Button saveTtsFileButton,
            @NonNull Button synthButton) {
        this.rootView = rootView;
        this.miniButton = miniButton;
        this.saveTtsFileButton = saveTtsFileButton;
        this.synthButton = synthButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaiduTtsMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaiduTtsMainBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached; when attachToParent is true it is added below
        // with addView. A non-null parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_baidu_tts_main, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here, so callers must pass a parent
            // whenever they ask to attach.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaiduTtsMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.miniButton;
            Button miniButton = ViewBindings.findChildViewById(rootView, id);
            if (miniButton == null) {
                break missingId;
            }

            id = R.id.saveTtsFileButton;
            Button saveTtsFileButton = ViewBindings.findChildViewById(rootView, id);
            if (saveTtsFileButton == null) {
                break missingId;
            }

            id = R.id.synthButton;
            Button synthButton = ViewBindings.findChildViewById(rootView, id);
            if (synthButton == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException instead of the missing-view error.
            return new ActivityBaiduTtsMainBinding((LinearLayout) rootView, miniButton,
                    saveTtsFileButton, synthButton);
        }
        // Example: if only saveTtsFileButton is absent, id still holds R.id.saveTtsFileButton, and
        // the message ends with its name in the package:id/saveTtsFileButton form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
