/*
 * Asks the user to turn on notifications: confirm dismisses the dialog and opens the system
 * notification settings through SpeedNotificationManager, while cancel only dismisses. As a
 * ManagedWindow it can be shown for a given activity through showIfAlive, given a DismissListener,
 * and identified by its simple class name. The two text fields are null until bindViews assigns
 * them.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import case_.try_.final_.window.DismissListener;
import case_.try_.final_.window.ManagedWindow;
import app.download.notify.SpeedNotificationManager;

import cn.jaldenex.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @description 打开通知弹窗
 */
public final class OpenPushDialog extends BaseDialog implements ManagedWindow {

    public OpenPushDialog(@NotNull Context context) {
        super(context);
    }

    @NotNull
    public TextView confirmText;
    @NotNull
    public TextView cancelText;

    @Override
    public int getLayoutId() {
        return R.layout.h1;
    }

    @Override
    public void bindViews(@Nullable View view) {
        setDialogWidth();
        confirmText = findViewById(R.id.dlg_confirm);
        cancelText = findViewById(R.id.dlg_cancel);

        confirmText.setOnClickListener(v -> {
            dismiss();
            // Settings are opened with the dialog's own context after dismiss is called.
            openSettings();
        });
        cancelText.setOnClickListener(v -> dismiss());
    }

    @NotNull
    public final TextView getCancelText() {
        return cancelText;
    }

    public final void setCancelText(@NotNull TextView cancelText) {
        this.cancelText = cancelText;
    }

    @NotNull
    public final TextView getConfirmText() {
        return confirmText;
    }

    public final void setConfirmText(@NotNull TextView confirmText) {
        this.confirmText = confirmText;
    }

    @Override
    public void setDismissListener(@Nullable DismissListener listener) {
        // Wraps the listener in OpenPushDismissListener, which does nothing for null; each call
        // replaces the dismiss listener set before.
        setOnDismissListener(new OpenPushDismissListener(listener));
    }

    @Override
    public void show(@Nullable Activity activity) {
        showIfAlive(activity);
    }

    @NotNull
    @Override
    public String getClassName() {
        // The same name for every instance, so all OpenPushDialogs report one identity.
        return OpenPushDialog.class.getSimpleName();
    }

    private void openSettings() {
        SpeedNotificationManager.getInstance().openNotificationSettings(getContext());
    }
}
