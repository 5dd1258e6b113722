/*
 * Shows one announcement's title, content, send time and button label in a dialog that only its
 * button can close. It implements ManagedWindow so outside code can show it against an Activity,
 * attach a dismiss listener and identify it by class name. Pressing the button dismisses the
 * dialog first and then runs the inherited confirmCallback if one is set.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import case_.try_.final_.window.DismissListener;
import case_.try_.final_.window.ManagedWindow;
import app.core.manager.common.time.DateFormatter;

import cn.jaldenex.R;
import cn.jaldenex.bean.data.AnnouncementNoticeBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// 公告弹窗
public final class AnnouncementDialog extends BaseDialog implements ManagedWindow {
    /**
     * May be null; in that case every text view is given null and shows nothing.
     */
    @Nullable
    public final AnnouncementNoticeBean notice;
    public TextView titleView; // 标题
    public TextView contentView; // 内容
    public TextView timeView; // 时间
    public TextView degreeView; // 确定

    public AnnouncementDialog(@NotNull Context context, @Nullable AnnouncementNoticeBean notice) {
        super(context);
        this.notice = notice;
    }

    @Nullable
    public final AnnouncementNoticeBean getNotice() {
        return this.notice;
    }

    @Override // case_.try_.final_.window.ManagedWindow
    @NotNull
    public String getClassName() {
        // Returns "AnnouncementDialog", the simple class name, as the window's identifier.
        return AnnouncementDialog.class.getSimpleName();
    }

    @Override // app.core.dialog.BaseDialog
    public void bindViews(@Nullable View view) {
        setDialogWidth();
        // Back presses and outside touches are disabled, so the button is the only way to close
        // the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.titleView = (TextView) findViewById(R.id.s9);
        this.contentView = (TextView) findViewById(R.id.f9);
        this.timeView = (TextView) findViewById(R.id.q9);
        this.degreeView = (TextView) findViewById(R.id.a5);

        this.titleView.setText(this.notice == null ? null : this.notice.title);
        this.contentView.setText(this.notice == null ? null : this.notice.content);
        // sendTime is formatted to minute precision through the shared DateFormatter instance.
        this.timeView.setText(this.notice == null ? null : DateFormatter.getInstance().formatDateMinute(this.notice.sendTime));
        this.degreeView.setText(this.notice == null ? null : this.notice.buttonName);
        this.degreeView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                AnnouncementDialog.this.dismiss();
                // The callback is read at click time, so one assigned after binding still fires.
                BaseDialog.AppDialogCallback appDialogCallback = AnnouncementDialog.this.confirmCallback;
                if (appDialogCallback == null) {
                    return;
                }
                appDialogCallback.onConfirm();
            }
        });
    }

    @Override // case_.try_.final_.window.ManagedWindow
    public void setDismissListener(@Nullable DismissListener dismissListener) {
        // Wraps the listener in an adapter. Dialog keeps a single OnDismissListener, so this
        // replaces any listener set earlier.
        setOnDismissListener(new DismissListenerAdapter(dismissListener));
    }

    @Override // case_.try_.final_.window.ManagedWindow
    public void show(@Nullable Activity activity) {
        // Delegates to the inherited showIfAlive with the given activity.
        showIfAlive(activity);
    }

    @Override // app.core.dialog.BaseDialog
    public int getLayoutId() {
        return R.layout.u0;
    }
}
