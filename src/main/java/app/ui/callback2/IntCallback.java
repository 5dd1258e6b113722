/*
 * Single-method callback that hands one int result back to its caller.
 */
package app.ui.callback2;

public interface IntCallback {
    void onResult(int i);
}
