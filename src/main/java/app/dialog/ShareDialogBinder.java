/*
 * Ties the R.id.c6 view under root to ViewClickDialog.onCloseClick when constructed. Of the three
 * bind calls, only bindCloseClick attaches anything.
 */
package app.dialog;

import android.view.View;

import cn.jaldenex.R;

public class ShareDialogBinder {

    public ShareDialogBinder(ViewClickDialog dialog, View root) {
        bindNothingElse(dialog, root);
        bindCloseClick(dialog, root);
        bindNothing(dialog, root);
    }

    private void bindCloseClick(final ViewClickDialog dialog, View root) {
        // If root has no c6 view, findViewById returns null and this call throws
        // NullPointerException.
        root.findViewById(R.id.c6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.onCloseClick();
            }
        });
    }

    private void bindNothing(ViewClickDialog dialog, View root) {
    }

    private void bindNothingElse(ViewClickDialog dialog, View root) {
    }

}
