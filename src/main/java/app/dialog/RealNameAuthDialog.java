/*
 * Shows a non-cancellable real-name authentication prompt whose title and content come from
 * RealNameAuthUtils' config, chosen by pageType. The cancel button dismisses and reports through
 * the BooleanCallback, while the other button dismisses and opens a RealNameAuthDialog2 carrying
 * the same pageType, degree and listener, shown through DialogManager. pageType is read when
 * bindViews runs and again on that button tap, degree only on the tap, so set them before showing.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.bean.settings.RealNameAuthConfigBean;

import app.emoji.DialogManager;
import app.message.RealNameAuthUtils;
import app.common.listener.BooleanCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 描述：实名认证提示弹窗
 *
 */
public final class RealNameAuthDialog extends BaseDialog {
    public TextView mTitle;
    public TextView mContent;
    public TextView mDegree;
    public TextView mCancel;
    public BooleanCallback listener;

    /**
     * Defaults to 1, which falls to the default texts in bindViews; only 4 and 6 select other
     * config fields.
     */
    public int pageType = 1;//4昵称头像 6评论回复 其他为默认

    /**
     * Unset means 0; passed on unchanged as the auth mode of the follow-up dialog.
     */
    public int degree;

    public RealNameAuthDialog(@NotNull Context context) {
        super(context);
    }


    @NotNull
    public final RealNameAuthDialog setListener(@NotNull BooleanCallback accelerateListener) {
        this.listener = accelerateListener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v0;
    }

    @Override
    public void bindViews(@Nullable View view) {
        setDialogWidth();
        // Both back press and outside taps are blocked, so the dialog closes only through its two
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        this.mTitle = (TextView) this.findViewById(R.id.s9);
        this.mContent = (TextView) this.findViewById(R.id.f9);
        this.mDegree = (TextView) this.findViewById(R.id.a5);
        this.mCancel = (TextView) this.findViewById(R.id.D5);

        RealNameAuthUtils ins = RealNameAuthUtils.getInstance();
        RealNameAuthConfigBean config = ins.getConfig();
        // The choice is made once at bind time; e.g. setPageType(6) before showing gives the
        // comment-reply texts, while setting it afterwards changes only what the follow-up dialog
        // receives.
        switch (pageType) {
            case 4://昵称和头像
                mTitle.setText(config.nicknameHeadiconRealNameAuthTitle);
                mContent.setText(config.nicknameHeadiconRealNameAuthContent);
                break;
            case 6://评论回复
                mTitle.setText(config.commentReplyRealNameAuthTitle);
                mContent.setText(config.commentReplyRealNameAuthContent);
                break;
            default://默认实名认证
                mTitle.setText(config.realNamePopupTitle);
                mContent.setText(config.realNamePopupContent);
                break;
        }
        // Dismisses first, then reports true when isRealNameNotForced holds and false otherwise.
        // With no listener, nothing is reported.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                RealNameAuthDialog.this.dismiss();
                RealNameAuthUtils ins = RealNameAuthUtils.getInstance();
                if (ins.isRealNameNotForced()) {
                    BooleanCallback listener = RealNameAuthDialog.this.listener;
                    if (listener != null) {
                        listener.onResult(true);
                        return;
                    }
                    return;
                }
                BooleanCallback listener = RealNameAuthDialog.this.listener;
                if (listener != null) {
                    listener.onResult(false);

                }
            }
        });
        // The listener, pageType and degree are read at tap time, so values set after showing
        // still reach the follow-up dialog; this dialog itself reports nothing on this path.
        mDegree.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                RealNameAuthDialog.this.dismiss();
                RealNameAuthDialog2 dialog = new RealNameAuthDialog2(RealNameAuthDialog.this.context).setAuthType(RealNameAuthDialog.getPageType(RealNameAuthDialog.this)).setAuthMode(RealNameAuthDialog.getDegree(RealNameAuthDialog.this)).setListener(RealNameAuthDialog.getListener(RealNameAuthDialog.this));
                DialogManager.getInstance().showDialogFor(dialog);
            }
        });
    }

    @NotNull
    public final RealNameAuthDialog setPageType(int pageType) {
        this.pageType = pageType;
        return this;
    }

    @NotNull
    public final RealNameAuthDialog setDegree(int degree) {
        this.degree = degree;
        return this;
    }

    /**
     * Static accessors over the fields; the follow-up click reads pageType, degree and listener
     * through them, and the assign forms write the fields without chaining.
     */
    public static final int getDegree(RealNameAuthDialog dialog) {
        return dialog.degree;
    }

    public static final BooleanCallback getListener(RealNameAuthDialog dialog) {
        return dialog.listener;
    }

    public static final void assignListener(RealNameAuthDialog dialog, BooleanCallback listener) {
        dialog.listener = listener;
    }

    public static final void assignPageType(RealNameAuthDialog dialog, int pageType) {
        dialog.pageType = pageType;
    }

    public static final int getPageType(RealNameAuthDialog dialog) {
        return dialog.pageType;
    }

    public static final void assignDegree(RealNameAuthDialog dialog, int degree) {
        dialog.degree = degree;
    }
}
