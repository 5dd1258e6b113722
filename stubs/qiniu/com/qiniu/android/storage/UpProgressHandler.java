/*
 * Stand-in for the Qiniu cloud-storage SDK's upload progress callback (percent from 0 to 1, main thread).
 */
package com.qiniu.android.storage;

public interface UpProgressHandler {

    void progress(String key, double percent);
}
