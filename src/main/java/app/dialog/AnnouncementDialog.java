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
     * May be null. Every view below then shows null text instead of failing, and the confirm
     * button still closes the dialog.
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
        // This is the simple class name only, so the value does not depend on the package.
        String simpleName = AnnouncementDialog.class.getSimpleName();
        return simpleName;
    }

    @Override // app.core.dialog.BaseDialog
    public void bindViews(@Nullable View view) {
        // Back press and outside touches cannot close this dialog, so the user has to press the
        // confirm button.
        setDialogWidth();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View findViewById = findViewById(R.id.s9);
        this.titleView = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.f9);
        this.contentView = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.q9);
        this.timeView = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.a5);
        this.degreeView = (TextView) findViewById4;

        TextView textView = this.titleView;
        AnnouncementNoticeBean announcementNoticeBean = this.notice;
        textView.setText(announcementNoticeBean == null ? null : announcementNoticeBean.title);
        TextView textView2 = this.contentView;
        AnnouncementNoticeBean announcementNoticeBean2 = this.notice;
        textView2.setText(announcementNoticeBean2 == null ? null : announcementNoticeBean2.content);
        TextView textView3 = this.timeView;
        AnnouncementNoticeBean announcementNoticeBean3 = this.notice;
        // The send time is formatted to minute precision. DateFormatter is only reached when a
        // notice exists.
        textView3.setText(announcementNoticeBean3 == null ? null : DateFormatter.getInstance().formatDateMinute(announcementNoticeBean3.sendTime));
        TextView textView4 = this.degreeView;
        AnnouncementNoticeBean announcementNoticeBean4 = this.notice;
        textView4.setText(announcementNoticeBean4 == null ? null : announcementNoticeBean4.buttonName);
        TextView textView5 = this.degreeView;
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                // The dialog closes before the confirm callback runs. If no confirm callback is
                // set, the click only closes the dialog.
                AnnouncementDialog.this.dismiss();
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
        // Each call replaces the previous dismiss listener. A null listener is still wrapped, and
        // the wrapper ignores it on dismiss.
        setOnDismissListener(new DismissListenerAdapter(dismissListener));
    }

    @Override // case_.try_.final_.window.ManagedWindow
    public void show(@Nullable Activity activity) {
        showIfAlive(activity);
    }

    @Override // app.core.dialog.BaseDialog
    public int getLayoutId() {
        return R.layout.u0;
    }
}
