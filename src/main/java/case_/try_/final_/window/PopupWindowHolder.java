/*
 * Adapts a framework PopupWindow to ManagedWindow by placing it at the centre of the activity's
 * decor view and passing its dismissal on to the queue's listener.
 */
package case_.try_.final_.window;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.PopupWindow;

public class PopupWindowHolder extends PopupWindow implements ManagedWindow {

    public PopupWindowHolder(Context context) {
        super(context);
    }

    @Override
    public void show(Activity activity) {
        //always center the window
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void setDismissListener(DismissListener dismissListener) {
        // Replaces any OnDismissListener set earlier; the listener passed in is captured by the
        // callback rather than stored in a field.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissListener.onDismiss();
            }
        });
    }

    @Override
    public String getClassName() {
        return PopupWindowHolder.class.getSimpleName();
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
