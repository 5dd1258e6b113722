/*
 * Shows a full-width sheet anchored to the bottom of the screen, with two start-up speed options
 * and a remember check box. bindViews positions the window, looks up the views, stores them in
 * fields and attaches a click handler to each option. A click dismisses the dialog, then passes
 * mode 1 or 2 plus the check box state to the SpeedSelectListener, if one is set. The getters
 * throw until bindViews has stored the views.
 */
package case_.try_.final_.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.dialog.BaseDialog;

import cn.jaldenex.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 启动加速模式选择弹窗
 */
public final class SpeedModeDialog extends BaseDialog {
    @NotNull
    public TextView tvSpeedVa;

    @NotNull
    public final TextView getTvSpeedVa() {
        TextView textView = this.tvSpeedVa;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mTvSpeedVa");
        return null;
    }
    public final void setTvSpeedVa(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvSpeedVa = textView;
    }

    /**
     * 快捷设置记住
     */
    @NotNull
    public CheckBox remindCheckBox;

    /**
     * Read by the click handlers, which can only fire after bindViews has stored the box, so the
     * throw path is not reached there.
     */
    @NotNull
    public final CheckBox getRemindCheckBox() {
        CheckBox checkBox = this.remindCheckBox;
        if (checkBox != null) {
            return checkBox;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mCbRemind");
        return null;
    }
    public final void setRemindCheckBox(@NotNull CheckBox checkBox) {
        Intrinsics.checkNotNullParameter(checkBox, "<set-?>");
        this.remindCheckBox = checkBox;
    }
    /**
     * Null until setListener is called. Without a listener, a click just dismisses.
     */
    public SpeedSelectListener listener;

    public SpeedModeDialog(@NotNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_speed_mode;
    }

    @Override
    public void bindViews(@Nullable View view) {
        // Bottom gravity plus setWidthFull from the base class turns the dialog into a full-width
        // bottom sheet, instead of the setDialogWidth sizing used by the other dialogs.
        getWindow().setGravity(Gravity.BOTTOM);
        setWidthFull();
        View speedVaView = findViewById(R.id.dlg_speed_va);
        Intrinsics.checkNotNullExpressionValue(speedVaView, "findViewById(R.id.dlg_speed_va)");
        setTvSpeedVa((TextView) speedVaView);
        View speedNormalView = findViewById(R.id.dlg_speed_normal);
        Intrinsics.checkNotNullExpressionValue(speedNormalView, "findViewById(R.id.dlg_speed_normal)");
        setTvSpeedNormal((TextView) speedNormalView);
        View remindView = findViewById(R.id.dlg_cb_remind);
        Intrinsics.checkNotNullExpressionValue(remindView, "findViewById(R.id.dlg_cb_remind)");
        setRemindCheckBox((CheckBox) remindView);
        getTvSpeedVa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpeedModeDialog.this.dismiss();
                SpeedModeDialog.SpeedSelectListener speedSelectListener = SpeedModeDialog.this.listener;
                if (speedSelectListener != null) {
                    // isChecked is read at click time, so the remember flag is whatever state the
                    // user left the box in. Mode 1 belongs to dlg_speed_va.
                    speedSelectListener.onSpeedSelected(1, SpeedModeDialog.this.getRemindCheckBox().isChecked());
                }
            }
        });
        getTvSpeedNormal().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpeedModeDialog.this.dismiss();
                SpeedModeDialog.SpeedSelectListener speedSelectListener = SpeedModeDialog.this.listener;
                if (speedSelectListener != null) {
                    // Mode 2 belongs to dlg_speed_normal and carries the same remember flag.
                    speedSelectListener.onSpeedSelected(2, SpeedModeDialog.this.getRemindCheckBox().isChecked());
                }
            }
        });
    }

    /**
     * Stores the listener and returns this for chaining. Null is rejected, and a later call
     * replaces the earlier listener.
     */
    @NotNull
    public final SpeedModeDialog setListener(@NotNull SpeedSelectListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        return this;
    }

    @NotNull
    public TextView tvSpeedNormal;

    @NotNull
    public final TextView getTvSpeedNormal() {
        TextView textView = this.tvSpeedNormal;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mTvSpeedNormal");
        return null;
    }
    public final void setTvSpeedNormal(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvSpeedNormal = textView;
    }

    /**
     * From this dialog, mode is 1 or 2, and remember is the check box state at the moment of the
     * click.
     */
    public interface SpeedSelectListener {
        void onSpeedSelected(int mode, boolean remember);
    }
}
