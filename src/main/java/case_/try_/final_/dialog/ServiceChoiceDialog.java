/*
 * Presents a two-button choice dialog built from dlg_service_choice that cannot be dismissed by
 * back press or outside touch. The constructor checks and stores two content strings and sets the
 * cancel flags. bindViews then wires the confirm button to dismiss and call notifyConfirm, and the
 * cancel button to dismiss and call notifyCancel.
 */
package case_.try_.final_.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.dialog.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

import cn.jaldenex.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ServiceChoiceDialog extends BaseDialog {

    /**
     * Fixed at construction and exposed read-only through the getters.
     */
    @NotNull
    public final String sfContent;
    @NotNull
    public final String gmsContent;

    public ServiceChoiceDialog(@NotNull Context context, @NotNull String contentInSF, @NotNull String contentInGms) {
        super(context);
        // Each argument goes through Kotlin's parameter check after the base constructor has run,
        // so a null throws before anything is stored.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(contentInSF, "contentInSF");
        Intrinsics.checkNotNullParameter(contentInGms, "contentInGms");
        sfContent = contentInSF;
        gmsContent = contentInGms;
        // Both cancel flags are set here in the constructor rather than in bindViews, so they are
        // in place as soon as the object exists.
        this.withCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    @NotNull
    public final String getGmsContent() {
        return this.gmsContent;
    }

    @NotNull
    public final String getSfContent() {
        return this.sfContent;
    }

    @NotNull
    public TextView mConfirm;
    @NotNull
    public TextView mClose;

    public final void setCloseButton(@NotNull TextView closeButton) {
        this.mClose = closeButton;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_service_choice;
    }

    @Override
    public void bindViews(@Nullable View root) {
        this.setDialogWidth();
        View view = this.findViewById(R.id.dlg_confirm);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.dlg_confirm)");
        this.mConfirm = (TextView)view;
        view = this.findViewById(R.id.dlg_cancel);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.dlg_cancel)");
        this.mClose = (TextView)view;
        // Each button is dismissed before its notification, so the callbacks run after the dialog
        // is closed.
        TextView button = this.mConfirm;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConfirm");
        }
        // set listener
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View label) {
                ServiceChoiceDialog.this.dismiss();
                ServiceChoiceDialog.this.notifyConfirm();
            }
        });
        button = this.mClose;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mClose");
        }

        // The dlg_cancel view is kept as mClose, and it reports through notifyCancel rather than
        // only closing.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View label) {
                ServiceChoiceDialog.this.dismiss();
                ServiceChoiceDialog.this.notifyCancel();
            }
        });
    }

    public final void setConfirmButton(@NotNull TextView confirmButton) {
        this.mConfirm = confirmButton;
    }

    /**
     * Returns the dlg_cancel view; throws if read before bindViews or setCloseButton.
     */
    @NotNull
    public final TextView getCloseButton() {
        TextView button = this.mClose;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mClose");
        }

        return button;
    }

    @NotNull
    public final TextView getConfirmButton() {
        TextView button = this.mConfirm;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConfirm");
        }

        return button;
    }
}
