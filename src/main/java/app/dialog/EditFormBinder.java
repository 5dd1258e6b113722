/*
 * Fills the tip, address, name, phone and QQ fields of an AddressEditDialog from its view. It
 * connects the y9 button to onCancel and E9 to onConfirm.
 */
package app.dialog;

import android.view.View;

import cn.jaldenex.R;

public class EditFormBinder {

    public EditFormBinder(AddressEditDialog target, View view) {
        bindViews(target, view);
        bindClicks(target, view);
        bindOther(target, view);
    }

    /**
     * findViewById returns null for an id absent from the view, so each of these ids must exist in
     * the dialog's layout before the handlers touch the fields.
     */
    private void bindViews(AddressEditDialog target, View view) {
        target.tipView = view.findViewById(R.id.F9);
        target.addressEdit = view.findViewById(R.id.A9);
        target.nameEdit = view.findViewById(R.id.B9);
        target.phoneEdit = view.findViewById(R.id.C9);
        target.qqEdit = view.findViewById(R.id.D9);
    }

    private void bindOther(AddressEditDialog target, View view) {

    }

    private void bindClicks(AddressEditDialog target, View view) {
        view.findViewById(R.id.y9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onCancel();
            }
        });

        view.findViewById(R.id.E9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onConfirm();
            }
        });
    }
}
