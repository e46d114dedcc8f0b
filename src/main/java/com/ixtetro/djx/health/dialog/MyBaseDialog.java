/*
 * Base popup for the form and list dialogs. Every constructor centres the window and sets the
 * shared pop_dialog layout, so subclasses can look up its container right after super returns.
 * build then attaches a subclass's inflated root to that container. It can also make a tap on the
 * background dismiss the dialog.
 */
package com.ixtetro.djx.health.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtetro.djx.health.R;

public class MyBaseDialog extends Dialog {


    public MyBaseDialog(@NonNull Context context) {
        super(context, R.style.LePopDialog);
        init();
    }

    public MyBaseDialog(@NonNull Context context, boolean cancelable,
            @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.LePopDialog);
        init();
    }

    public MyBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        getWindow().setGravity(Gravity.CENTER);
        this.setContentView(R.layout.pop_dialog);
    }

    /**
     * By default, background taps do not dismiss the dialog.
     */
    public void build(View root) {
        build(root, false);
    }

    public void build(View root, boolean clickBgToCancel) {

        if (clickBgToCancel)
            setOnClickCancle();

        FrameLayout flayout = findViewById(R.id.pop_dialog_container);
        flayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // swallow clicks so they don't reach the background
            }
        });
        // addView throws if the view already has a parent, so this check lets build run more than
        // once without adding the root twice.
        if (root != null && root.getParent() == null) {
            flayout.addView(root);
        }
    }

    private void setOnClickCancle() {
        findViewById(R.id.pop_dialog_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
