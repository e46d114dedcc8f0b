/*
 * Shows an update prompt with a title, content text and confirm and cancel buttons; build forwards
 * their taps to a listener. The cancel button starts hidden, so a caller that makes the update
 * optional must call setCancelVisibility with View.VISIBLE. The setters act on views created in
 * the constructor.
 */
package com.ixtetro.djx.health.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixtetro.djx.health.R;

public class UpdateDialog extends MyBaseDialog {

    private Context ctx;
    private TextView tvTitle;
    private TextView tvContent;
    private Button btnCancel;
    private Button btnConfirm;
    private View root;

    public UpdateDialog(Context context) {
        super(context, R.style.LePopDialog);
        ctx = context;
        initView();
    }

    public UpdateDialog(Context context, int theme) {
        super(context, theme);
        ctx = context;
        initView();
    }

    /**
     * The listener must be non-null, because each tap dereferences it. Neither tap dismisses the
     * dialog; that is left to the listener.
     */
    public void build(final OnPopSelectDialogClick listener) {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                listener.OnCancelBtnClicked();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                listener.OnConfirmBtnClicked();
            }
        });
        build(root);
    }

    public void setTitleVisibility(int visibility) {
        tvTitle.setVisibility(visibility);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setCancelVisibility(int visibility) {
        btnCancel.setVisibility(visibility);
    }

    public void setCancel(String cancel) {
        btnCancel.setText(cancel);
    }

    public void setConfirmVisibility(int visibility) {
        btnConfirm.setVisibility(visibility);
    }

    public void setConfirm(String confirm) {
        btnConfirm.setText(confirm);
    }

    private void initView() {
        ViewGroup rootView = (ViewGroup) findViewById(R.id.pop_dialog_container);
        root = LayoutInflater.from(getContext()).inflate(R.layout.update_dialog, rootView, false);
        tvTitle = root.findViewById(R.id.tv_dialog_title);
        tvContent = root.findViewById(R.id.tv_dialog_content);
        btnCancel = root.findViewById(R.id.btn_cancel);
        btnConfirm = root.findViewById(R.id.btn_confirm);

        // Hidden by default, so the prompt offers only confirm unless the caller shows cancel.
        btnCancel.setVisibility(View.GONE);
    }

    /**
     * 对话框点击时间试图的点击事件监听器
     */
    public interface OnPopSelectDialogClick {
        void OnCancelBtnClicked();
        void OnConfirmBtnClicked();
    }
}
