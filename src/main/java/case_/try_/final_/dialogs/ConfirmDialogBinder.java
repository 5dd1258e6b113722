/*
 * Binds a ConfirmDialog to its view by hand. It assigns cancelView and contentView, then routes X6
 * clicks to onCancelClick and W6 clicks to onConfirmClick, the same IDs the dialog's annotations
 * name.
 */
package case_.try_.final_.dialogs;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class ConfirmDialogBinder {

    public ConfirmDialogBinder(ConfirmDialog dialog, View view) {
        bindFields(dialog, view);
        bindClicks(dialog, view);
        bindOthers(dialog, view);
    }

    private void bindFields(ConfirmDialog dialog, View view) {
        // cancelView and the confirm button are the same W6 view, so this one lookup serves both
        // the label change in bindViews and the confirm click.
        dialog.cancelView = (TextView) view.findViewById(R.id.W6);
        dialog.contentView = (TextView) view.findViewById(R.id.Z6);

    }

    private void bindClicks(ConfirmDialog dialog, View view) {
        view.findViewById(R.id.X6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.onCancelClick();
            }
        });

        view.findViewById(R.id.W6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.onConfirmClick();
            }
        });

    }

    private void bindOthers(ConfirmDialog dialog, View view) {
    }

}
