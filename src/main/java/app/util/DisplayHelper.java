/*
 * Lazily created singleton that reads the default display's metrics once, at construction, and
 * converts between dp, sp and pixels with them. Density values are copied into fields, so later
 * metric changes are not picked up. dpToPx and dpToPxFloat memoize results per dp value in
 * concurrent maps, while the other conversions compute directly. Screen-size getters read the same
 * snapshot, except getRealScreenHeight, which queries the display on API 17 and later.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import else_.super_.context.ContextAccess;

public class DisplayHelper extends BaseUtils{
    // 当前Display的信息  
    public DisplayMetrics displayMetrics = null;
    // 当前屏幕的密度
    public float density = 1.0f;
    //屏幕的密度DPI
    public int densityDpi = 1;
    // 当前字体的缩放密度
    public float scaledDensity = 1.0f;

    public Resources resources=null;

    // 缓存
    public ConcurrentMap<Object, Integer> intCache =
            new ConcurrentHashMap<Object, Integer>();
    public ConcurrentMap<Object, Float> floatCache =
            new ConcurrentHashMap<Object, Float>();

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully constructed instance.
     */
    public static volatile DisplayHelper instance=null;


    public DisplayHelper() {

        super();
        resources=appContext.getResources();
        displayMetrics = new DisplayMetrics();
        ((WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(
                displayMetrics);
        density = displayMetrics.density;
        densityDpi = displayMetrics.densityDpi;
        scaledDensity = displayMetrics.scaledDensity;
    }

    public static DisplayHelper getInstance()
    {
        if(instance==null){
            synchronized(DisplayHelper.class) {
                if (instance==null) instance = new DisplayHelper();
            }
        }
        return instance;
    }

    /**
     * Not rounded: 14sp at scaledDensity 3.0 gives 42.0.
     */
    public float spToPx(Context context, float sp) {

        return sp * scaledDensity;

    }

    public int getRealScreenHeight() {
        int rv = 0;
        // getRealSize needs API 17, so older systems get the metrics height instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) return getScreenHeight();
        ContextAccess ctx = appContext;
        WindowManager w = (ctx != null) ? (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE) :
                (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        if (w == null){
            return getScreenHeight();
        }
        Display disp = w.getDefaultDisplay();
        Point point = new Point();
        disp.getRealSize(point);
        rv = point.y;

        return rv;
    }

    public int getStatusBarHeight() {
        // Returned as is, in pixels, when the internal dimension cannot be found by reflection;
        // otherwise the resource id read from the internal R$dimen class is resolved through
        // getResources().
        int result = 50;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object dimens = c.newInstance();
            Field field = c.getField("status_bar_height");
            int resId = Integer.parseInt(field.get(dimens).toString());
            result = getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    public int dpToPx(float dp) {
        Integer px = intCache.get(dp);
        if (px == null) {
            // Adding 0.5 before truncating rounds half up for positive values: 10dp at density
            // 2.75 gives 27.5 + 0.5, so 28.
            px = new Integer((int) (dp * density + 0.5f));
            intCache.put(dp, px);
        }
        return px.intValue();
    }

    public int pxToDp(final Context context, final float pxValue) {
        // Inverse of dpToPx, uncached: 28px at density 2.75 gives about 10.18 + 0.5, truncated to
        // 10.
        return (int) (pxValue / density + 0.5f);
    }

    public float dpToPxFloat(float dp) {
        // Cached separately from dpToPx, in floatCache, keyed the same way.
        Float px = floatCache.get(dp);
        if (px == null) {
            px = new Float(dp * density + 0.5f);
            floatCache.put(dp, px);
        }

        return px.floatValue();
    }

    public int getColor(int resId){
        return resources.getColor(resId);
    }

    public float pxToSp(Context context, float spValue) {
        return (spValue / scaledDensity);
    }

    public float getDensity(Context context) {
        return density;
    }

    public final DisplayMetrics getDisplayMetrics() {
        return displayMetrics;
    }

    public void setViewSize(View v, int viewWidth, int viewHeight) {
        final ViewGroup.LayoutParams params = v.getLayoutParams();
        // A size of zero or below leaves that dimension unchanged, so MATCH_PARENT (-1) and
        // WRAP_CONTENT (-2) cannot be set here; v must already have layout params.
        if (viewWidth > 0) params.width = viewWidth;
        if (viewHeight > 0) params.height = viewHeight;
        v.setLayoutParams(params);

    }

    public Drawable getDrawable(int drawableId){
        return resources.getDrawable(drawableId);
    }

    public int getScreenHeight() {
        return displayMetrics.heightPixels;
    }

    public int getScreenWidth() {
        return displayMetrics.widthPixels;
    }

}
