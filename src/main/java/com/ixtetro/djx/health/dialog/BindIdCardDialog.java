/*
 * Collects a name and an identity card number in a centred popup and passes them to a callback.
 * The constructor runs initView, which inflates the layout and depends on MyBaseDialog having set
 * the pop_dialog content view first. build wires the buttons and attaches the root, so it must be
 * called before show.
 */
package com.ixtetro.djx.health.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.ixtetro.djx.health.R;

import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;

public class BindIdCardDialog extends MyBaseDialog {

    private EditText evName;
    private EditText evIdNumber;
    private Button btnConfirm;
    private Button btnCancel;

    private View root;

    private Context ctx;

    public interface OnPopSelectDialogClick {
        void OnConfirmBtnClicked(String name, String idNumber);
    }

    public BindIdCardDialog(@NonNull Context context) {
        super(context, R.style.LePopDialog);
        this.ctx = context;
        initView();
    }

    public BindIdCardDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.ctx = context;
        initView();
    }

    public void build(final OnPopSelectDialogClick confirm) {

        // Cancel closes the dialog without calling the callback.
        btnCancel.setOnClickListener(v -> dismiss());
        // Confirm leaves dismissal to the callback. Name is validated before the ID number, so an
        // empty name shows only its own prompt.
        btnConfirm.setOnClickListener(v -> {
            String name = evName.getText().toString();
            if (TextUtil.isEmpty(name)) {
                ToastUtil.makeToast(ctx.getString(R.string.please_input_name));
                return;
            }
            String idNumber = evIdNumber.getText().toString();

            if (TextUtil.isEmpty(idNumber)) {
                ToastUtil.makeToast(ctx.getString(R.string.please_id_card));
                return;
            }

            confirm.OnConfirmBtnClicked(name, idNumber);
        });

        build(root);
    }

    private void initView() {
        ViewGroup flayout = findViewById(R.id.pop_dialog_container);
        // Not attached here; build(root) adds it to the container.
        root = LayoutInflater.from(getContext())
                .inflate(R.layout.bind_id_card_dialog, flayout, false);

        evName = root.findViewById(R.id.edit_name);
        evIdNumber = root.findViewById(R.id.edit_id_number);
        btnConfirm = root.findViewById(R.id.btn_confirm);
        btnCancel = root.findViewById(R.id.btn_cancel);

    }

}
