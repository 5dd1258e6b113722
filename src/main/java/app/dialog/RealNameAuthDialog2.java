/*
 * Shows a non-cancelable form for a name and an ID number, validates both, and submits them
 * through UserApi.submitRealNameAuth behind a progress dialog. Callers chain setAuthType,
 * setAuthMode and setListener before showing it, because showAuthResult reads those fields once
 * the request returns. On success, authType decides whether a success dialog, an anti-addiction
 * dialog or a download-limit dialog follows, and the listener is handed to whichever one appears.
 * On failure, a failure dialog offers a retry that opens a fresh copy of this dialog with the same
 * type, mode and listener.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.common.listener.BooleanCallback;
import app.common.listener.ViewBinder;
import app.message.RealNameAuthUtils;
import app.emoji.DialogManager;
import app.api.UserApi;
import app.net.request.callback.CallbackDispatcher;

import app.util.InputMethodHelper;
import app.util.ToastUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.settings.RealNameAuthConfigBean;
import cn.jaldenex.bean.user.UserAuthBean;
import cn.jaldenex.widget.input.IdNumberInputView;
import cn.jaldenex.widget.input.NameInputView;

import com.garnorio.views.icon.RatioColorFilterImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 实名认证弹窗
 */
public final class RealNameAuthDialog2 extends BaseDialog {

    /**
     * 姓名
     */
    public NameInputView editName;
    /**
     * 身份证号
     */
    public IdNumberInputView editId;
    /**
     * 取消
     */
    public TextView cancelButton;
    /**
     * 确定
     */
    public TextView agreeButton;
    /**
     * Unlike the cancel button, this button only dismisses, so cancelCallback is not invoked.
     */
    public RatioColorFilterImageView closeButton;
    // 认证类型
    public int authType;
    /**
     * Passed to the RealNameAuthUtils restriction checks and copied into the retry dialog.
     */
    public int authMode;
    // 结果回调
    public BooleanCallback listener;

    public RealNameAuthDialog2(@NotNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.w0;
    }

    @Override
    public void bindViews(@Nullable View parentView) {
        // Clearing this flag lets the dialog window work with the soft keyboard, which the two
        // input views need.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setDialogWidth();
        // With both of these off, back presses and outside taps do nothing. The dialog closes only
        // through the close button, the cancel button or a submit.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // 姓名
        editName = (NameInputView) findViewById(R.id.aa);
        // 身份证
        editId = (IdNumberInputView) findViewById(R.id.X9);

        agreeButton = (TextView) findViewById(R.id.a5);

        cancelButton = (TextView) findViewById(R.id.D5);

        closeButton = (RatioColorFilterImageView) findViewById(R.id.K5);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 关闭弹窗
                dismiss();
                // cancelCallback can be null, so it is checked before use; the dialog is dismissed
                // either way.
                if (cancelCallback != null) {
                    cancelCallback.onCancel();
                }
            }
        });
        // 确认提交
        agreeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The name is validated first, so the ID number is not checked while the name is
                // invalid. A failed check returns without submitting.
                if (!editName.validate()) return;
                if (!editId.validate()) return;
                // 执行认证
                InputMethodHelper.getInstance().hideKeyboardFromView(editId);
                DialogManager.getInstance().showProgressDialog(context, getResources().getString(R.string.R1), false);
                UserApi.submitRealNameAuth(editName.getInputName(), editId.getInputText(), new CallbackDispatcher<UserAuthBean>() {
                    @Override
                    public void onFinish(@Nullable EntityResponseBean<UserAuthBean> bean) {
                        // Runs after the request completes and dismisses open MessageDialog2
                        // instances in this context.
                        super.onFinish(bean);
                        DialogManager.getInstance().dismissDialogsOfClass(context, MessageDialog2.class);
                    }

                    @Override
                    public void onSuccess(@Nullable EntityResponseBean<UserAuthBean> bean) {
                        super.onSuccess(bean);
                        // 关闭弹窗
                        dismiss();
                        // A success callback with a null bean or null data is still shown as a
                        // failed authentication.
                        if (bean != null && bean.data != null) {
                            showAuthResult(true);
                        } else {
                            showAuthResult(false);
                        }
                    }

                    @Override
                    public void onFailure(@Nullable EntityResponseBean<UserAuthBean> bean) {
                        super.onFailure(bean);
                        dismiss();
                        // If the response carries no non-empty authResultMsg, the toast falls back
                        // to "认证失败". For example, bean.data == null gives that default text.
                        String msg = "";
                        if (bean != null && bean.data != null) {
                            msg = bean.data.authResultMsg;
                        }
                        ToastUtils.getInstance().showShortImmediate(TextUtils.isEmpty(msg) ? "认证失败" : msg);
                        showAuthResult(false);
                    }
                });
            }
        });
    }

    /**
     * 显示认证结果弹窗
     */
    public final void showAuthResult(boolean success) {
        // The config is fetched once and used only by the anti-addiction and download-limit
        // branches.
        RealNameAuthConfigBean config = RealNameAuthUtils.getInstance().getConfig();
        // This constant is the only value the success dialog's confirm button reports to the
        // listener.
        final boolean result = true;
        if (success) {
            boolean show = false;
            // 成功
            if (authType == 1) {
                // For type 1, when this check returns true, the anti-addiction dialog takes over
                // the listener and no success dialog is shown.
                if (RealNameAuthUtils.getInstance().isRealNameAndAntiAddictionLimit(true, authMode)) {
                    boolean isAntiAddictionInTime = RealNameAuthUtils.getInstance().isAntiAddictionInTimeSlot();
                    boolean isAllowed = RealNameAuthUtils.getInstance().isTimeSlotAllowed(authMode);
                    DialogManager.getInstance().showAntiAddictionDialog(context, isAntiAddictionInTime, isAllowed, config, listener);
                } else {
                    show = true;
                }
            } else if (authType == 3) {
                // Type 3 follows the same pattern, but uses the download-limit slot check and
                // dialog.
                if (RealNameAuthUtils.getInstance().isAntiAddictionAllowed(true, authMode)) {
                    boolean isAntiAddictionInTime = RealNameAuthUtils.getInstance().isDownloadLimitInSlot();
                    boolean isAllowed = RealNameAuthUtils.getInstance().isTimeSlotAllowed(authMode);
                    DialogManager.getInstance().showDownloadLimitDialog(context, isAntiAddictionInTime, isAllowed, config, listener);
                } else {
                    show = true;
                }
            } else if (authType == 2
                    || authType == 4
                    || authType == 6) {
                // Types 2, 4 and 6 always get the success dialog. Any other type leaves show
                // false, so nothing is shown and the listener is never called.
                show = true;
            }
            if (show) {
                ActivityDialog dialog = new ActivityDialog(context);
                dialog.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.S5, null));
                // The left button is hidden, so confirming is the only way out, and confirming
                // reports true to the listener.
                dialog.setTitleText("认证成功").setRightText("确定").setKeepRightWidth(true).setHideLeftButton(true).setRightListener(new ViewBinder() {
                    @Override
                    public void onViewBound(View view, BaseDialog dialog) {
                        if (listener != null) {
                            listener.onResult(result);
                        }
                    }
                });
                DialogManager.getInstance().showDialogFor(dialog);
            }
        } else {
            // 失败
            ActivityDialog dialog = new ActivityDialog(context);
            dialog.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.R5, null));
            // The failure dialog never calls the listener itself. Its right button starts a new
            // attempt instead.
            dialog.setTitleText("认证失败").setRightText("重新认证").setKeepRightWidth(true).setRightListener(new ViewBinder() {
                @Override
                public void onViewBound(View view, BaseDialog dialog) {
                    // A new instance is needed because this one has already been dismissed. Only
                    // type, mode and listener carry over; cancelCallback does not.
                    RealNameAuthDialog2 realName = new RealNameAuthDialog2(context).setAuthType(authType).setAuthMode(authMode).setListener(listener);
                    DialogManager.getInstance().showDialogFor(realName);
                }
            });
            DialogManager.getInstance().showDialogFor(dialog);
        }
    }

    @NotNull
    public final RealNameAuthDialog2 setAuthMode(int mode) {
        authMode = mode;
        return this;
    }

    @NotNull
    public final RealNameAuthDialog2 setListener(@Nullable BooleanCallback callback) {
        listener = callback;
        return this;
    }

    @NotNull
    public final RealNameAuthDialog2 setAuthType(int authType) {
        this.authType = authType;
        return this;
    }
}
