/*
 * Single-method callback with no arguments, signalling a state change.
 */
package app.common.listener.face;

public interface StateListener {
    void onStateChanged();
}
