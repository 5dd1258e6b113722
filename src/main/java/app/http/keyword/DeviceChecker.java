/*
 * Instance wrapper that forwards support and network-type checks for a Context to SystemChecker's
 * static methods.
 */
package app.http.keyword;

import android.content.Context;

import app.config.SystemChecker;

public class DeviceChecker {
    public boolean isSupported(Context context) {
        return SystemChecker.isSupported(context);
    }

    public int getNetworkType(Context context) {
        return SystemChecker.getNetworkType(context);
    }
}
