/*
 * Single-method callback that signals completion and carries no data.
 */
package app.common.listener;

public interface SimpleCallback {
    void onDone();
}
