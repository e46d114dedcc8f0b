/*
 * Shows an account-removal confirmation with a field for a verification code and a resend link
 * that also shows a 60-second countdown. The caller passes a listener to build, which forwards
 * code requests, cancel taps and confirm taps to it. After a code has been sent, the caller must
 * call startCountdown, which blocks further requests until the timer runnable finishes counting or
 * the dialog is no longer showing. The click guard and the runnable share the countdown state
 * (countdownRunning and countdown).
 */
package com.ixtetro.djx.health.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixtetro.djx.health.R;

public class RemoveAccountDialog extends MyBaseDialog {

    private Context ctx;
    private TextView tvTitle;
    private TextView tvAccount;
    private TextView tvCountdown;
    private EditText etVerificationCode;
    private Button btnCancel;
    private Button btnConfirm;
    private View root;
    /**
     * The resend click guard reads this flag; startCountdown sets it, and the runnable clears it
     * when the count ends or the dialog is no longer showing.
     */
    private boolean countdownRunning = false;
    /**
     * Seconds left in the countdown; startCountdown resets it to 60, so a value from an earlier
     * run never carries over.
     */
    private int countdown = 60;
    private Handler mHandler;

    public RemoveAccountDialog(Context context) {
        super(context, R.style.LePopDialog);
        ctx = context;
        initView();
    }

    public RemoveAccountDialog(Context context, int theme) {
        super(context, theme);
        ctx = context;
        initView();
    }

    /**
     * Each call replaces all three click listeners. The listener must be non-null, because every
     * handler dereferences it without a check.
     */
    public void build(final OnPopSelectDialogClick listener) {
        tvCountdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Taps during a running countdown are dropped, so no new code can be requested
                // until the timer ends.
                if (!countdownRunning) {
                    listener.OnGetVerificationCode();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                listener.OnCancelBtnClicked();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Passes the raw field text, which may be empty; any validation is left to the
                // listener.
                listener.OnConfirmBtnClicked(etVerificationCode.getText().toString());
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

    public void setAccount(String account) {
        tvAccount.setText(account);
    }

    public void setCancelVisibility(int visibility) {
        btnCancel.setVisibility(visibility);
    }

    public void setCancel(String txt) {
        btnCancel.setText(txt);
    }

    public void setConfirmVisibility(int visibility) {
        btnConfirm.setVisibility(visibility);
    }

    public void setConfirm(String txt) {
        btnConfirm.setText(txt);
    }

    public void startCountdown() {
        countdownRunning = true;
        countdown = 60;
        tvCountdown.setTextColor(ContextCompat.getColor(ctx, R.color.color_999));
        tvCountdown.setText(ctx.getString(R.string.countdown_hint, countdown));
        // The first tick comes after 200 ms and repaints 60; later ticks are posted every 1000 ms
        // on the countdown view.
        mHandler.postDelayed(timerRunnable, 200);
    }

    Runnable timerRunnable = new Runnable() {
        public void run() {
            // If the countdown has stopped or the dialog is hidden, the tick does not reschedule,
            // which ends the loop; a hidden dialog also has its countdown reset so a new code can
            // be requested.
            if (countdownRunning && isShowing()) {
                tvCountdown.setTextColor(ContextCompat.getColor(ctx, R.color.color_999));
                tvCountdown.setText(ctx.getString(R.string.countdown_hint, countdown));
                // The text is painted before the decrement. The last tick therefore paints 0,
                // drops the count to -1 and at once overwrites it with the resend text, so the
                // user sees 60 down to 1.
                countdown--;
                if (countdown >= 0) {
                    tvCountdown.postDelayed(this, 1000);
                } else {
                    countdownRunning = false;
                    tvCountdown.setTextColor(ContextCompat.getColor(ctx, R.color.color_333));
                    tvCountdown.setText(ctx.getString(R.string.get_verification_code_again));
                }
            } else if (countdownRunning) {
                countdownRunning = false;
                tvCountdown.setTextColor(ContextCompat.getColor(ctx, R.color.color_333));
                tvCountdown.setText(ctx.getString(R.string.get_verification_code_again));
            }
        }
    };

    private void initView() {
        // A no-argument Handler binds to the looper of the thread running the constructor and
        // throws if that thread has none.
        mHandler = new Handler();
        ViewGroup rootView = (ViewGroup) findViewById(R.id.pop_dialog_container);
        // The container only supplies layout parameters. With attachToRoot false, the inflated
        // view is kept in root until build passes it to the inherited build.
        root = LayoutInflater.from(getContext()).inflate(R.layout.remove_account_dialog, rootView, false);
        tvTitle = root.findViewById(R.id.tv_dialog_title);
        tvAccount = root.findViewById(R.id.tv_account);
        tvCountdown = root.findViewById(R.id.tv_countdown);
        etVerificationCode = root.findViewById(R.id.edit_verification_code);
        btnCancel = root.findViewById(R.id.btn_cancel);
        btnConfirm = root.findViewById(R.id.btn_confirm);
    }

    /**
     * 对话框点击时间试图的点击事件监听器
     */
    public interface OnPopSelectDialogClick {
        void OnGetVerificationCode();
        void OnCancelBtnClicked();
        void OnConfirmBtnClicked(String code);
    }
}
