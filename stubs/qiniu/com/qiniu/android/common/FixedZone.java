/*
 * Stand-in for the Qiniu cloud-storage SDK's fixed upload region (the SDK is not served here). The storage
 * service here is the server stand-in: zone0 uploads to "storage/upload" beside the API base that the app's
 * base URL setting chooses (app.net.request.config.UrlConfig, looked up when the upload starts).
 */
package com.qiniu.android.common;

public class FixedZone {

    public static final FixedZone zone0 = new FixedZone(null);

    /** A fixed upload URL, or null for the one beside the app's API base. */
    public final String uploadUrl;

    public FixedZone(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    /** Null when the app's API base can't be had. */
    public String getUploadUrl() {
        if (uploadUrl != null) return uploadUrl;
        try {
            Object format = Class.forName("app.net.request.config.UrlConfig").getMethod("getApiUrlFormat").invoke(null);
            return String.format((String) format, "storage/upload");
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
