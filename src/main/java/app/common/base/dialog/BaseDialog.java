/*
 * Base for dialogs whose content comes from a binding the subclass supplies: onCreate inflates it,
 * centres and sizes the window, then runs initViews and afterInit. show and dismiss keep
 * DownloadManager's per-context list in step, so DownloadManager.dismissAll can close every dialog
 * opened for a context.
 */
package app.common.base.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.view.ripple.LayoutDimens;

import case_.try_.public_.binding.BaseBinding;

import cn.jaldenex.lib.R;
import cn.jaldenex.lib.application.LibApplication;

public abstract class BaseDialog<VB extends BaseBinding> extends AlertDialog {

    public Context context;

    /**
     * createBinding runs as a field initializer, before the constructor body sets context and
     * before subclass fields are initialised, so it must not depend on either.
     */
    public VB binding = createBinding();
    public LayoutInflater inflater;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the dialog.
     */
    public Handler handler = new Handler();

    public DialogBinder binder;
    public DialogBinder extraBinder;

    public BaseDialog(Context context) {
        super(context, R.style.J2);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public int getDialogWidth() {
        int screenWidth = LibApplication.instance.screenWidth;
        int screenHeight = LibApplication.instance.screenHeight;
        // Landscape uses the screen height as the width; portrait leaves a margin on each side,
        // e.g. a 1080 wide screen with a margin of 40 gives 1000.
        if (screenWidth > screenHeight) {
            return screenHeight;
        } else {
            return screenWidth - LayoutDimens.margin * 2;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        try {
            // 关联 View
            binding.inflate(inflater);
            View view = binding.getRootView();
            int minWidth = view.getMinimumWidth();
            // A positive minimum width on the root view overrides the computed dialog width.
            if (minWidth > 0) {
                layoutParams.width = minWidth;
            } else {
                layoutParams.width = getDialogWidth();
            }
            setContentView(view);
            initViews();

            afterInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void afterInit() {

    }

    public abstract VB createBinding();

    public abstract void initViews();

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
        // Runs even if super.dismiss threw, so the dialog is taken out of every context's list.
        DownloadManager.getInstance().removeDialog(BaseDialog.this);
    }

    @Override
    public void show() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    DownloadManager
                            .getInstance()
                            .addDialog(
                                    BaseDialog.this.context,
                                    BaseDialog.this
                            );
                    BaseDialog.super.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Off the main thread, the registration and the show are handed to LibApplication's
        // handler instead of running here.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            LibApplication.instance.postToHandler(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Dismisses without touching DownloadManager; dismissAll relies on this because it removes the
     * list entries itself while iterating.
     */
    public void dismissQuietly() {
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }
}
