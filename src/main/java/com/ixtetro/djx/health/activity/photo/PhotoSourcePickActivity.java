/*
 * Dialog-style chooser that gets images either from a new camera shot or from the album screens,
 * and returns their paths as an "images" list with RESULT_OK. Each button first checks the runtime
 * permissions it needs. When one is missing, showRequestPermissionHintDlg explains why, and on
 * confirm it calls checkPermission. The pick starts at once when that returns true;
 * onPermissionResult handles the later grant or denial for the same request codes. The camera path
 * writes to a CacheUtil file shared through a FileProvider URI, keeps that file in
 * mCameraPhotoFile across state restore, and returns its path; the album path passes the
 * AlbumPickActivity result through unchanged.
 */
package com.ixtetro.djx.health.activity.photo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseDialogTwoActivity;
import com.ixtetro.djx.health.dialog.RequestPermissionHintDialog;
import com.ixtetro.djx.health.utils.CacheUtil;
import com.ixtetro.djx.health.utils.PermissionUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import lib.extend.LogMgr;
import lib.extend.util.DeviceUtil;

public class PhotoSourcePickActivity extends BaseDialogTwoActivity {

    /**
     *拍照
     */
    private static final int KCodeCamera = 101;

    /**
     *相册
     */
    private static final int KCodeAlbum = 100;

    /**
     * Used only for the storage permission request, never as an activity request code.
     */
    private static final int KCodeReadSDCard=102;

    /**
     * Bundle key under which the camera file path survives a saved instance state.
     */
    private static final String KBundlePath = "path";

    /**
     *照片文件
     */
    private File mCameraPhotoFile;
    /**
     * 照片文件路径
     */
    String mCurrentPhotoPath;

    /**
     * At most one hint dialog is kept; a new one dismisses the old, and both dialog buttons clear
     * this field.
     */
    private RequestPermissionHintDialog requestPermissionDlg = null;

    @Override
    public void findViews() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_global_source_pick;
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.pic_source_tv_take);
        setOnClickListener(R.id.pic_source_tv_photo);
        setCanceledOnTouchOutside();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pic_source_tv_take) {

            ArrayList<String> requestPermissions = new ArrayList<>();
            requestPermissions.add(Manifest.permission.CAMERA);
            // From Android 13 (TIRAMISU), reading images needs READ_MEDIA_IMAGES in place of
            // READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                requestPermissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            } else {
                requestPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // Here a true result from PermissionUtils.checkPermissions is handled as "a permission
            // is still needed" and leads to the hint dialog.
            if (PermissionUtils.checkPermissions(this, requestPermissions)) {
                showRequestPermissionHintDlg(KCodeCamera);
            } else {
                onCameraPick();
            }
        } else if (id == R.id.pic_source_tv_photo) {
            // The album path needs only the image-read permission, checked directly without the
            // camera.
            if (ContextCompat.checkSelfPermission(this,
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                            ? Manifest.permission.READ_EXTERNAL_STORAGE
                            : Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                showRequestPermissionHintDlg(KCodeReadSDCard);
            } else {
                onAlbumPick();
            }
        }
    }

    private void onCameraPick() {
        // If no app can handle the capture intent, the tap does nothing.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                mCameraPhotoFile = CacheUtil.createImageFile(PhotoSourcePickActivity.this);
                mCurrentPhotoPath = mCameraPhotoFile.getAbsolutePath();
                Log.e(TAG, "mCurrentPhotoPath " + mCurrentPhotoPath);

            } catch (IOException ex) {
               ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (mCameraPhotoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.ixtetro.djx.health.fileprovider",
                        mCameraPhotoFile);
                Log.e(TAG, "photoURI:" + photoURI.toString());
                // The camera writes the full image to this URI, so the result intent's data is not
                // needed later.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, KCodeCamera);
            }
        }
    }

    private boolean startCameraActivityForResult(File file,int REQCODE){
        if (file == null) {
            return false;
        }
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri imageUri = Uri.fromFile(file);
            intent.putExtra(MediaStore.Images.Media.ORIENTATION,0);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, REQCODE);
            return true;
        } catch (Exception e) {
            LogMgr.e(TAG, "startCameraActivityForResult", e);
            return false;
        }
    }

    /**
     * 从相册选取图像
     */
    private void onAlbumPick() {
        // Forwards the same intent so extras such as "pic_count" reach PhotoPickActivity two
        // screens later.
        if (DeviceUtil.isSdcardEnable()) {
            Intent intent = getIntent();
            intent.setClass(this, AlbumPickActivity.class);
            startActivityForResult(intent, KCodeAlbum);
        } else {
            showToast( R.string.toast_sd_card_no_found);
        }
    }

    @Override
    public void onPermissionResult(int requestCode, int result) {
        // A denial only shows a toast; a grant runs the pick that was waiting for it.
        if (requestCode == KCodeCamera) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                showToast( R.string.toast_please_granted_camera_permission);
            } else {
                onCameraPick();
            }
        } else if (requestCode == KCodeReadSDCard) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                showToast( R.string.toast_please_granted_read_external_storage_permission);
            } else {
                onAlbumPick();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled camera or album screen leaves this chooser open for another try.
        if (resultCode == RESULT_OK) {
            if (requestCode==KCodeAlbum) {
                setResult(RESULT_OK, data);
                finish();
            } else if (requestCode==KCodeCamera) {
                // The path comes from mCameraPhotoFile, not from the returned data.
                saveImageFromCamera();
                finish();
            }
        }
    }

    private void saveImageFromCamera() {
        try {
            Intent intent = new Intent();
            ArrayList<String> list = new ArrayList<>();
            // If mCameraPhotoFile is null, the exception is logged and no result is set, so finish
            // returns the default cancelled result.
            list.add(mCameraPhotoFile.getAbsolutePath());
            intent.putStringArrayListExtra("images", list);
            setResult(RESULT_OK, intent);
        } catch (Exception e) {
            LogMgr.e(TAG, "saveImageFromCamera", e);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //PIC文件保存状态
        if (mCameraPhotoFile != null) {
            // The camera app can cause this activity to be destroyed; saving the path lets
            // onRestoreInstanceState rebuild mCameraPhotoFile so the returned result still has the
            // file.
            outState.putString(KBundlePath, mCameraPhotoFile.getAbsolutePath());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        String path = savedInstanceState.getString(KBundlePath);
        if (path != null) {
            mCameraPhotoFile = new File(path);
        }
    }
    private void showRequestPermissionHintDlg(int requestCode) {
        if (requestPermissionDlg != null) {
            requestPermissionDlg.dismiss();
        }
        // Default text, replaced for the two known request codes.
        String content = getString(R.string.update_request_hint_def);
        if (requestCode == KCodeCamera) {
            content = getString(R.string.request_permission_camera_storage);
        } else if (requestCode == KCodeReadSDCard) {
            content = getString(R.string.request_permission_storage);
        }
        requestPermissionDlg = new RequestPermissionHintDialog(this);
        // Not cancelable, so the user must press one of the two buttons, each of which clears
        // requestPermissionDlg.
        requestPermissionDlg.setCancelable(false);
        requestPermissionDlg.setOnDismissListener(dialog -> {
        });
        final int updateRequestCode = requestCode;
        requestPermissionDlg.build(
                getString(R.string.remind),
                content,
                getString(R.string.cancel),
                getString(R.string.confirm),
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
                        if (updateRequestCode == KCodeCamera) {
                            boolean result = true;
                            String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                permission = Manifest.permission.READ_MEDIA_IMAGES;
                            } else {
                                permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // Requests the camera and image-read permissions together under
                                // the camera code, so onPermissionResult routes their answer to
                                // onCameraPick.
                                result = checkPermission(KCodeCamera, new String[]{Manifest.permission.CAMERA, permission});
                            } else {
                                result = checkPermission(KCodeCamera, new String[]{Manifest.permission.CAMERA, permission});
                            }
                            // True means the permissions are already held, so the camera starts at
                            // once without waiting for onPermissionResult.
                            if (result) {
                                onCameraPick();
                            }
                        } else if (updateRequestCode == KCodeReadSDCard) {
                            // Requests only the image-read permission under KCodeReadSDCard, so a
                            // later grant in onPermissionResult runs onAlbumPick.
                            String permission = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.READ_MEDIA_IMAGES;
                            boolean result = checkPermission(KCodeReadSDCard, permission);
                            if (result) {
                                onAlbumPick();
                            }
                        }
                    }
                });
        requestPermissionDlg.show();

    }

}
