/*
 * Asks the user to confirm or decline while offering a remind check box, and reports both answers
 * in one callback. bindViews makes the dialog non-cancelable by back press or outside touch, then
 * looks up the check box and two buttons. It wires each button to dismiss and then pass the button
 * choice and the check box state to the listener set through withListener. With no listener, a
 * click only dismisses.
 */
package case_.try_.final_.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.dialog.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

import cn.jaldenex.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RemindConfirmDialog extends BaseDialog {

    /**
     * Read at click time, not at bind time, so withListener may be called before or after
     * bindViews and the latest listener is the one used.
     */
    public ConfirmListener listener;

    public RemindConfirmDialog(@NotNull Context context) {
        super(context);
    }

    @NotNull
    public CheckBox mCbRemind;
    @NotNull
    public TextView mConfirm;
    @NotNull
    public TextView mClose;

    public final void setCloseButton(@NotNull TextView closeButton) {
        this.mClose = closeButton;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_remind_confirm;
    }

    @Override
    public void bindViews(@Nullable View root) {
        this.setDialogWidth();
        // Both flags are cleared so that the user leaves through the two buttons, each of which
        // reports to the listener.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        View view = this.findViewById(R.id.dlg_cb_remind);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.dlg_cb_remind)");
        this.mCbRemind = (CheckBox)view;
        view = this.findViewById(R.id.dlg_confirm);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.dlg_confirm)");
        this.mConfirm = (TextView)view;
        view = this.findViewById(R.id.dlg_cancel);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.dlg_cancel)");
        this.mClose = (TextView)view;
        // A single local is reused for both buttons, and the dlg_cancel view is stored as mClose.
        TextView button = this.mConfirm;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConfirm");
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View label) {
                RemindConfirmDialog.this.dismiss();
                RemindConfirmDialog.ConfirmListener confirmListener = RemindConfirmDialog.this.listener;
                if (confirmListener != null) {
                    // The check box state is read at click time, so it reflects the user's last
                    // toggle, e.g. confirming with the box ticked yields onResult(true, true).
                    confirmListener.onResult(true, RemindConfirmDialog.this.getRemindCheckBox().isChecked());
                }

            }
        });
        button = this.mClose;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mClose");
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View label) {
                RemindConfirmDialog.this.dismiss();
                RemindConfirmDialog.ConfirmListener confirmListener = RemindConfirmDialog.this.listener;
                if (confirmListener != null) {
                    // Declining sends false as the first argument but still passes the remind
                    // state, e.g. onResult(false, true) when the box is ticked.
                    confirmListener.onResult(false, RemindConfirmDialog.this.getRemindCheckBox().isChecked());
                }

            }
        });
    }

    public final void setConfirmButton(@NotNull TextView confirmButton) {
        this.mConfirm = confirmButton;
    }

    @NotNull
    public final TextView getConfirmButton() {
        TextView button = this.mConfirm;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConfirm");
        }

        return button;
    }

    @NotNull
    public final RemindConfirmDialog withListener(@NotNull RemindConfirmDialog.ConfirmListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        return this;
    }

    /**
     * Single callback for both buttons: confirmed tells which button was pressed, and
     * remindChecked gives the check box state at that moment.
     */
    public interface ConfirmListener {
        void onResult(boolean confirmed, boolean remindChecked);
    }

    /**
     * Throws the uninitialized-property exception if bindViews has not stored the view yet; both
     * click handlers call this.
     */
    @NotNull
    public final CheckBox getRemindCheckBox() {
        CheckBox checkBox = this.mCbRemind;
        if (checkBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCbRemind");
        }

        return checkBox;
    }

    public final void setRemindCheckBox(@NotNull CheckBox checkBox) {
        this.mCbRemind = checkBox;
    }

    @NotNull
    public final TextView getCloseButton() {
        TextView button = this.mClose;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mClose");
        }

        return button;
    }
}
