/*
 * Stand-in for the Qiniu cloud-storage SDK's resume-record folder. This stand-in sends each file whole in one
 * request, so no record is written; the folder is made as the SDK would.
 */
package com.qiniu.android.storage.persistent;

import java.io.File;
import java.io.IOException;

public class FileRecorder {

    public final String directory;

    public FileRecorder(String directory) throws IOException {
        this.directory = directory;
        File dir = new File(directory);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + directory);
        }
    }
}
