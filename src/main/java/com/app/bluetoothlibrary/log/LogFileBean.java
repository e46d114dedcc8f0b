/*
 * Wraps a log File with its last-modified time so that lists of log files can be sorted.
 */
package com.app.bluetoothlibrary.log;

import java.io.File;

public class LogFileBean implements Comparable<LogFileBean> {
    private long lastModified;
    private File file;

    public long getLastModified() {
        return lastModified;
    }

    public File getFile() {
        return file;
    }

    public LogFileBean(long lastModified, File file) {
        this.lastModified = lastModified;
        this.file = file;
    }

    @Override
    public int compareTo(LogFileBean o) {
        // Ascending order puts older timestamps first, which lets cleanFile delete from the front
        // of the sorted list.
        return Long.compare(lastModified, o.lastModified);
    }
}
