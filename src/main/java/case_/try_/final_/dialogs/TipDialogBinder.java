/*
 * Binds a TipDialog to its view by hand. It assigns messageView and attaches the same close
 * handler to both g7 and f7, matching the array in the dialog's @ViewClick annotation.
 */
package case_.try_.final_.dialogs;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class TipDialogBinder {

    public TipDialogBinder(TipDialog dialog, View view) {
        bindFields(dialog, view);
        bindClicks(dialog, view);
        bindOthers(dialog, view);
    }

    private void bindFields(TipDialog dialog, View view) {
        dialog.messageView = (TextView) view.findViewById(R.id.i7);

    }

    private void bindClicks(TipDialog dialog, View view) {
        // Both listeners call onCloseClick, so either view only dismisses the dialog.
        view.findViewById(R.id.g7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.onCloseClick();
            }
        });

        view.findViewById(R.id.f7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.onCloseClick();
            }
        });

    }

    private void bindOthers(TipDialog dialog, View view) {
    }

}
