/*
 * Popup with a title, a message and two buttons that forwards each button tap to a listener.
 * initView inflates the layout and hides the cancel button, so only confirm shows until
 * setCancelVisibility is called. build registers both listeners and attaches the root. Neither
 * button dismisses the dialog; that is left to the listener.
 */
package com.ixtetro.djx.health.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixtetro.djx.health.R;

public class MyDialog extends MyBaseDialog {

    private TextView tvTitle;
    private TextView tvContent;
    private Button btnConfirm;
    private Button btnCancel;

    private View root;

    private Context ctx;

    public interface OnPopSelectDialogClick {
        void OnCancelBtnClicked();
        void OnConfirmBtnClicked();
    }

    public MyDialog(@NonNull Context context) {
        super(context, R.style.LePopDialog);
        this.ctx = context;
        initView();
    }

    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.ctx = context;
        initView();
    }

    public void build(final OnPopSelectDialogClick listener) {

        // Listeners are replaced on each build call, so the most recent listener is the one that
        // receives taps.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnCancelBtnClicked();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnConfirmBtnClicked();
            }
        });

        build(root);
    }

    private void initView() {
        ViewGroup flayout = findViewById(R.id.pop_dialog_container);
        root = LayoutInflater.from(getContext())
                .inflate(R.layout.my_dialog, flayout, false);

        tvTitle = root.findViewById(R.id.tv_dialog_title);
        tvContent = root.findViewById(R.id.tv_dialog_content);
        btnCancel = root.findViewById(R.id.btn_cancel);
        btnConfirm = root.findViewById(R.id.btn_confirm);

        btnCancel.setVisibility(View.GONE);

    }

    //set title,cancel,confirm visibility
    public void setTitleVisibility(int title_visibility) {
        tvTitle.setVisibility(title_visibility);
    }
    /**
     * This overloads Dialog.setTitle(CharSequence) rather than overriding it. A String argument
     * lands here and sets the title view, while a value typed as CharSequence would reach the
     * window title instead.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }
    public void setContent(String content) { tvContent.setText(content); }
    /**
     * Pass View.VISIBLE here to show the cancel button that initView hides.
     */
    public void setCancelVisibility(int cancel_visibility) {
        btnCancel.setVisibility(cancel_visibility);
    }
    public void setCancel(String cancel) {
        btnCancel.setText(cancel);
    }
    public void setConfirmVisibility(int confirm_visibility) {
        btnConfirm.setVisibility(confirm_visibility);
    }
    public void setConfirm(String confirm) {
        btnConfirm.setText(confirm);
    }
}
