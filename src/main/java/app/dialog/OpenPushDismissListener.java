package app.dialog;

import android.content.DialogInterface;

import app.dialog.DialogContract;

/**
 * Adapts a DialogContract.DismissListener to the platform dismiss callback. The dialog argument is
 * ignored, and a null listener makes the callback a no-op.
 */
public final class OpenPushDismissListener implements DialogInterface.OnDismissListener {
    public final DialogContract.DismissListener listener;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogContract.DismissListener dismissListener = listener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }

    }

    public OpenPushDismissListener(DialogContract.DismissListener dismissListener) {
        this.listener = dismissListener;
    }
}
