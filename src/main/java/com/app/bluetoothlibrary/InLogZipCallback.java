package com.app.bluetoothlibrary;

import java.io.File;

public interface InLogZipCallback {
    /**
     * Receives the zipped log file once compression has finished.
     */
    void zipDone(File file);
}
