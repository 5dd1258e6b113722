/*
 * Declares a single callback with no arguments for an action.
 */
package app.main.listener.archive;

public interface ActionCallback {

    void onAction();
}
