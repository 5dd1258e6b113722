/*
 * Assigns a MessageDialog's messageView from id L7. It sets no click handlers, and the dialog has
 * none to wire.
 */
package app.dialog;

import android.view.View;

import cn.jaldenex.R;

public class MessageDialogBinder {

    public MessageDialogBinder(MessageDialog target, View view) {
        bindViews(target, view);
        bindClicks(target, view);
        bindOther(target, view);
    }

    private void bindViews(MessageDialog target, View view) {
        target.messageView = view.findViewById(R.id.L7);
    }

    private void bindOther(MessageDialog target, View view) {

    }

    private void bindClicks(MessageDialog target, View view) {

    }
}
