/*
 * Single-method callback that asks the implementer to reset everything.
 */
package app.common.listener;

public interface ResetListener {
    void onResetAll();
}
