/*
 * Routes work between the main thread and background threads. runOnUiThread runs an action at once
 * when already on the main looper and otherwise posts it to a static main-thread Handler.
 * runOnWorkerThread does the reverse: it hands the action to the ThreadPools cached pool only when
 * called from the main thread.
 */
package app.ocr.util;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHelper extends AppContext {
	
	public static Handler mainHandler = new Handler(Looper.getMainLooper());
	
	/**
	 * Passing null as the token removes every pending callback and message on that handler.
	 */
	public static final void removeAllCallbacks(Handler handler) {
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}
	
	public static boolean isMainThread() {
		return Looper.getMainLooper().equals(Looper.myLooper());
	} 


	public static void runOnUiThread(Runnable action) {
		if (isMainThread()) {
			action.run();
		} else {
			post(action);
		}
	}
	
	public static void runOnUiThreadWithHandler(Handler handler, Runnable action) {
		if (isMainThread()) {
			action.run();
		} else {
			post(action);
		}
	}
	
	public static void post(Runnable r) {
		postDelayed(r, 0);
	}
	
	public static void postDelayed(Runnable r, long delayMillis) {
		// Null runnables are ignored instead of posted.
		if(mainHandler != null && r != null) {
			mainHandler.postDelayed(r, delayMillis);
		}
	}
	
	public static final void clearCallbacks(Handler handler) {
		removeAllCallbacks(handler);
	}

    public static final void removeCallback(Runnable r) {
        if(mainHandler != null && r != null) {
            mainHandler.removeCallbacks(r);
        }
    }

	public static void runOnWorkerThread(Runnable action) {
		if (isMainThread()) {
			// The cached pool reuses idle threads and creates new ones as needed.
			ThreadPools.getInstance().runCached(action);
		} else {
			action.run();
		}
	}
}
