/*
 * Holds process-wide settings as mutable static fields: a scroll speed read by
 * PagerSmoothScroller, a scroll duration, and a debug switch that both log helpers check first, so
 * nothing reaches logcat until it is enabled.
 */
package app.core.photo.pager;

import android.util.Log;

public class PagerGridConfig {

    public static final String TAG = "PagerGrid";
    public static boolean debugEnabled = false;
    /**
     * Numerator of the milliseconds-per-pixel rate; for example, 60 at 480 dpi gives 0.125 ms per
     * pixel, and a larger value slows scrolling.
     */
    public static float scrollSpeed = 60f;
    public static int scrollDuration = 1000;

    public static void setScrollSpeed(float s) {
        scrollSpeed = s;
    }

    public static int getScrollDuration() {
        return scrollDuration;
    }

    public static void setDebugEnabled(boolean w) {
        debugEnabled = w;
    }

    public static float getScrollSpeed() {
        return scrollSpeed;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void logError(String message) {
        if (!isDebugEnabled()) return;
        Log.e(TAG, message);
    }

    public static void setScrollDuration(int duration) {
        scrollDuration = duration;
    }

    public static void logInfo(String message) {
        if (!isDebugEnabled()) return;
        Log.i(TAG, message);
    }
}
