/*
 * Caches the default display's metrics and converts dp and sp values to pixels. getInstance builds
 * a single instance. Its constructor reads the WindowManager through AppContext.application, so
 * setApplication must have been called first. dpToPx memoizes each rounded result per dp value in
 * a concurrent map.
 */
package app.ocr.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class DisplayHelper extends AppContext {
	
	public static volatile DisplayHelper instance = null;
	
	public DisplayMetrics metrics = null;
    public float density = 1.0f;
    public int densityDpi = 1;
    public float scaledDensity = 1.0f;
    
    /**
     * Keys are boxed Float dp values; entries are never removed, so the map grows with each
     * distinct dp value passed in.
     */
    public ConcurrentMap<Object, Integer> cache = new ConcurrentHashMap<Object, Integer>();
	
	public static DisplayHelper getInstance() {
		if (instance == null) {
			synchronized (DisplayHelper.class) {
				if (instance == null) {
					instance = new DisplayHelper();
				}
			}
		}
		return instance;
	}
	
	public DisplayHelper() {
		metrics = new DisplayMetrics();
        WindowManager wm = ((WindowManager)application.getSystemService(Context.WINDOW_SERVICE));
        wm.getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        densityDpi = metrics.densityDpi;
        scaledDensity = metrics.scaledDensity;
	}
	
	public final DisplayMetrics getMetrics() {
		return metrics;
	}
	
	public int getScreenHeight() {
		return metrics.heightPixels;
	}

	
	public int getScreenWidth() {
		return metrics.widthPixels;
	}
	
	/**
	 * Rounds to nearest by adding 0.5 before truncating, e.g. 10dp at density 2.75 gives 27.5 +
	 * 0.5 = 28 px.
	 */
	public int dpToPx(float dp) {
		Integer value = cache.get(dp);
		if (value == null) {
			value = (int)(density * dp + 0.5f);
			cache.put(dp, value);
		}
        return value;
    }
	
	/**
	 * Returns scaled text pixels without rounding.
	 */
	public float toSp(float sp) {
        return scaledDensity * sp;
    }
}
