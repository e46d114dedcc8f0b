package com.ixtetro.djx.health.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.FileProvider;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.model.Apk;
import com.ixtetro.djx.health.model.def.NotificationId;
import com.ixtetro.djx.health.notify.Notifier;
import com.ixtetro.djx.health.utils.NotificationBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import lib.extend.LogMgr;
import lib.extend.util.TextUtil;
import lib.network.error.NetError;
import lib.network.model.NetworkRequest;
import lib.network.model.NetworkResponse;

/**
 * 下载新版本 APK：通知栏显示进度，下载完成后点击通知安装，并发出 Notifier 51
 */
public class DownloadApkService extends BaseService {
    private static final String TAG = "DownloadApkService";

    private static final int KDownload = 1;
    /**
     * NotificationBuilder 使用的通知渠道
     */
    private static final String KChannelId = "utou";
    private static final String KAuthority = "com.ixtetro.djx.health.fileprovider";

    private NotificationManager mManager;
    private RemoteViews mRemoteViews;
    private boolean mDownloading = false;

    @Override
    protected void onHandleIntent(Intent intent) {
        // 正在下载时忽略重复的请求
        if (mDownloading || intent == null) {
            return;
        }
        Apk apk = (Apk) intent.getSerializableExtra("data");
        String url = apk == null ? null : apk.getString(Apk.TApk.url);
        if (TextUtil.isEmpty(url)) {
            stopSelf();
            return;
        }
        mDownloading = true;

        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        String fileName = getPackageName() + "_" + apk.getString(Apk.TApk.version) + ".apk";
        LogMgr.i(TAG, "download " + url + " to " + dir + "/" + fileName);

        mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mManager.createNotificationChannel(new NotificationChannel(KChannelId,
                    getString(R.string.notification_downloading), NotificationManager.IMPORTANCE_LOW));
        }
        mRemoteViews = new RemoteViews(getPackageName(), R.layout.layout_notification_download);
        mRemoteViews.setTextViewText(R.id.notification_download_tv_time, new SimpleDateFormat("HH:mm").format(new Date()));
        showNotification(new Intent(), 0);

        exeNetworkRequest(KDownload, new NetworkRequest.Builder(url).downloadFile(dir.getAbsolutePath(), fileName).build());
    }

    private void showNotification(Intent intent, int progress) {
        mRemoteViews.setProgressBar(R.id.notification_download_pb, 100, progress, false);
        mRemoteViews.setTextViewText(R.id.notification_download_tv_progress, progress + "%");
        mManager.notify(NotificationId.app_download, NotificationBuilder.downloadApk(this, intent, R.mipmap.ic_launcher,
                mRemoteViews, getString(R.string.notification_downloading)).build());
    }

    @Override
    public void onNetworkProgress(int what, float progress, long total) {
        if (what == KDownload) {
            showNotification(new Intent(), (int) progress);
        }
    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse response) throws Exception {
        return response.getFile();
    }

    @Override
    public void onNetworkSuccess(int what, Object result) {
        if (what == KDownload) {
            File apkFile = (File) result;
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(FileProvider.getUriForFile(this, KAuthority, apkFile),
                    "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);

            // 下载完成：进度行换成"点击安装"，点击通知打开安装界面
            mRemoteViews.setTextViewText(R.id.notification_download_tv_title, getString(R.string.notification_download_complete));
            mRemoteViews.setViewVisibility(R.id.notification_download_layout_progress, View.GONE);
            mRemoteViews.setViewVisibility(R.id.notification_download_tv_install, View.VISIBLE);
            showNotification(install, 100);

            notify(Notifier.NotifyType.file_download_success, apkFile);
            mDownloading = false;
            stopSelf();
        }
    }

    @Override
    public void onNetworkError(int what, NetError error) {
        super.onNetworkError(what, error);
        LogMgr.e(TAG, "download failed: " + error.getMessage());
        mManager.cancel(NotificationId.app_download);
        mDownloading = false;
        stopSelf();
    }
}
