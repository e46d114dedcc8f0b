/*
 * Collects a name and a phone number in a centred popup and hands them to a caller-supplied
 * callback. The constructor runs initView, which inflates the layout and looks up the fields; this
 * works because MyBaseDialog has already set the pop_dialog content view. build then wires the
 * buttons and attaches the inflated root to the container, so build must run before show for the
 * form to appear.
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

public class AddEmergencyContactDialog extends MyBaseDialog {

    private EditText evName;
    private EditText evPhone;
    private Button btnConfirm;
    private Button btnCancel;

    private View root;

    private Context ctx;

    public interface OnPopSelectDialogClick {
        void OnConfirmBtnClicked(String name, String phone);
    }

    public AddEmergencyContactDialog(@NonNull Context context) {
        super(context, R.style.LePopDialog);
        this.ctx = context;
        initView();
    }

    public AddEmergencyContactDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.ctx = context;
        initView();
    }

    public void build(final OnPopSelectDialogClick confirm) {

        btnCancel.setOnClickListener(v -> dismiss());
        // Confirm does not dismiss the dialog, which is left to the callback. Name is checked
        // before phone, so with both fields empty only the name prompt appears and nothing is
        // forwarded.
        btnConfirm.setOnClickListener(v -> {
            String name = evName.getText().toString();
            if (TextUtil.isEmpty(name)) {
                ToastUtil.makeToast(ctx.getString(R.string.please_input_name));
                return;
            }
            String phone = evPhone.getText().toString();

            if (TextUtil.isEmpty(phone)) {
                ToastUtil.makeToast(ctx.getString(R.string.please_input_phone_number));
                return;
            }

            confirm.OnConfirmBtnClicked(name, phone);
        });

        build(root);
    }

    private void initView() {
        ViewGroup flayout = findViewById(R.id.pop_dialog_container);
        // Inflated against the container only for its layout params (attach is false); build(root)
        // adds it to the container later.
        root = LayoutInflater.from(getContext())
                .inflate(R.layout.add_emergency_contact_dialog, flayout, false);

        evName = root.findViewById(R.id.edit_name);
        evPhone = root.findViewById(R.id.edit_phone);
        btnConfirm = root.findViewById(R.id.btn_confirm);
        btnCancel = root.findViewById(R.id.btn_cancel);

    }

}
