/*
 * Stand-in for the Qiniu cloud-storage SDK's cancel check, asked while the file is sent.
 */
package com.qiniu.android.storage;

public interface UpCancellationSignal {

    boolean isCancelled();
}
