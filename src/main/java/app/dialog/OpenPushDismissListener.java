package app.dialog;

import android.content.DialogInterface;

import case_.try_.final_.window.DismissListener;
import case_.try_.final_.window.ManagedWindow;

/**
 * Adapts a DismissListener to the platform dismiss callback. The dialog argument is
 * ignored, and a null listener makes the callback a no-op.
 */
public final class OpenPushDismissListener implements DialogInterface.OnDismissListener {
    public final DismissListener listener;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DismissListener dismissListener = listener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }

    }

    public OpenPushDismissListener(DismissListener dismissListener) {
        this.listener = dismissListener;
    }
}
