/*
 * Prompt that names a browser and counts down from five seconds. When the count reaches zero, the
 * dialog closes and fires the confirm callback, the same as tapping confirm; cancel only closes
 * it. bindViews starts the countdown, which ticks once a second on the main handler. dismiss
 * clears that handler, so no tick can confirm after the dialog has closed. The back key and
 * outside touches cannot close it.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

import app.view.ripple.HandlerUtils;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 下载浏览器提示弹框：倒计时5秒后自动确认，可取消
 */

public final class DownloadBrowserDialog extends BaseDialog {
    public final String browserName;
    /**
     * Seconds left: 5 is shown first, then 4 through 1 on the following ticks, and the tick that
     * reaches 0 confirms.
     */
    public int countdown;

    @NotNull
    public TextView contentText;

    @NotNull
    public TextView cancelText;

    @NotNull
    public TextView confirmText;

    public DownloadBrowserDialog(@NotNull Context context, @NotNull String mBrowserName) {
        super(context);
        this.browserName = mBrowserName;
        this.countdown = 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.D0;
    }

    private final void updateContent() {
        String format = this.getResources().getString(R.string.X1);
        // The name comes first and the count second, matching the argument order of the format
        // resource.
        String content = String.format(format, Arrays.copyOf(new Object[]{this.browserName, String.valueOf(this.countdown)}, 2));
        this.contentText.setText(content);
        format = this.getResources().getString(R.string.Y1);
        String confirm = String.format(format, Arrays.copyOf(new Object[]{String.valueOf(this.countdown)}, 1));
        this.confirmText.setText(confirm);

        // The listeners are assigned again on every tick; since they do the same thing,
        // reassigning only replaces equal handlers.
        this.cancelText.setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DownloadBrowserDialog.this.dismiss();
            }
        }));

        this.confirmText.setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DownloadBrowserDialog.this.dismissAndConfirm();
            }
        }));
    }

    private final void dismissAndConfirm() {
        // Dismissing first clears the pending tick, and the confirm callback then runs with the
        // dialog already closed.
        dismiss();
        notifyConfirm();
    }

    private final void startCountdown() {
        this.updateContent();
        HandlerUtils.postDelayed(mainHandler, new Runnable() {

            @Override
            public final void run() {
                // Trace: after five one-second ticks the count goes 5, 4, 3, 2, 1, 0, and the last
                // tick calls dismissAndConfirm instead of scheduling another.
                --countdown;
                if (countdown == 0) {
                    dismissAndConfirm();
                } else {
                    updateContent();
                    startCountdown();
                }
            }
        }, 1000L);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This runs on every close path, including timed confirm and cancel, so no delayed
        // runnable survives the dialog.
        HandlerUtils.clearHandler(mainHandler);
    }

    @NotNull
    public final TextView getContentText() {
        return this.contentText;
    }

    public final void setContentText(@NotNull TextView contentText) {
        this.contentText = contentText;
    }

    @NotNull
    public final TextView getCancelText() {
        return this.cancelText;
    }

    public final void setCancelText(@NotNull TextView cancelText) {
        this.cancelText = cancelText;
    }

    @NotNull
    public final TextView getConfirmText() {
        return this.confirmText;
    }

    public final void setConfirmText(@NotNull TextView confirmText) {
        this.confirmText = confirmText;
    }

    @Override
    public void bindViews(@Nullable View contentView) {
        setDialogWidth();
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // The dialog's own findViewById works here because initDialog has already called
        // setContentView.
        this.contentText = (TextView) this.findViewById(R.id.f9);
        this.cancelText = (TextView) this.findViewById(R.id.D5);
        this.confirmText = (TextView) this.findViewById(R.id.a5);
        this.startCountdown();
    }
}
