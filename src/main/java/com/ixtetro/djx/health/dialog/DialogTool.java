/*
 * Builds and shows a progress dialog with a transparent window background. The dialog is returned
 * already showing, so the caller keeps the reference to dismiss it later.
 */
package com.ixtetro.djx.health.dialog;

import android.app.Dialog;
import android.content.Context;

import com.ixtetro.djx.health.R;

/**
 * @describe 视图对话框
 */
public class DialogTool {

    public static Dialog showProgressDialog(Context context, boolean cancelable) {
        Dialog progressDialog = new Dialog(context,R.style.app_progress_dialog);
        progressDialog.setCancelable(cancelable);
        progressDialog.setContentView(R.layout.app_dialog_progress);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.show();
        return progressDialog;
    }

}
