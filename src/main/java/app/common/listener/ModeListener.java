/*
 * Defines the mode constants idle, loading, success and failed (0 to 3) and the callback that
 * receives them.
 */
package app.common.listener;

public interface ModeListener {
    int MODE_IDLE = 0;
    int MODE_LOADING = 1;
    int MODE_SUCCESS = 2;
    int MODE_FAILED = 3;

    void onModeChanged(int mode);
}
