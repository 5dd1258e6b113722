/*
 * A dialog that holds the presenter it is bound to and calls that presenter's onDismiss whenever
 * the dialog is dismissed. Showing through show(Activity) happens only while the given activity is
 * still alive.
 */
package cn.jaldenex.dlg.control;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import lib.box.dialog.control.DialogPresenterOwner;
import lib.box.dialog.control.DialogPresenter;

public class DemoDialog extends AlertDialog implements DialogPresenterOwner {

    public DialogPresenter presenter;

    public DemoDialog(@NonNull Context context) {
        super(context);
    }

    public DemoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public DemoDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static DialogPresenter presenterOf(DemoDialog dialog) {
        return dialog.presenter;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public String getClassName() {
        return DemoDialog.class.getSimpleName();
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    @Override
    public void bindPresenter(DialogPresenter presenter) {
        // Setting the dismiss listener here replaces any listener set on this dialog before, so
        // the presenter callback is the only dismiss listener after binding.
        this.presenter = presenter;
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Reads the presenter bound at dismiss time
                presenterOf(DemoDialog.this).onDismiss();
            }
        });
    }

    @Override
    public void show(Activity activity) {
        // Showing a dialog for an activity that is null, finishing or destroyed can fail with a
        // window token error, so in those cases the call does nothing.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            show();
        }
    }
}
