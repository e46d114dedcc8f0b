/*
 * Shows the new-version prompt for an Apk passed in the intent extra "data". setViewsValue formats
 * the version into the title, picks the Chinese or English description, and labels the right
 * button by the forced-update flag. The left button needs READ_EXTERNAL_STORAGE, and the right
 * button refuses. Each choice is broadcast through Notifier before saveCheckTimeAndFinish closes
 * the dialog. A forced update cannot be dismissed with Back. On the first setViewsValue,
 * checkPermission may show a hint dialog that requests storage permissions.
 */
package com.ixtetro.djx.health.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.dialog.BaseStyleDialogActivity;
import com.ixtetro.djx.health.dialog.RequestPermissionHintDialog;
import com.ixtetro.djx.health.model.Apk;
import com.ixtetro.djx.health.model.Apk.TApk;
import com.ixtetro.djx.health.notify.Notifier;
import com.ixtetro.djx.health.sp.Sp;
import com.ixtetro.djx.health.utils.PermissionUtils;

import java.util.ArrayList;

public class UpdateDialogActivity extends BaseStyleDialogActivity {
    /**
     * Set at the start of checkPermission, so later setViewsValue calls do not repeat the check or
     * show the hint dialog again.
     */
    private boolean checkedPermission = false;
    /**
     * Request code shared by the left-button permission check and onPermissionResult, which
     * matches results on it.
     */
    private static final int KCodeReadSDCard = 102;

    private TextView mTvTitle;

    private TextView mTvContent;

    private TextView mTvRight;

    private Apk mData;

    private RequestPermissionHintDialog requestPermissionDlg = null;

    @Override
    protected int getContentResId() {
        return R.layout.activity_update_dialog;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_new_version;
    }

    @Override
    public void initData() {
        mData = (Apk) getIntent().getSerializableExtra("data");
    }

    @Override
    public void findViews() {
        super.findViews();
        mTvTitle = findView(R.id.dialog_new_version_tv_title);
        mTvContent = findView(R.id.dialog_new_version_tv_content);
        mTvRight = findView(R.id.dialog_new_version_tv_right);

        Window window = getWindow();
        window.setDimAmount(0.0F);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setOnClickListener(R.id.dialog_new_version_tv_left);
        setOnClickListener(mTvRight);
        hideIvClose();

        // The version string is trimmed of trailing zeros and a dot is inserted after the first
        // digit. For example, "1000" ends with "000" and becomes "10", then "1.0". "1200" becomes
        // "120", then "1.20". "1234" is left whole and becomes "1.234".
        String version = mData.getString(TApk.version);
        if (version.endsWith("000")) {
            version = version.substring(0, 2);
        } else if (version.endsWith("00")) {
            version = version.substring(0, 3);
        }
        StringBuffer sb = new StringBuffer(version);
        sb.insert(1, ".");
        mTvTitle.setText(getString(R.string.new_version_title)
                + sb.toString());

        if (Sp.inst().isChinese()) {
            mTvContent.setText(mData.getString(TApk.version_description_cn));
        } else {
            mTvContent.setText(mData.getString(TApk.version_description_en));
        }
        // When the update is forced, the right button reads "exit" rather than "cancel". Its click
        // still sends app_update_refuse.
        if (mData.getBoolean(TApk.is_force_update)) {
            mTvRight.setText(R.string.exit);
        } else {
            mTvRight.setText(R.string.update_dialog_btn_cancel);
        }

        if (!checkedPermission)
            checkPermission();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_new_version_tv_left) {
            // A false result returns early, so nothing is notified and the dialog stays open.
            // onPermissionResult, keyed by KCodeReadSDCard, then sends the confirm and finishes
            // once the permission is granted.
            if (checkPermission(KCodeReadSDCard, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Notifier.inst().notify(Notifier.NotifyType.app_update_confirm, mData);
            } else {
                return;
            }
        } else if (id == R.id.dialog_new_version_tv_right) {
            Notifier.inst().notify(Notifier.NotifyType.app_update_refuse, mData);
        }
        saveCheckTimeAndFinish();

    }

    /**
     * The check time is saved when a choice closes the dialog, but only for updates that are not
     * forced.
     */
    private void saveCheckTimeAndFinish() {
        if (!mData.getBoolean(TApk.is_force_update)) {
            // 非强制更新的更新, 保存时间
            Sp.inst().save("last_check_new", System.currentTimeMillis());
        }
        finish();
    }

    @Override
    public void onPermissionResult(int requestCode, int result) {
        if (requestCode == KCodeReadSDCard) {
            // A denial only shows a toast and leaves the dialog open, so the user can tap the
            // button again.
            if (result != PackageManager.PERMISSION_GRANTED){
                showToast(R.string.toast_please_granted_read_external_storage_permission);
            } else {
                Notifier.inst().notify(Notifier.NotifyType.app_update_confirm, mData);
                saveCheckTimeAndFinish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed for forced updates, so the only way out is one of the two buttons.
        if (mData.getBoolean(TApk.is_force_update))
            return;
        else
            super.onBackPressed();
    }

    private void checkPermission() {
        checkedPermission = true;

        ArrayList<String> pms = new ArrayList<>();
        pms.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        pms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The hint dialog appears only when PermissionUtils.checkPermissions returns true and the
        // stored flag is true. The flag is cleared before the dialog is shown, so later instances
        // skip it. If reading the flag throws, the flag is stored as true instead.
        if (PermissionUtils.checkPermissions(this, pms)) {
            try {
                boolean showed = Sp.inst().getBoolean("showed_version_request_permission_dlg");
                if (showed) {
                    Sp.inst().save("showed_version_request_permission_dlg", false);
                    showRequestPermissionHintDlg(pms);
                }
            } catch (Exception e) {
                Sp.inst().save("showed_version_request_permission_dlg", true);
            }
        }
    }

    private void showRequestPermissionHintDlg(final ArrayList<String> lst) {
        // Any earlier hint dialog is dismissed first, so at most one is tracked in
        // requestPermissionDlg.
        if (requestPermissionDlg != null) {
            requestPermissionDlg.dismiss();
        }
        requestPermissionDlg = new RequestPermissionHintDialog(this);
        // The dialog is not cancelable, so it closes only through its cancel or confirm callbacks,
        // and both clear the field.
        requestPermissionDlg.setCancelable(false);
        requestPermissionDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        requestPermissionDlg.build(
                getString(R.string.remind),
                getString(R.string.update_request_permission_hint),
                getString(R.string.cancel), getString(R.string.confirm),
                new RequestPermissionHintDialog.OnPopSelectDialogClick() {

                    @Override
                    public void OnCancelBtnClicked() {
                        requestPermissionDlg.dismiss();
                        requestPermissionDlg = null;
                    }

                    @Override
                    public void OnConfirmBtnClicked() {
                        requestPermissionDlg.dismiss();
                        requestPermissionDlg = null;

                        // Confirm requests the same read and write storage permissions that
                        // checkPermission tested.
                        PermissionUtils.checkRequiredPermissions(UpdateDialogActivity.this, lst);
                    }
                });
        requestPermissionDlg.show();
    }
}
