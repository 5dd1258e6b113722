package app.util;

import android.app.Activity;
import android.view.View;

/**
 * 状态栏工具: the status bar height and the colour of its icons.
 */
public class StatusBarUtils {

    public static volatile StatusBarUtils instance = null;

    public static StatusBarUtils getInstance() {
        if (instance == null) {
            synchronized (StatusBarUtils.class) {
                if (instance == null) {
                    instance = new StatusBarUtils();
                }
            }
        }
        return instance;
    }

    // 状态栏高度, in pixels
    public int statusBarHeight = DisplayHelper.getInstance().getStatusBarHeight();

    /**
     * The standard action bar height, 48 dp, in pixels.
     */
    public int getActionBarHeight() {
        return DisplayHelper.getInstance().dpToPx(48);
    }

    /**
     * Dark icons on a light status bar when lightBar is set, light icons otherwise.
     */
    public void setStatusBarStyle(Activity activity, boolean lightBar) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (lightBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    public static void setStatusBarEmpty(Activity activity, boolean lightBar) {
        getInstance().setStatusBarStyle(activity, lightBar);
    }
}
