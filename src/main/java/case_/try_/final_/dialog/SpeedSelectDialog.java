/*
 * Lets the user pick between two speed options for a named item, with a remind check box and a
 * close icon. The name is fixed at construction and formatted into the dlg_speed_content string
 * resource, which bindViews renders as HTML. Each speed button dismisses the dialog and then
 * reports a speed code with the check box state to the listener from withListener. The close icon
 * only dismisses.
 */
package case_.try_.final_.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.dialog.BaseDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import cn.jaldenex.R;

import com.garnorio.views.icon.RatioColorFilterImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SpeedSelectDialog extends BaseDialog {

    /**
     * Read when a speed button is clicked, so it may be set before or after bindViews; null makes
     * those clicks only dismiss.
     */
    public SpeedListener listener;

    /**
     * The name fills the format argument of dlg_speed_content in bindViews.
     */
    public SpeedSelectDialog(@NotNull Context context, @NotNull String name) {
        super(context);
        this.name = name;
    }

    // Default-argument constructor: bit 2 of the mask selects an empty name.
    public SpeedSelectDialog(Context context, String name, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? "" : name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_speed_select;
    }

    /**
     * Width is set first, then each view is looked up; a missing id throws from
     * checkNotNullExpressionValue before any listener is attached.
     */
    @Override
    public void bindViews(@Nullable View root) {
        this.setDialogWidth();
        View view = this.findViewById(R.id.dlg_content);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.dlg_content)");
        this.mTvContent = (TextView)view;
        view = this.findViewById(R.id.dlg_speed_va);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.dlg_speed_va)");
        this.mTvSpeedVa = (TextView)view;
        view = this.findViewById(R.id.dlg_speed_normal);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.dlg_speed_normal)");
        this.mTvSpeedNormal = (TextView)view;
        view = this.findViewById(R.id.dlg_cb_remind);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.dlg_cb_remind)");
        this.mCbRemind = (CheckBox) view;
        view = this.findViewById(R.id.dlg_close);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.dlg_close)");
        this.mClose = (RatioColorFilterImageView) view;

        // The name is passed as a format argument before the HTML parsing, so any markup inside
        // the name is parsed as well.
        String content = this.getContext().getString(R.string.dlg_speed_content, this.name);
        TextView textView = this.mTvContent;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvContent");
        }

        // Html.fromHtml turns the tags in the formatted string into styled text for the TextView.
        textView.setText(Html.fromHtml(content));
        // set listener
        textView = this.mTvSpeedVa;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvSpeedVa");
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View label) {
                SpeedSelectDialog.this.dismiss();
                SpeedSelectDialog.SpeedListener listener = SpeedSelectDialog.this.listener;
                if (listener != null) {
                    // The dlg_speed_va button reports code 1, e.g. onSpeedSelected(1, true) when
                    // the box is ticked.
                    listener.onSpeedSelected(1, SpeedSelectDialog.this.getRemindCheckBox().isChecked());
                }

            }
        });
        textView = this.mTvSpeedNormal;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvSpeedNormal");
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View label) {
                SpeedSelectDialog.this.dismiss();
                SpeedListener listener = SpeedSelectDialog.this.listener;
                if (listener != null) {
                    // The dlg_speed_normal button reports code 2 with the same check box reading.
                    listener.onSpeedSelected(2, SpeedSelectDialog.this.getRemindCheckBox().isChecked());
                }

            }
        });

        // close
        RatioColorFilterImageView closeImage = this.mClose;
        if (closeImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mClose");
        }

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View label) {
                // No listener call is made here, so a close differs from either choice only in
                // that no callback arrives.
                SpeedSelectDialog.this.dismiss();
            }
        });
    }

    @NotNull
    public final SpeedSelectDialog withListener(@NotNull SpeedListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        return this;
    }

    /**
     * From this dialog, speedType is 1 or 2, and remindChecked is the check box state at click
     * time.
     */
    public interface SpeedListener {
        void onSpeedSelected(int speedType, boolean remindChecked);
    }

    @NotNull
    public final TextView getContentText() {
        TextView textView = this.mTvContent;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvContent");
        }

        return textView;
    }

    public final void setContentText(@NotNull TextView textView) {
        this.mTvContent = textView;
    }

    @NotNull
    public final TextView getSpeedNormalButton() {
        TextView textView = this.mTvSpeedNormal;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvSpeedNormal");
        }

        return textView;
    }

    /**
     * Both speed handlers call this at click time, so the view must be bound by then or this
     * throws.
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
    public final TextView getSpeedVaButton() {
        TextView textView = this.mTvSpeedVa;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvSpeedVa");
        }

        return textView;
    }

    /**
     * Returns the close icon; throws before bindViews or setCloseImage.
     */
    @NotNull
    public final RatioColorFilterImageView getCloseImage() {
        RatioColorFilterImageView closeImage = this.mClose;
        if (closeImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mClose");
        }

        return closeImage;
    }

    /**
     * Replacing a view reference after bindViews does not carry over the click listener set on the
     * old view.
     */
    public final void setSpeedNormalButton(@NotNull TextView textView) {
        this.mTvSpeedNormal = textView;
    }

    public final void setSpeedVaButton(@NotNull TextView textView) {
        this.mTvSpeedVa = textView;
    }

    public final void setCloseImage(@NotNull RatioColorFilterImageView closeImage) {
        this.mClose = closeImage;
    }

    /**
     * Returns the stored name, not the rendered content text.
     */
    @NotNull
    public final String getText() {
        return this.name;
    }

    /**
     * Set once by the constructor; the default-argument constructor supplies an empty string.
     */
    @NotNull
    public final String name;
    @NotNull
    public TextView mTvContent;
    @NotNull
    public TextView mTvSpeedVa;
    @NotNull
    public TextView mTvSpeedNormal;
    @NotNull
    public CheckBox mCbRemind;
    @NotNull
    public RatioColorFilterImageView mClose;
}
