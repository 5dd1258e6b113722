package cn.jaldenex.lib.application;

import android.os.Handler;
import android.util.DisplayMetrics;

import case_.try_.public_.try_.BaseApplication;
import app.lib.core.lifecycle.callback.ActivityLifecycleTracker;
import app.view.ripple.HandlerUtils;
import app.view.ripple.LayoutDimens;

public abstract class LibApplication extends BaseApplication {

    public static LibApplication instance;

    public float density;
    public int screenWidth;
    public int screenHeight;
    /**
     * Text layouts: the widest line (the screen) and the width inside the side margins; an anchor
     * bottom above minBottom is one raised by the keyboard.
     */
    public int maxWidth;
    public int contentWidth;
    public int minBottom;

    /**
     * Handler() binds to the looper of the thread that builds the application, which is the main
     * thread, so posted work runs there.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after the base setup, so instance is null until onCreate runs.
        instance = this;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        density = dm.density;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        maxWidth = screenWidth;
        contentWidth = screenWidth - LayoutDimens.margin * 2;
        minBottom = screenHeight * 2 / 3;

        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    public void postToHandler(Runnable r) {
        HandlerUtils.post(handler, r);
    }
}
