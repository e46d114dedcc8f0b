/*
 * Downloads an image from a URL on a background thread, saves it as a JPEG in the DCIM/Camera
 * folder and has the media scanner index it. downloadImg stores the context and URL in static
 * fields, shows a progress dialog and starts saveFileRunnable. That runnable saves the bitmap,
 * puts a result text in mSaveMessage and posts to messageHandler, which closes the dialog and
 * shows the text as a toast. All state is static, so a second call overwrites the context, URL and
 * dialog of the first.
 */
package com.ixtetro.djx.health.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.UUID;

public class DownloadSaveImg {
	private static String filePath;
	private static ProgressDialog mSaveDialog;
	private static final String TAG = "PictureActivity";
	private static String mSaveMessage = "失败";
	private static Context context;
	private static Bitmap mBitmap;

	/**
	 * 下载并保存图片到本地
	 */
	public static void downloadImg(Context context, String filePath) {
		DownloadSaveImg.context = context;
		DownloadSaveImg.filePath = filePath;
		mSaveDialog = ProgressDialog.show(context, "保存图片", "图片正在保存中，请稍等...", true);
		new Thread(saveFileRunnable).start();
	}

	/**
	 * 保存图片到本地
	 */
	private static Runnable saveFileRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				if (!TextUtils.isEmpty(filePath)) {
					InputStream stream = new URL(filePath).openStream();
					mBitmap = BitmapFactory.decodeStream(stream);
					stream.close();
				}
				// When filePath is empty nothing is downloaded and mBitmap keeps its earlier
				// value. If decodeStream could not decode the data, mBitmap is null, compress in
				// saveFile throws, and the catch below reports failure.
				saveFile(mBitmap);
				mSaveMessage = "图片保存成功！";
			} catch (IOException e) {
				mSaveMessage = "图片保存失败！";
				e.printStackTrace();
			} catch (Exception e) {
				mSaveMessage = "图片保存失败！";
				e.printStackTrace();
			}
			messageHandler.sendMessage(messageHandler.obtainMessage());
		}
	};

	/**
	 * Created with the no-argument constructor, so it is bound to the Looper of the thread that
	 * initializes this class; the dialog is dismissed and the toast shown on that thread.
	 */
	private static Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mSaveDialog.dismiss();
			Log.d(TAG, mSaveMessage);
			Toast.makeText(context, mSaveMessage, Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * 保存图片到本地相册 刷新图库
	 */
	public static void saveFile(Bitmap bm) throws IOException {
		// The DCIM/Camera directory under the storage root is created here if missing; the file is
		// written into it.
		File file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera");
		if (!file.exists()) {
			file.mkdirs();
		}
		String filename = UUID.randomUUID().toString() + ".jpg";
		File f = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + filename);
		BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
		// written stays false if compress or flush throws, so the finally block deletes the
		// partial file while the exception still propagates.
		boolean written = false;
		try {
			bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
			bos.flush();
			written = true;
		} finally {
			bos.close();
			if (!written) {
				f.delete();
			}
		}
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		intent.setData(Uri.fromFile(f));
		// Uses the static context set by downloadImg, so saveFile relies on downloadImg having run
		// first.
		context.sendBroadcast(intent);
	}
}
