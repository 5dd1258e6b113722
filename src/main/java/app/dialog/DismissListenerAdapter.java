/*
 * Forwards Android's dialog dismiss event to a DismissListener, so ManagedWindow dialogs can
 * report closing without exposing DialogInterface.
 */
package app.dialog;

import android.content.DialogInterface;

import case_.try_.final_.window.DismissListener;

// 将弹窗关闭事件转交给 DismissListener
public final class DismissListenerAdapter implements DialogInterface.OnDismissListener {
    public final DismissListener dismissListener;

    public DismissListenerAdapter(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        DismissListener dismissListener = this.dismissListener;
        // A null listener is accepted, and dismissal then does nothing here.
        if (dismissListener == null) {
            return;
        }
        dismissListener.onDismiss();
    }
}
