/*
 * Appends one timestamped line to a log file when run, and creates the directory and the file
 * first if they are missing. YakLogToFile queues one instance per message on its single-thread
 * executor, so lines land in the order they were submitted.
 */
package com.app.bluetoothlibrary.log;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;

public class LogSaveTask implements Runnable{
    private String logDir;
    private String logFileName;
    private String tag;
    private String msg;

    private final String TAG = "LogSaveTask";

    public LogSaveTask(String logDir, String logFileName, String tag, String msg) {
        this.logDir = logDir;
        this.logFileName = logFileName;
        this.tag = tag;
        this.msg = msg;
    }

    @Override
    public void run() {
        writeLog(tag, msg);
    }

    private void writeLog(String tag, String msg) {
        // Each line has the form "[time] tag: msg" followed by a newline. The formatter is made on
        // each call, so no SimpleDateFormat is shared between threads.
        String logInfo = String.format("[%s] %s: %s\n", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(System.currentTimeMillis()), tag, msg);
        File file = new File(logDir, logFileName);
        if (!file.exists()) {
            File file1 = new File(logDir);
            if (!file1.exists()) {
                file1.mkdirs();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                Log.e(TAG, "Could not create log file", e);
            }
        }

        // Append mode keeps earlier lines. A write failure is only logged, so that message is
        // lost.
        try (FileOutputStream outputStream = new FileOutputStream(file, true)) {
            outputStream.write(logInfo.getBytes());
        } catch (IOException e) {
            Log.e(TAG, "Could not write to log file", e);
        }
    }
}
