/*
 * Adapts an ActivityDialog to ManagedWindow: it is shown for a given activity through showIfAlive
 * and forwards the platform dismiss callback to a DismissListener.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import case_.try_.final_.window.DismissListener;
import case_.try_.final_.window.ManagedWindow;

public class PushDismissDialog extends ActivityDialog implements ManagedWindow {


    public PushDismissDialog(Context context) {
        super(context);
    }

    /**
     * The simple class name, which is the same for every instance, reported through
     * ManagedWindow.
     */
    @Override
    public String getClassName() {
        return PushDismissDialog.class.getSimpleName();
    }

    @Override
    public void setDismissListener(DismissListener listener) {
        // Each call replaces the earlier dismiss listener, and the given listener runs on every
        // dismiss.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss();
            }
        });
    }

    @Override
    public void show(Activity activity) {
        showIfAlive(activity);
    }

}
