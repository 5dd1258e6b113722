/*
 * Wires a MessageDialog5 to its content view. It stores the text view found there in the dialog's
 * messageView field and forwards clicks on a second child view to the dialog's onCloseClick.
 */
package app.dialog;

import android.view.View;

import cn.jaldenex.R;

public class ButtonBinder {

    /**
     * Both ids must exist in contentView; otherwise findViewById returns null and setting the
     * click listener throws.
     */
    public ButtonBinder(MessageDialog5 dialog, View contentView) {
        bindTextView(dialog, contentView);
        bindClickListener(dialog, contentView);
        bindEmpty(dialog, contentView);
    }

    private void bindTextView(MessageDialog5 dialog, View contentView) {
        dialog.messageView = contentView.findViewById(R.id.W8);
    }

    private void bindClickListener(MessageDialog5 dialog, View contentView) {
        contentView.findViewById(R.id.V8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.onCloseClick();
            }
        });
    }

    private void bindEmpty(MessageDialog5 dialog, View contentView) {
    }
}
