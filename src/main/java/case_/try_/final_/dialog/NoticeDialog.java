/*
 * Builds a configurable notice dialog from the dlg_notice layout. Callers set the title, content,
 * button labels and the remind and close flags through the chaining with-methods or plain setters,
 * and bindViews reads those values once while wiring the views. Each text or flag changes its view
 * only when it is set, and unset values leave the layout's own state. Confirm and cancel close the
 * dialog and then call the base notifyConfirm or notifyCancel, while the close icon only closes
 * it. The remind check box is not read here; it is reached from outside through getRemindCheckBox.
 */
package case_.try_.final_.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

import cn.jaldenex.R;

import com.garnorio.views.icon.RatioColorFilterImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoticeDialog extends BaseDialog {
    public NoticeDialog(@NotNull Context context) {
        super(context);
    }

    /**
     * Bound view fields stay null until bindViews runs, and their getters throw the
     * uninitialized-property exception before then.
     */
    @NotNull
    public TextView mTextContent;
    /**
     * The labels, title and content are applied only inside bindViews, so changes made after that
     * call do not reach the views.
     */
    @Nullable
    public String cancelText;

    @NotNull
    public TextView mTextTitle;
    @Nullable
    public String title;
    @Nullable
    public String confirmText;
    @NotNull
    public LinearLayout mCheckBoxRemindLayout;
    @Nullable
    public String content;

    public final boolean isShowClose() {
        return this.showClose;
    }

    /**
     * Has effect only if called before bindViews, which reads the flag once.
     */
    public final void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    @Nullable
    public final String getContent() {
        return this.content;
    }

    /**
     * 是否显示关闭按钮
     */
    public boolean showClose;
    /**
     * 是否显示提醒选项
     */
    public boolean showRemind;
    @NotNull
    public CheckBox mCheckBoxRemind;
    @NotNull
    public TextView mConfirm;
    @NotNull
    public RatioColorFilterImageView mClose;
    @NotNull
    public TextView mCancel;


    /**
     * Returns the content view, not the content string, and throws if bindViews has not yet stored
     * it.
     */
    @NotNull
    public final TextView getContentText() {
        TextView textView = this.mTextContent;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextContent");
        }

        return textView;
    }

    /**
     * Swapping the view reference here does not copy the text or visibility that bindViews already
     * applied.
     */
    public final void setContentText(@NotNull TextView textView) {
        this.mTextContent = textView;
    }

    @NotNull
    public final TextView getTitleText() {
        TextView textView = this.mTextTitle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextTitle");
        }

        return textView;
    }

    public final void setTitleText(@NotNull TextView textView) {
        this.mTextTitle = textView;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    /**
     * Unlike withTitle, this accepts null, which leaves the title view as laid out.
     */
    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    /**
     * Rejects a null argument with Kotlin's parameter check and returns this dialog so calls
     * chain, e.g. new NoticeDialog(ctx).withTitle(t).withContent(c).
     */
    @NotNull
    public final NoticeDialog withTitle(@NotNull String sequence) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.title = sequence;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_notice;
    }

    @Override
    public void bindViews(@Nullable View root) {
        // Width is set through the base helper before any view lookup. Each lookup below goes
        // through checkNotNullExpressionValue, so a layout lacking one of these ids fails here
        // with a NullPointerException that names the call.
        this.setDialogWidth();
        View view = this.findViewById(R.id.dlg_notice_title);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.dlg_notice_title)");
        this.mTextTitle = (TextView)view;
        view = this.findViewById(R.id.dlg_notice_content);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.dlg_notice_content)");
        this.mTextContent = (TextView)view;
        view = this.findViewById(R.id.dlg_notice_sure);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.dlg_notice_sure)");
        this.mConfirm = (TextView)view;
        view = this.findViewById(R.id.dlg_notice_cancel);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.dlg_notice_cancel)");
        this.mCancel = (TextView)view;
        view = this.findViewById(R.id.layout_remind);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.layout_remind)");
        this.mCheckBoxRemindLayout = (LinearLayout)view;
        view = this.findViewById(R.id.dlg_cb_remind);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.dlg_cb_remind)");
        this.mCheckBoxRemind = (CheckBox)view;
        view = this.findViewById(R.id.dlg_notice_close);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.dlg_notice_close)");
        this.mClose = (RatioColorFilterImageView)view;
        // One Object-typed holder is reused for every view and cast back at each use.
        Object widget;
        // A null title leaves the view as laid out. An empty string still makes it visible with no
        // text.
        if (this.title != null) {
            widget = this.mTextTitle;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTextTitle");
            }

            ((TextView) widget).setVisibility(View.VISIBLE);
            widget = this.mTextTitle;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTextTitle");
            }

            ((TextView) widget).setText(title);
        }

        // Like the title, the content is made visible and filled only when it is non-null.
        if (this.content != null) {
            widget = this.mTextContent;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTextContent");
            }

            ((TextView)widget).setVisibility(View.VISIBLE);
            widget = this.mTextContent;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTextContent");
            }

            ((TextView)widget).setText(content);
        }

        // A non-null cancelText forces the cancel button visible; with null, its visibility is
        // whatever the layout sets.
        if (this.cancelText != null) {
            widget = this.mCancel;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCancel");
            }

            ((TextView)widget).setVisibility(View.VISIBLE);
            widget = this.mCancel;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCancel");
            }

            ((TextView)widget).setText(cancelText);
        }

        // Unlike cancel, the confirm label changes only its text, and its visibility is left to
        // the layout.
        if (this.confirmText != null) {
            widget = this.mConfirm;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mConfirm");
            }

            ((TextView)widget).setText(confirmText);
        }

        // The two flags can only reveal views; false leaves them as laid out and never hides them.
        if (this.showRemind) {
            widget = this.mCheckBoxRemindLayout;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCheckBoxRemindLayout");
            }

            ((LinearLayout)widget).setVisibility(View.VISIBLE);
        }

        if (this.showClose) {
            widget = this.mClose;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mClose");
            }

            ((RatioColorFilterImageView)widget).setVisibility(View.VISIBLE);
        }

        // Confirm dismisses first and then calls notifyConfirm, so the callback runs with the
        // dialog already dismissed.
        widget = this.mConfirm;
        if (widget == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConfirm");
        }

        ((TextView)widget).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View label) {
                NoticeDialog.this.dismiss();
                NoticeDialog.this.notifyConfirm();
            }
        });
        // Cancel follows the same order but reports through notifyCancel.
        widget = this.mCancel;
        if (widget == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCancel");
        }

        ((TextView)widget).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View label) {
                NoticeDialog.this.dismiss();
                NoticeDialog.this.notifyCancel();
            }
        });
        // The close icon dismisses without either callback, so no confirm or cancel notification
        // is sent for it.
        widget = this.mClose;
        if (widget == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mClose");
        }

        ((RatioColorFilterImageView)widget).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View label) {
                NoticeDialog.this.dismiss();
            }
        });
    }

    public final boolean isShowRemind() {
        return this.showRemind;
    }

    /**
     * Exposes the remind check box so its isChecked state can be read from outside; throws before
     * bindViews.
     */
    @NotNull
    public final CheckBox getRemindCheckBox() {
        CheckBox checkBox = this.mCheckBoxRemind;
        if (checkBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCheckBoxRemind");
        }

        return checkBox;
    }

    /**
     * Stores the text for bindViews. A null argument is rejected by the parameter check, while
     * setContent accepts null.
     */
    @NotNull
    public final NoticeDialog withContent(@NotNull String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        return this;
    }

    /**
     * Returns this for chaining, like the other with-methods.
     */
    @NotNull
    public final NoticeDialog withShowRemind(boolean showRemind) {
        this.showRemind = showRemind;
        return this;
    }

    @NotNull
    public final NoticeDialog withShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    @Nullable
    public final String getConfirmText() {
        return this.confirmText;
    }

    public final void setConfirmText(@Nullable String confirmText) {
        this.confirmText = confirmText;
    }

    /**
     * A non-null confirm text replaces the layout's label when bindViews runs.
     */
    @NotNull
    public final NoticeDialog withConfirmText(@NotNull String confirmText) {
        Intrinsics.checkNotNullParameter(confirmText, "confirmText");
        this.confirmText = confirmText;
        return this;
    }

    @Nullable
    public final String getCancelText() {
        return this.cancelText;
    }

    public final void setCancelText(@Nullable String cancelText) {
        this.cancelText = cancelText;
    }

    /**
     * Setting a cancel text, even an empty one, makes the cancel button visible at bind time.
     */
    @NotNull
    public final NoticeDialog withCancelText(@NotNull String cancelText) {
        Intrinsics.checkNotNullParameter(cancelText, "cancelText");
        this.cancelText = cancelText;
        return this;
    }

    public final void setCancelButton(@NotNull TextView cancelButton) {
        this.mCancel = cancelButton;
    }

    public final void setRemindCheckBox(@NotNull CheckBox checkBox) {
        this.mCheckBoxRemind = checkBox;
    }

    public final void setRemindLayout(@NotNull LinearLayout remindLayout) {
        this.mCheckBoxRemindLayout = remindLayout;
    }

    @NotNull
    public final LinearLayout getRemindLayout() {
        LinearLayout remindLayout = this.mCheckBoxRemindLayout;
        if (remindLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCheckBoxRemindLayout");
        }

        return remindLayout;
    }

    public final void setCloseImage(@NotNull RatioColorFilterImageView closeImage) {
        this.mClose = closeImage;
    }

    public final void setConfirmButton(@NotNull TextView confirmButton) {
        this.mConfirm = confirmButton;
    }

    /**
     * Nullable counterpart of withContent; null keeps the content view as laid out.
     */
    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    /**
     * Same timing rule as setShowClose: this must be set before bindViews for the remind row to
     * appear.
     */
    public final void setShowRemind(boolean showRemind) {
        this.showRemind = showRemind;
    }

    /**
     * Returns the close icon view, which is shown only when showClose was true at bind time.
     */
    @NotNull
    public final RatioColorFilterImageView getCloseImage() {
        RatioColorFilterImageView closeImage = this.mClose;
        if (closeImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mClose");
        }

        return closeImage;
    }

    @NotNull
    public final TextView getCancelButton() {
        TextView button = this.mCancel;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCancel");
        }

        return button;
    }

    /**
     * Returns the confirm view; throws before bindViews or setConfirmButton.
     */
    @NotNull
    public final TextView getConfirmButton() {
        TextView button = this.mConfirm;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConfirm");
        }

        return button;
    }
}
