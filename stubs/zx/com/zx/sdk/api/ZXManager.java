/*
 * Stand-in for the ZX device-id (OAID) SDK. There is no device id service here: every request reports
 * "unsupported" to its listener on the main thread.
 */
package com.zx.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ZXManager {

    public static final int ERROR_UNSUPPORTED = -1;

    public static boolean initialized;
    public static boolean debug;
    public static boolean permissionDialogAllowed;

    public static void init(Context context) {
        initialized = true;
    }

    public static void setDebug(boolean debug) {
        ZXManager.debug = debug;
    }

    public static void allowPermissionDialog(boolean allow) {
        permissionDialogAllowed = allow;
    }

    public static void getZXID(ZXIDListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onFailed(ERROR_UNSUPPORTED, "device id not supported on this device"));
    }
}
