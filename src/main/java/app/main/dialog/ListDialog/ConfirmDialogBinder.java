/*
 * Wires a ConfirmDialog's three text fields and its click handlers by hand in the constructor,
 * matching the dialog's FindView and ViewClick ids one for one.
 */
package app.main.dialog.ListDialog;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class ConfirmDialogBinder {

    public ConfirmDialogBinder(ConfirmDialog dialog, View source) {
        bindTextViews(dialog, source);
        bindClicks(dialog, source);
        bindExtras(dialog, source);
    }

    private void bindTextViews(ConfirmDialog dialog, View source) {
        dialog.tvTitle = (TextView) source.findViewById(R.id.pK);
        dialog.tvCancel = (TextView) source.findViewById(R.id.K8);
        dialog.tvConfirm = (TextView) source.findViewById(R.id.M8);
    }

    private void bindClicks(ConfirmDialog dialog, View source) {
        // K8 and L8 both go to onConfirmClick and M8 goes to onCancelClick, the same split as the
        // annotations on ConfirmDialog. Keep the two in step when either changes.
        source.findViewById(R.id.K8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.onConfirmClick(v);
            }
        });
        source.findViewById(R.id.L8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.onConfirmClick(v);
            }
        });
        source.findViewById(R.id.M8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.onCancelClick(v);
            }
        });
    }

    private void bindExtras(ConfirmDialog dlg, View source) {
    }
}
