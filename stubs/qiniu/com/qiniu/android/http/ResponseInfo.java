/*
 * Stand-in for the Qiniu cloud-storage SDK's upload outcome: the HTTP status, or a negative code for what went
 * wrong before any answer (-1 network, -2 cancelled, -3 no file, -4 bad argument, -5 bad token, -6 empty file).
 */
package com.qiniu.android.http;

import org.json.JSONObject;

public class ResponseInfo {

    public static final int NetworkError = -1;
    public static final int Cancelled = -2;
    public static final int FileError = -3;
    public static final int InvalidArgument = -4;
    public static final int InvalidToken = -5;
    public static final int ZeroSizeFile = -6;

    public final int statusCode;
    public final String error;
    /** The storage service's JSON answer, null when it gave none. */
    public final JSONObject response;

    public ResponseInfo(int statusCode, String error, JSONObject response) {
        this.statusCode = statusCode;
        this.error = error;
        this.response = response;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null && response != null;
    }

    public boolean isNetworkBroken() {
        return statusCode == NetworkError;
    }

    public boolean isServerError() {
        return statusCode >= 500 && statusCode < 600;
    }

    /** Something answered that is not the storage service (no JSON answer). */
    public boolean isNotQiniu() {
        return statusCode > 0 && response == null;
    }

    @Override
    public String toString() {
        return "ResponseInfo{statusCode=" + statusCode + ", error=" + error + ", response=" + response + "}";
    }
}
