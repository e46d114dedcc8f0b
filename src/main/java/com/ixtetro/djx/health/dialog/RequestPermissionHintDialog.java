/*
 * Shows a permission explanation whose title, body and button labels are parsed as HTML, with a
 * height-capped body that scrolls. Callers use one of two build overloads. The short one sets only
 * the body, and the long one also sets the title and both button labels. Both then wire the two
 * taps to the listener and pass the inflated root to the inherited build.
 */
package com.ixtetro.djx.health.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtetro.djx.health.R;

public class RequestPermissionHintDialog extends MyBaseDialog {

    private TextView titleTxt = null;
    private TextView mainTxt = null;
    private TextView cancelTxt = null;
    private TextView confirmTxt = null;
    private View root = null;

    public RequestPermissionHintDialog(Context context) {
        super(context, R.style.LePopDialog);
        initView();
    }

    public RequestPermissionHintDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    /**
     * A null or empty main leaves the layout's default body text in place instead of clearing it.
     */
    public void build(final String main, final RequestPermissionHintDialog.OnPopSelectDialogClick listener) {
        if (!TextUtils.isEmpty(main)) {
            mainTxt.setText(Html.fromHtml(main));
        }
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                listener.OnCancelBtnClicked();
            }
        });
        confirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                listener.OnConfirmBtnClicked();
            }
        });
        build(root);
    }

    public void build(final String title, final String main, final String cancel, final String confirm,
                      final RequestPermissionHintDialog.OnPopSelectDialogClick listener) {
        // Only the title is hidden on empty input. Empty cancel or confirm text keeps the layout's
        // default label, and both buttons stay visible.
        if (TextUtils.isEmpty(title)) {
            titleTxt.setVisibility(View.GONE);
        } else {
            titleTxt.setVisibility(View.VISIBLE);
            titleTxt.setText(Html.fromHtml(title));
        }
        if (!TextUtils.isEmpty(main)) {
            mainTxt.setText(Html.fromHtml(main));
        }
        if (!TextUtils.isEmpty(cancel)) {
            cancelTxt.setText(Html.fromHtml(cancel));
        }
        if (!TextUtils.isEmpty(confirm)) {
            confirmTxt.setText(Html.fromHtml(confirm));
        }
        // Each build call replaces any listeners set by an earlier call, and the listener must be
        // non-null.
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                listener.OnCancelBtnClicked();
            }
        });
        confirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                listener.OnConfirmBtnClicked();
            }
        });
        build(root);
    }

    private void initView() {
        // The container is used only for layout parameters; the inflated view stays detached until
        // a build call passes it on.
        ViewGroup rootView = (ViewGroup) findViewById(R.id.pop_dialog_container);
        root = LayoutInflater.from(getContext()).inflate(R.layout.request_permission_hint_dialog, rootView, false);
        titleTxt = root.findViewById(R.id.tv_dialog_title);
        mainTxt = root.findViewById(R.id.tv_dialog_text);
        cancelTxt = root.findViewById(R.id.tv_cancel);
        confirmTxt = root.findViewById(R.id.tv_confirm);
        // 使文本框可以滚动
        mainTxt.setMaxHeight(500);
        // setMaxHeight takes pixels, so the 500 cap covers a different dp height on each screen
        // density. ScrollingMovementMethod lets text beyond the cap scroll inside the TextView.
        mainTxt.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * 对话框点击时间视图的点击事件监听器
     */
    public interface OnPopSelectDialogClick {
        void OnCancelBtnClicked();

        void OnConfirmBtnClicked();

    }
}
