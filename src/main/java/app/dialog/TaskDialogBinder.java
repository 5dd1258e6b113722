/*
 * Wires a TaskDialog to its inflated root view by hand. The constructor first fills the dialog's
 * view fields from ids in rootView, then attaches click listeners that forward to the dialog's
 * cancel and confirm handlers. TaskDialog.bindViews dereferences those fields, so this wiring has
 * to happen before it runs.
 */
package app.dialog;

import android.view.View;

import cn.jaldenex.R;

public class TaskDialogBinder {
    public TaskDialogBinder(TaskDialog dialog, View rootView) {
        findViews(dialog, rootView);
        bindClicks(dialog, rootView);
        bindOthers(dialog, rootView);
    }

    private void findViews(TaskDialog dialog, View rootView) {
        dialog.iconView = rootView.findViewById(R.id.Os);
        dialog.divider = rootView.findViewById(R.id.Ns);
        dialog.titleView = rootView.findViewById(R.id.DK);
        dialog.gradientView = rootView.findViewById(R.id.BK);
        dialog.positiveButton = rootView.findViewById(R.id.AK);
        dialog.extraView = rootView.findViewById(R.id.CK);
        dialog.actionView = rootView.findViewById(R.id.o3);
        dialog.cancelButton = rootView.findViewById(R.id.r3);
        dialog.rightButton = rootView.findViewById(R.id.s3);
    }

    private void bindClicks(final TaskDialog dialog, View rootView) {
        // The cancel and right button ids are looked up in rootView again instead of reusing the
        // fields set in findViews.
        rootView.findViewById(R.id.r3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.onCancelClick();
            }
        });
        rootView.findViewById(R.id.s3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.onConfirmClick();
            }
        });
    }

    private void bindOthers(TaskDialog dialog, View rootView) {
    }

}
