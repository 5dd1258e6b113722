/*
 * Offers a choice between two install modes and reports the choice through a ModeSelectListener.
 * bindViews looks up a content text view, two option views and a close image, stores them in
 * fields, and attaches click handlers. Either option dismisses the dialog and then, if a listener
 * is set, passes mode 1 for dlg_install_va or mode 2 for dlg_install_normal. The close image only
 * dismisses. setListener returns the dialog for chaining, and it may be called any time before a
 * click, because the handlers read the field only when clicked.
 */
package case_.try_.final_.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.dialog.BaseDialog;

import cn.jaldenex.R;

import com.garnorio.views.icon.RatioColorFilterImageView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 安装模式选择弹窗
 */
public final class InstallModeDialog extends BaseDialog {

    @NotNull
    public TextView tvContent;

    /**
     * Throws through the Kotlin intrinsic while the field is null, that is, before bindViews has
     * stored the view.
     */
    @NotNull
    public final TextView getTvContent() {
        TextView textView = this.tvContent;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mTvContent");
        return null;
    }
    public final void setTvContent(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvContent = textView;
    }

    @NotNull
    public TextView tvInstallVa;

    @NotNull
    public final TextView getTvInstallVa() {
        TextView textView = this.tvInstallVa;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mTvInstallVa");
        return null;
    }

    public final void setTvInstallVa(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvInstallVa = textView;
    }

    /**
     * Stores the listener and returns this, so the call can follow the constructor, e.g. new
     * InstallModeDialog(ctx).setListener(l). Null is rejected, and a later call replaces the
     * earlier listener.
     */
    @NotNull
    public final InstallModeDialog setListener(@NotNull ModeSelectListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        return this;
    }

    @NotNull
    public TextView tvInstallNormal;

    @NotNull
    public final TextView getTvInstallNormal() {
        TextView textView = this.tvInstallNormal;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mTvInstallNormal");
        return null;
    }
    @NotNull
    public RatioColorFilterImageView closeButton;

    @NotNull
    public final RatioColorFilterImageView getCloseButton() {
        RatioColorFilterImageView ratioColorFilterImageView = this.closeButton;
        if (ratioColorFilterImageView != null) {
            return ratioColorFilterImageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mClose");
        return null;
    }

    public final void setCloseButton(@NotNull RatioColorFilterImageView ratioColorFilterImageView) {
        Intrinsics.checkNotNullParameter(ratioColorFilterImageView, "<set-?>");
        this.closeButton = ratioColorFilterImageView;
    }


    public final void setTvInstallNormal(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvInstallNormal = textView;
    }

    /**
     * Stays null until setListener is called. The handlers check it, so without a listener a
     * choice just closes the dialog.
     */
    public ModeSelectListener listener;

    public InstallModeDialog(@NotNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain dlg_content, dlg_install_va and dlg_install_normal as TextViews,
        // and dlg_close as a RatioColorFilterImageView.
        return R.layout.dlg_install_mode;
    }

    @Override
    public void bindViews(@Nullable View view) {
        setDialogWidth();
        // The content view is stored but gets no text in this method. Each lookup is null-checked
        // before its cast.
        View contentView = findViewById(R.id.dlg_content);
        Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(R.id.dlg_content)");
        setTvContent((TextView) contentView);
        View installVaView = findViewById(R.id.dlg_install_va);
        Intrinsics.checkNotNullExpressionValue(installVaView, "findViewById(R.id.dlg_install_va)");
        setTvInstallVa((TextView) installVaView);
        View installNormalView = findViewById(R.id.dlg_install_normal);
        Intrinsics.checkNotNullExpressionValue(installNormalView, "findViewById(R.id.dlg_install_normal)");
        setTvInstallNormal((TextView) installNormalView);
        View closeView = findViewById(R.id.dlg_close);
        Intrinsics.checkNotNullExpressionValue(closeView, "findViewById(R.id.dlg_close)");
        setCloseButton((RatioColorFilterImageView) closeView);
        getTvInstallVa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InstallModeDialog.this.dismiss();
                // The field is read at click time, so a listener set after bindViews still
                // receives the choice.
                ModeSelectListener modeSelectListener = InstallModeDialog.this.listener;
                if (modeSelectListener != null) {
                    // 1 is the value sent for the dlg_install_va option.
                    modeSelectListener.onModeSelected(1);
                }
            }
        });
        getTvInstallNormal().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InstallModeDialog.this.dismiss();
                ModeSelectListener modeSelectListener = InstallModeDialog.this.listener;
                if (modeSelectListener != null) {
                    // 2 is the value sent for the dlg_install_normal option.
                    modeSelectListener.onModeSelected(2);
                }
            }
        });
        RatioColorFilterImageView closeButton = getCloseButton();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing calls no listener, so the caller receives no mode when the user leaves
                // this way.
                InstallModeDialog.this.dismiss();
            }
        });
    }

    /**
     * From this dialog's handlers, mode is 1 or 2, and it arrives after the dialog has been
     * dismissed.
     */
    public interface ModeSelectListener {
        void onModeSelected(int mode);
    }
}
