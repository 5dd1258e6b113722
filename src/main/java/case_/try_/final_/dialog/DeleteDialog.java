/*
 * Shows a bottom-anchored, full-width dialog with a single delete action from the dlg_delete
 * layout. bindViews looks up that one view, keeps it in mDelete, and wires its click to close the
 * dialog and then raise the base confirm callback.
 */
package case_.try_.final_.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.dialog.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

import cn.jaldenex.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeleteDialog extends BaseDialog {

    @NotNull
    public TextView mDelete;

    public DeleteDialog(@NotNull Context context) {
        super(context);
    }

    /**
     * Throws Kotlin's uninitialized-property exception if read before bindViews or setDeleteButton
     * has stored a view.
     */
    @NotNull
    public final TextView getDeleteButton() {
        TextView button = this.mDelete;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDelete");
        }

        return button;
    }

    public final void setDeleteButton(@NotNull TextView deleteButton) {
        this.mDelete = deleteButton;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_delete;
    }

    @Override
    public void bindViews(@Nullable View root) {
        // Gravity and width are applied to the window each time the views are bound, which places
        // the dialog against the bottom edge of the screen.
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.setWidthFull();
        View view = this.findViewById(R.id.dlg_delete);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.dlg_delete)");
        this.mDelete = (TextView)view;
        view = this.mDelete;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDelete");
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View label) {
                DeleteDialog.this.dismiss();
                DeleteDialog.this.notifyConfirm();
            }
        });
    }

}
