/*
 * Stand-in for the Qiniu cloud-storage SDK's per-upload options: extra form fields, mime type, CRC check,
 * progress and cancel callbacks.
 */
package com.qiniu.android.storage;

import java.util.Map;

public class UploadOptions {

    public final Map<String, String> params;
    public final String mimeType;
    public final boolean checkCrc;
    public final UpProgressHandler progressHandler;
    public final UpCancellationSignal cancellationSignal;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        this.params = params;
        this.mimeType = mimeType;
        this.checkCrc = checkCrc;
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }
}
