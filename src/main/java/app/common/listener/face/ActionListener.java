/*
 * Single-method callback with no arguments, fired for an action.
 */
package app.common.listener.face;

public interface ActionListener {
    void onAction();
}
