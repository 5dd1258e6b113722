/*
 * Adapts an AppCompat AlertDialog to ManagedWindow so the window queue can show it, check whether
 * it is visible, dismiss it and learn when it is dismissed. The queue's listener is kept in a
 * field and passed on through the dialog's own OnDismissListener.
 */
package case_.try_.final_.window;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

public class DialogWindow extends AlertDialog implements ManagedWindow {

    public DismissListener dismissListener;

    public DialogWindow(@NonNull Context context) {
        super(context);
    }

    public DialogWindow(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public DialogWindow(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Static accessor that the anonymous dismiss listener uses to read the field when the dialog
     * is dismissed.
     */
    public static DismissListener getDismissListener(DialogWindow dialogWindow) {
        return dialogWindow.dismissListener;
    }

    @Override
    public void show(Activity activity) {
        // Shows only for a live host activity; for a null, finishing or destroyed activity the
        // call does nothing.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            this.show();
        }
    }

    @Override
    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        // Replaces any OnDismissListener set on the dialog earlier.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                DialogWindow.getDismissListener(DialogWindow.this).onDismiss();
            }
        });
    }

    @Override
    public String getClassName() {
        return DialogWindow.class.getSimpleName();
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
