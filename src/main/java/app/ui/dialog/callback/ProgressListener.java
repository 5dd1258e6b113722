/*
 * Callback that reports progress as a current count out of a total.
 */
package app.ui.dialog.callback;

public interface ProgressListener {

    void onProgress(int cur, int all);
}
