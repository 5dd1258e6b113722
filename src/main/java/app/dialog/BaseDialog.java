/*
 * Abstract AlertDialog base for the app's dialogs; each subclass supplies only a layout id and a
 * bindViews step. On creation, initDialog inflates or reuses the content view, runs the annotation
 * binder, sets the content and then calls bindViews and onContentReady, in that order. Confirm and
 * cancel callbacks are stored through chained with* setters, and subclasses fire them directly or
 * through the notify methods. show skips a host that is finishing and moves the call onto the main
 * thread. dismiss also unregisters the dialog from DialogManager. The helpers resize the window
 * after the content is set.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.emoji.DialogManager;
import app.message.UiHelper;

import cn.jaldenex.application.BoxApplication;

import app.binding.ViewBinder;

import app.util.DisplayHelper;
import app.view.ripple.HandlerUtils;
import app.util.ViewUtils;

public abstract class BaseDialog extends AlertDialog {

    /**
     * Bound to the main looper, so off-thread show calls can be posted to it; subclasses also run
     * their timers on it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public Context context;

    public BaseDialog self;

    /**
     * Stays null until initDialog; once it is set, later initDialog calls without a binding reuse
     * it instead of inflating again.
     */
    public View contentView;

    /** A list dialog's list, as app.ui.user2.RecyclerViewBinder binds it. */
    public RecyclerView recyclerView;

    public AppDialogCallback confirmCallback;
    public CancelCallback cancelCallback;

    public BaseDialog(Context context) {
        this(context, 1);
        this.context = context;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    // 安全关闭对话框，允许传入null
    public static void dismissSafely(BaseDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Empty hook that initDialog calls last, after bindViews, so subclasses can act once every
     * view is bound.
     */
    public void onContentReady() {

    }

    // 首次调用时加载布局并绑定控件，已有布局时直接复用
    public final void initDialog(ViewBinding viewBinding) {
        self = this;
        // A ViewBinding root makes contentView non-null, so the inflate and annotation-binding
        // branch below is skipped for it.
        if (viewBinding != null) {
            contentView = viewBinding.getRoot();
        }
        if (contentView == null) {
            contentView = ViewUtils.inflateView(getContext(), getLayoutId());
            // 注入带注解的控件
            ViewBinder.getInstance().bind(this, contentView);
        }
        // setContentView must come before bindViews so subclasses can call the dialog's
        // findViewById and change window attributes there.
        setContentView(contentView);
        bindViews(contentView);
        onContentReady();
    }

    public abstract void bindViews(View view);

    public abstract int getLayoutId();

    public Context getHostContext() {
        return ViewUtils.getContext(context);
    }

    public Resources getResources() {
        return context.getResources();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing null makes creation take the layout-id path.
        initDialog(null);
    }

    @Override
    public void show() {
        //判断宿主Activity是否已结束
        if (ViewUtils.isActivityFinishing(context)) {
            return;
        }
        //解决在子线程中调用Dialog的show()
        if (Looper.getMainLooper() == Looper.myLooper()) {
            super.show();
        } else {
            HandlerUtils.post(mainHandler, new Runnable() {
                @Override
                public void run() {
                    // Calling AlertDialog.show directly skips this override, so the posted call
                    // does not post itself again; the finishing check is not repeated when the
                    // runnable runs.
                    BaseDialog.super.show();
                }
            });
        }
    }

    public BaseDialog showWithLog() {
        // The class name is logged only when the app is debuggable.
        if (UiHelper.getInstance().isDebuggable(getContext())) {
            Log.e("-----------", "**********" + getClass().getName());
        }
        show();
        return this;
    }

    /**
     * Checks the given activity, and show then checks the stored context as well, so either one
     * finishing stops the dialog.
     */
    public void showIfAlive(Activity activity) {
        if (ViewUtils.isActivityFinishing(activity)) {
            return;
        }
        show();
    }

    public String getString(@StringRes int id) {
        return context.getResources().getString(id);
    }

    public String getFormattedString(@StringRes int id, Object... formatArgs) {
        return context.getResources().getString(id, formatArgs);
    }

    public BaseDialog withConfirmCallback(AppDialogCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
        return this;
    }

    public BaseDialog withCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
        return this;
    }

    public BaseDialog withCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public BaseDialog withOnDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }

    @ColorInt
    public int getColorCompat(int id) {
        return ResourcesCompat.getColor(getResources(), id, null);
    }

    @Nullable
    public Drawable getDrawableCompat(int id) {
        return ResourcesCompat.getDrawable(getResources(), id, null);
    }

    public void notifyConfirm() {
        // Reading the field once means the null check and the call use the same reference even if
        // the field is reassigned in between.
        AppDialogCallback confirmCallback = this.confirmCallback;
        if (confirmCallback != null) {
            confirmCallback.onConfirm();
        }
    }

    public void notifyCancel() {
        CancelCallback cancelCallback = this.cancelCallback;
        if (cancelCallback != null) {
            cancelCallback.onCancel();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        DialogManager.getInstance().removeDialog(this);
    }

    public Context getAppContext() {
        return BoxApplication.instance;
    }

    public void setDialogWidth() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Multiplying before dividing keeps the integer result exact: a 1080-pixel screen gives
        // 1080 * 4 / 5 = 864, while 4 / 5 alone would be 0.
        params.width = DisplayHelper.getInstance().getScreenWidth() * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public void setBottomFullWidth() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is left unchanged here, unlike the other two helpers, which set WRAP_CONTENT.
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    public void setWidthFull() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public interface AppDialogCallback {
        void onConfirm();
    }

    public interface CancelCallback {
        void onCancel();
    }
}
