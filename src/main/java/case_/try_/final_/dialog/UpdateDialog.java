/*
 * Shows an update prompt as a full-width sheet at the bottom of the screen, with two actions.
 * bindViews positions the window, looks up both views, stores them, and attaches handlers. The
 * update view dismisses and then calls the inherited notifyConfirm. The dlg_update_ignore view
 * dismisses and then calls notifyCancel. The getters throw until bindViews has run.
 */
package case_.try_.final_.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.dialog.BaseDialog;

import cn.jaldenex.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 更新提示弹窗
 */
public final class UpdateDialog extends BaseDialog {

    public UpdateDialog(@NotNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain dlg_update_sure and dlg_update_ignore as TextViews.
        return R.layout.dlg_update;
    }

    /**
     * 取消
     */
    @NotNull
    public TextView openInPlaySpaceButton;

    /**
     * The field holds the dlg_update_ignore view. It throws while the field is still null, before
     * bindViews.
     */
    @NotNull
    public final TextView getOpenInPlaySpaceButton() {
        TextView textView = this.openInPlaySpaceButton;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mOpenInPlaySpace");
        return null;
    }

    public final void setOpenInPlaySpaceButton(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.openInPlaySpaceButton = textView;
    }

    /**
     * 确定
     */
    @NotNull
    public TextView updateButton;

    @NotNull
    public final TextView getUpdateButton() {
        TextView textView = this.updateButton;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mUpdate");
        return null;
    }
    public final void setUpdateButton(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.updateButton = textView;
    }

    @Override
    public void bindViews(@Nullable View v) {
        // Same placement as the speed dialog: anchored to the bottom and widened through the base
        // class.
        getWindow().setGravity(Gravity.BOTTOM);
        setWidthFull();

        View updateView = findViewById(R.id.dlg_update_sure);
        Intrinsics.checkNotNullExpressionValue(updateView, "findViewById(R.id.dlg_update_sure)");
        setUpdateButton((TextView) updateView);
        // The ignore view is stored in openInPlaySpaceButton, and its click follows the cancel
        // path.
        View ignoreView = findViewById(R.id.dlg_update_ignore);
        Intrinsics.checkNotNullExpressionValue(ignoreView, "findViewById(R.id.dlg_update_ignore)");
        setOpenInPlaySpaceButton((TextView) ignoreView);

        // 去更新
        TextView updateButton = getUpdateButton();
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the dialog is closed before the confirm callback runs.
                UpdateDialog.this.dismiss();
                UpdateDialog.this.notifyConfirm();
            }
        });

        TextView openInPlaySpaceButton = getOpenInPlaySpaceButton();
        openInPlaySpaceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same order on the cancel path.
                UpdateDialog.this.dismiss();
                UpdateDialog.this.notifyCancel();
            }
        });
    }
}
