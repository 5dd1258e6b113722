/*
 * Callback contract for resume, pause and destroy notifications of a component.
 */
package app.ui.callback;

public interface LifecycleListener {
    void onResume();

    void onPause();

    void onDestroy();
}
