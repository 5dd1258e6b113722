/*
 * Declares show and dismiss operations for a dialog, plus a callback for visibility changes.
 */
package app.main.listener.game;

public interface DialogController {

    void onDialogVisibilityChanged(boolean visibility);

    void show();

    void dismiss();
}
