/*
 * Callback with start and stop hooks and a readiness query.
 */
package app.ocr.ipc.callback;

public interface LifecycleCallback {

    void onStart();

    boolean isReady();

    void onStop();
}
