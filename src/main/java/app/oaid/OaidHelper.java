/*
 * Fetches an OAID through the ZX SDK and reports it to an OaidCallback, retrying on failure. init
 * sets up ZXManager and starts attempt 1. requestOaid races the SDK listener against a timeout on
 * the main thread, and an AtomicBoolean lets only the first of them act. Each failure goes to
 * reportFailure, which posts another attempt one second later on the main looper until MAX_RETRIES
 * is reached, then calls notifyFailed. After a success, and after the final failure, onFinish
 * follows the result callback.
 */
package app.oaid;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.zx.sdk.api.ZXID;
import com.zx.sdk.api.ZXIDListener;
import com.zx.sdk.api.ZXManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class OaidHelper {

    public static final String TAG = ZXManager.class.getSimpleName();
    public static final int ERROR_TIMEOUT = 10001;
    public static final int ERROR_EMPTY_RESULT = 10002;
    public static final int ERROR_INIT = 10003;
    /**
     * Each attempt gets its own 8000 ms timeout, so with MAX_RETRIES 2 a silent SDK keeps the
     * caller waiting about 8 s + 1 s + 8 s before the final failure.
     */
    public static final long TIMEOUT_MS = 8000L;
    public static final int MAX_RETRIES = 2;
    public static final long RETRY_DELAY_MS = 1000L;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OaidCallback {
        void onSuccess(String venderAid, String openid);

        void onFailed(int code, String message);
        
        void onFinish();
    }

    /**
     * A null callback makes init return without doing anything. A null application, or any throw
     * during SDK setup, goes straight to notifyFailed with ERROR_INIT and is not retried.
     */
    public static void init(Application application, OaidCallback callback) {
        if (callback == null) {
            return;
        }
        if (application == null) {
            notifyFailed(callback, ERROR_INIT, "Application was null");
            return;
        }

        try {
            ZXManager.init(application);
            ZXManager.setDebug(false);
            ZXManager.allowPermissionDialog(false);

            requestOaid(callback, 1);
        } catch (Throwable throwable) {
            notifyFailed(callback, ERROR_INIT, throwable.getMessage());
        }
    }

    public static void requestOaid(OaidCallback callback, int attempt) {
        // only the first of timeout, success or failure is handled
        final AtomicBoolean completed = new AtomicBoolean(false);
        Runnable timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                if (completed.compareAndSet(false, true)) {
                    reportFailure(callback, attempt, ERROR_TIMEOUT, "OAID request timed out");
                }
            }
        };

        // The timeout runs on the main looper whatever thread the SDK answers on. Each branch that
        // completes the attempt removes it, so a finished attempt leaves no timeout pending.
        mainHandler.postDelayed(timeoutRunnable, TIMEOUT_MS);

        try {
            ZXManager.getZXID(new ZXIDListener() {
                @Override
                public void onSuccess(ZXID zxid) {
                    if (!completed.compareAndSet(false, true)) {
                        return;
                    }

                    mainHandler.removeCallbacks(timeoutRunnable);

                    // A null zxid yields an empty string and is handled like an empty openid, so
                    // zxid is non-null whenever getAids is read below.
                    String oaid = zxid == null ? "" : zxid.getOpenid();
                    if (TextUtils.isEmpty(oaid)) {
                        reportFailure(callback, attempt, ERROR_EMPTY_RESULT, "OAID result was empty");
                        return;
                    }

                    String imei = zxid.getAids().optString("venderAid");
                    // onFinish runs even if the callback's onSuccess throws.
                    try {
                        callback.onSuccess(imei, oaid);
                    } finally {
                        callback.onFinish();
                    }
                }

                @Override
                public void onFailed(int code, String message) {
                    if (!completed.compareAndSet(false, true)) {
                        return;
                    }

                    mainHandler.removeCallbacks(timeoutRunnable);
                    reportFailure(callback, attempt, code, message);
                }
            });
        } catch (Throwable throwable) {
            if (completed.compareAndSet(false, true)) {
                mainHandler.removeCallbacks(timeoutRunnable);
                reportFailure(callback, attempt, ERROR_INIT, throwable.getMessage());
            }
        }
    }

    /**
     * The retry decision uses the attempt number. If attempt 1 fails, 1 < 2, so
     * requestOaid(callback, 2) runs after RETRY_DELAY_MS. If attempt 2 fails, 2 < 2 is false, and
     * the last code and message reach the caller.
     */
    public static void reportFailure(OaidCallback callback, int attempt, int code, String message) {
        Log.e(TAG, "OAID request failed, attempt=" + attempt + ", code=" + code + ", message=" + message);
        if (attempt < MAX_RETRIES) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestOaid(callback, attempt + 1);
                }
            }, RETRY_DELAY_MS);
            return;
        }
        notifyFailed(callback, code, message);
    }

    /**
     * A null message becomes an empty string, so onFailed never receives null. The finally block
     * still calls onFinish if onFailed throws.
     */
    public static void notifyFailed(OaidCallback callback, int code, String message) {
        if (message == null) {
            message = "";
        }
        try {
            callback.onFailed(code, message);
        } finally {
            callback.onFinish();
        }
    }
}
