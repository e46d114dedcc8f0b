/*
 * Collects SDK log messages into a single file under the app cache directory and manages the files
 * kept there. All file work goes through one single-thread executor: appending lines, pruning old
 * files at construction, and zipping the folder. Tasks therefore run one at a time, in the order
 * they were queued. Nothing is written until setSaveLogToFIle(true) is called.
 */
package com.app.bluetoothlibrary.log;

import android.content.Context;
import android.os.Build;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.app.bluetoothlibrary.ContextProvider;
import com.app.bluetoothlibrary.InLogZipCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class YakLogToFile {
    /**
     * Set in the constructor from the current time to the second, as
     * yak_sdk_log-<yyyyMMddHHmmss>.log. Because it is static, all instances share it.
     */
    private static String LOG_FILENAME;
    private boolean saveLogToFIle = false;
    private int maxKeepFileNum = 20;
    private static final String TAG = "YakLogToFile";
    private String logDir = ContextProvider.get().getContext().getCacheDir() + "/yak_sdk_log/";

    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    public YakLogToFile() {
        LOG_FILENAME = String.format("yak_sdk_log-%s.log", DateFormat.format("yyyyMMddHHmmss", System.currentTimeMillis()));
        // Pruning is only queued here, so the constructor returns before any file is deleted.
        cleanFile();
    }

    public void setMaxKeepFileNum(int maxKeepFileNum) {
        // Values of zero or less are ignored and values above 100 are clamped. For example, 150
        // becomes 100, while 0 leaves the current value.
        if (maxKeepFileNum <= 0) {
            return;
        }
        if (maxKeepFileNum > 100) {
            this.maxKeepFileNum = 100;
            return;
        }
        this.maxKeepFileNum = maxKeepFileNum;
    }

    /**
     * Builds a header with model, manufacturer, SDK level, brand and screen metrics, then sends it
     * through bleLog, so it reaches the file only when saving is on.
     */
    private void readDeviceInfo() {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("\n设备型号：");
        stringBuilder.append(Build.MODEL).append("\n制造商：");
        stringBuilder.append(Build.MANUFACTURER).append("\n操作系统版本：");
        stringBuilder.append(Build.VERSION.SDK_INT).append("\n品牌名称：");
        stringBuilder.append(Build.BRAND).append("\n");
        WindowManager wm = (WindowManager) ContextProvider.get().getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // dpi,density,width,height
        stringBuilder.append(String.format("屏幕宽高(密度-dpi-width-height)：%s-%s-%s-%s\n",
                outMetrics.densityDpi, outMetrics.density, outMetrics.widthPixels, outMetrics.heightPixels));
        stringBuilder.append("*******************************以下是设备连接流程详细日志***********************************\n");
        stringBuilder.append("\n\n");

        bleLog(TAG, stringBuilder.toString());
    }

    private void cleanFile() {
        executorService.execute(new Runnable() {
            @Override
            public void run() {

                List<LogFileBean> beanList = new ArrayList<>();
                ArrayList<File> files = getLogFiles();
                if (files.size() > maxKeepFileNum) {
                    for (int i = 0; i < files.size(); i++) {
                        beanList.add(new LogFileBean(files.get(i).lastModified(), files.get(i)));
                    }
                    Collections.sort(beanList);

                    for (int i = 0; i < beanList.size(); i++) {
                        // The list is sorted oldest first, so indices below size minus
                        // maxKeepFileNum are the surplus. With 25 files and the default of 20,
                        // indices 0 to 4 are deleted.
                        if (i < beanList.size() - maxKeepFileNum) {
                            boolean delete = beanList.get(i).getFile().delete();
                            bleLog(TAG, "(java) old log file deleted :" + delete + ", file: " + beanList.get(i).getFile().getAbsolutePath());
                        }
                    }
                } else {
                    bleLog(TAG, "(java)current log file number: " + files.size());
                }
            }
        });
    }

    public String getLogDir() {
        return logDir;
    }

    public ArrayList<File> getLogFiles() {
        return getAllLogFiles(new File(getLogDir()));
    }

    public void getLogZip(InLogZipCallback callback) {
        // The zip is written to cacheDir/YakBleSdkLog_<timestamp>.zip. Its File is handed to the
        // callback on the executor thread, after any log lines queued earlier.
        executorService.execute(() -> callback.zipDone(ZipTool.ZipFolder(logDir, ContextProvider.get().getContext().getCacheDir() + "/YakBleSdkLog")));
    }

    /**
     * Walks the tree with an explicit stack instead of recursion. It returns only non-directory
     * entries, in no fixed order.
     */
    private ArrayList<File> getAllLogFiles(File directory) {
        ArrayList<File> allFiles = new ArrayList<>();
        Stack<File> stack = new Stack<>();
        stack.push(directory);

        while (!stack.isEmpty()) {
            File currentDir = stack.pop();
            File[] files = currentDir.listFiles();
            // listFiles returns null for a missing path or on an I/O error, so a missing log
            // folder yields an empty list.
            if (files == null) {
                continue;
            }
            for (File file : files) {
                if (file.isDirectory()) {
                    stack.push(file);
                } else {
                    allFiles.add(file);
                }
            }
        }

        return allFiles;
    }

    public void setSaveLogToFIle(boolean saveLogToFIle) {
        this.saveLogToFIle = saveLogToFIle;
        // Runs on every call. Enabling therefore writes the device header first; when disabling,
        // the header is built but bleLog discards it.
        readDeviceInfo();
    }

    public void bleLog(String tag, String msg) {
        // The flag is read at the moment bleLog is called, so messages logged before enabling are
        // never written.
        if (saveLogToFIle) {
            executorService.execute(new LogSaveTask(logDir, LOG_FILENAME, tag, msg));
        }
    }

}
