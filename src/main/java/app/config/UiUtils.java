/*
 * Runs work on the Android main thread and offers small display helpers. runOnUiThread runs a task
 * at once when already on the main looper, otherwise posts it through the shared static
 * mainHandler; showToast goes through that path.
 */
package app.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class UiUtils {
    public static Handler mainHandler;

    /**
     * Always throws, so only the static members are usable.
     */
    public UiUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void runOnUiThread(Runnable runnable) {
        // mainHandler is created on first use here if showToast has not assigned it yet.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(runnable);
        }
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest, e.g. 3 dp at density 1.5 gives 4.5 + 0.5
        // = 5.
        return (int) (dp * scale + 0.5f);
    }

    public static void showToast(final Context context, final String message) {
        // Each call replaces the shared handler with a new one bound to the main looper.
        mainHandler = new Handler(Looper.getMainLooper());
        UiUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context,
                        message,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }
}
