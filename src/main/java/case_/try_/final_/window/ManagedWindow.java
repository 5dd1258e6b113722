package case_.try_.final_.window;

import android.app.Activity;

/**
 * manageable window interface for showing different types of windows
 * those windows can be put into queue "{@link WindowQueue}" to wait to show
 * until previous window is dismissed, so that only one window is shown at the same time.
 */
public interface ManagedWindow {
    /**
     * show the window.
     *
     * @param activity host activity of the window
     */
    void show(Activity activity);

    /**
     * set the listener to listen when the window is dismissed by itself or others.
     *
     * @param dismissListener listener
     */
    void setDismissListener(DismissListener dismissListener);

    /**
     * return window class name.
     *
     * @return window class name.
     */
    String getClassName();

    /**
     * check if the window is currently showing or not.
     *
     * @return true if window is currently showing, else false.
     */
    boolean isShowing();

    /**
     * dismiss the window
     */
    void dismiss();
}
