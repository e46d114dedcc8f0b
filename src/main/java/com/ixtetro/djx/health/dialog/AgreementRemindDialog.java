/*
 * Shows an agreement reminder popup and forwards cancel or confirm to a listener. The checkbox
 * label holds two tappable links, one opening the privacy policy and one the service agreement.
 * initView inflates the layout and caps the main text's height so long text scrolls. build
 * assembles the link label, ties the confirm button's colour to the checkbox state and attaches
 * the root. Confirm reaches the listener only while the box is checked; otherwise a toast asks the
 * user to read the agreement. Neither button dismisses the dialog itself.
 */
package com.ixtetro.djx.health.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.utils.PreviewUtil;

import lib.extend.util.ToastUtil;

public class AgreementRemindDialog extends MyBaseDialog {

    private View root = null;
    private TextView titleTxt = null;
    private TextView mainTxt = null;
    private TextView cancelTxt = null;
    private TextView confirmTxt = null;
    private LinearLayout checkLl = null;
    private CheckBox checkBox = null;
    private TextView checkBoxTxt = null;

    private Context ctx;

    public interface OnPopSelectDialogClick {
        void OnCancelBtnClicked();
        void OnConfirmBtnClicked();
    }

    public AgreementRemindDialog(@NonNull Context context) {
        super(context, R.style.LePopDialog);
        this.ctx = context;
        initView();
    }

    public AgreementRemindDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.ctx = context;
        initView();
    }

    public void build(final OnPopSelectDialogClick listener) {
        String prefix = ctx.getString(R.string.have_read_agree);
        String name1 = ctx.getString(R.string.privacy_policy);
        String name2 = ctx.getString(R.string.and_sign);
        String name3 = ctx.getString(R.string.service_agreement);
        // The span offsets below are computed from these four pieces, so their order must match
        // this concatenation. For example, with lengths 5, 4, 1 and 4, the first link covers 5 to
        // 9 and the second covers 10 to 14.
        String all = prefix + name1 + name2 + name3;

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(all);
        int start1 = prefix.length();
        int end1 = start1 + name1.length();
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PreviewUtil.toPrivateAgreement();
            }
        };
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        spannableString.setSpan(clickableSpan1, start1, end1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0DA46F")), start1, end1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int start2 = (prefix + name1 + name2).length();
        int end2 = start2 + name3.length();
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PreviewUtil.toServiceAgreement();
            }
        };
        spannableString.setSpan(clickableSpan3, start2, end2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        checkBoxTxt.setText(spannableString);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0DA46F")), start2, end2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans. The
        // transparent highlight colour hides the press highlight on a tapped link.
        checkBoxTxt.setMovementMethod(LinkMovementMethod.getInstance());
        checkBoxTxt.setText(spannableString);
        checkBoxTxt.setHighlightColor(ctx.getResources().getColor(R.color.transparent));

        // Confirm starts grey, and the listener switches it to blue while the box is checked and
        // back to grey when it is cleared. The colour is only a cue; the check itself is enforced
        // in the confirm click.
        confirmTxt.setTextColor(ContextCompat.getColor(ctx, R.color.color_888));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    confirmTxt.setTextColor(ContextCompat.getColor(ctx, R.color.app_blue));
                } else {
                    confirmTxt.setTextColor(ContextCompat.getColor(ctx, R.color.color_888));
                }
            }
        });

        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnCancelBtnClicked();
            }
        });
        confirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    listener.OnConfirmBtnClicked();
                } else {
                    ToastUtil.makeToast(ctx.getString(R.string.please_read_agreement));
                }
            }
        });
        build(root);
    }

    private void initView() {
        ViewGroup flayout = findViewById(R.id.pop_dialog_container);
        root = LayoutInflater.from(getContext())
                .inflate(R.layout.agreement_remind_dialog, flayout, false);
        titleTxt = root.findViewById(R.id.tv_dialog_title);
        mainTxt = root.findViewById(R.id.tv_dialog_text);
        checkLl = root.findViewById(R.id.ll_check);
        checkBox = root.findViewById(R.id.cbx_agreement);
        checkBoxTxt = root.findViewById(R.id.tv_check_text);
        cancelTxt = root.findViewById(R.id.tv_cancel);
        confirmTxt = root.findViewById(R.id.tv_confirm);
        // The 700 is in pixels. Together with ScrollingMovementMethod, text taller than that
        // scrolls inside the view instead of growing the dialog.
        mainTxt.setMaxHeight(700);
        mainTxt.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

}
