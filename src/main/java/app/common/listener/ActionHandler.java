/*
 * Callback with three no-argument hooks: cancel, confirm and reset.
 */
package app.common.listener;

public interface ActionHandler {
    void onCancel();

    void onConfirm();

    void onReset();
}
