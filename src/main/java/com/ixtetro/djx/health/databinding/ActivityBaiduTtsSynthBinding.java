/*
 * Binds a layout of one text input, one text view and eight buttons to typed final fields under a
 * LinearLayout root. The inflate overloads build the view tree and route it through bind. bind
 * looks up all ten ids in a fixed order and builds the binding only when each one is present, so
 * callers can use every field without null checks. The caller owns the returned views, and the
 * binding keeps no state beyond these references.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

public final class ActivityBaiduTtsSynthBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button batchSpeak;

    @NonNull
    public final Button help;

    /**
     * Typed as EditText, so the view with this id must be an EditText or a subclass of it.
     */
    @NonNull
    public final EditText input;

    @NonNull
    public final Button loadModel;

    @NonNull
    public final Button pause;

    @NonNull
    public final Button resume;

    /**
     * Same id name as in the three-button-and-text layout, but it is looked up only under this
     * layout's root, so the two bindings never share the view.
     */
    @NonNull
    public final TextView showText;

    @NonNull
    public final Button speak;

    @NonNull
    public final Button stop;

    @NonNull
    public final Button synthesize;

    private ActivityBaiduTtsSynthBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button batchSpeak,
            @NonNull Button help,
            @NonNull EditText input,
            @NonNull Button loadModel,
            @NonNull Button pause,
            @NonNull Button resume,
            @NonNull TextView showText,
            @NonNull Button speak,
            @NonNull Button stop,
            @NonNull Button synthesize) {
        this.rootView = rootView;
        this.batchSpeak = batchSpeak;
        this.help = help;
        this.input = input;
        this.loadModel = loadModel;
        this.pause = pause;
        this.resume = resume;
        this.showText = showText;
        this.speak = speak;
        this.stop = stop;
        this.synthesize = synthesize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaiduTtsSynthBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching; the root's own layout params are
        // then not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaiduTtsSynthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always left to the code below, so a non-null parent only supplies layout
        // params when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_baidu_tts_synth, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; calling with attachToParent true and a null parent fails
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaiduTtsSynthBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookups run alphabetically by id name, from batchSpeak to synthesize. For example,
            // if help and stop are both missing, the error names help because it is checked first.
            id = R.id.batchSpeak;
            Button batchSpeak = ViewBindings.findChildViewById(rootView, id);
            if (batchSpeak == null) {
                break missingId;
            }

            id = R.id.help;
            Button help = ViewBindings.findChildViewById(rootView, id);
            if (help == null) {
                break missingId;
            }

            id = R.id.input;
            // The assignment is unchecked, so a view with this id that is not an EditText throws
            // ClassCastException here, not the missing-view error.
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.loadModel;
            Button loadModel = ViewBindings.findChildViewById(rootView, id);
            if (loadModel == null) {
                break missingId;
            }

            id = R.id.pause;
            Button pause = ViewBindings.findChildViewById(rootView, id);
            if (pause == null) {
                break missingId;
            }

            id = R.id.resume;
            Button resume = ViewBindings.findChildViewById(rootView, id);
            if (resume == null) {
                break missingId;
            }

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

            id = R.id.synthesize;
            Button synthesize = ViewBindings.findChildViewById(rootView, id);
            if (synthesize == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. The root cast requires the layout's top
            // view to be a LinearLayout.
            return new ActivityBaiduTtsSynthBinding((LinearLayout) rootView, batchSpeak, help, input,
                    loadModel, pause, resume, showText, speak, stop, synthesize);
        }
        // The id here is always the one set just before the failed lookup, so the message names
        // exactly one view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
