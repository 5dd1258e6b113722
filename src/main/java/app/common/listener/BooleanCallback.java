/*
 * Single-method callback that reports a boolean success result.
 */
package app.common.listener;

public interface BooleanCallback {
    void onResult(boolean success);
}
