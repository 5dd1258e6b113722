/*
 * Wires a QuantityDialog to its inflated view by hand. The constructor looks up the count text
 * view, then attaches click listeners that send the two buttons to the dialog's handlers, using
 * the same IDs the dialog names in its @FindView and @ViewClick annotations.
 */
package case_.try_.final_.dialogs;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

/**
 * Binds the views and clicks of {@link QuantityDialog}.
 */
public class BaseDialogBinder {

    public BaseDialogBinder(QuantityDialog dialog, View view) {
        bindFields(dialog, view);
        bindClicks(dialog, view);
        bindOthers(dialog, view);
    }

    private void bindFields(QuantityDialog dialog, View view) {
        dialog.countView = (TextView) view.findViewById(R.id.c7);
    }

    private void bindClicks(QuantityDialog dialog, View view) {
        // The U6 button calls onDecreaseClick, which dismisses before notifying the listener; T6
        // calls onConfirmClick, which notifies first and then dismisses.
        view.findViewById(R.id.U6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.onDecreaseClick();
            }
        });

        view.findViewById(R.id.T6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.onConfirmClick();
            }
        });

    }

    private void bindOthers(QuantityDialog dialog, View view) {
    }

}
