package cn.jaldenex.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.common.listener.ViewBinder;
import app.dialog.BaseDialog;
import app.dialog.MessageDialog3;
import app.emoji.DialogManager;

/**
 * A notice that any context can show, the application's included: it opens this page, which
 * shows the message dialog; the right button runs ok, closing it otherwise runs cancel, and the
 * page ends with the dialog. Empty button texts keep the dialog's own.
 */
public class NoticeActivity extends BaseActivity {

    public static final String KEY_TITLE = "notice_title";
    public static final String KEY_TIP = "notice_tip";
    public static final String KEY_LEFT = "notice_left";
    public static final String KEY_RIGHT = "notice_right";

    /**
     * The actions of the notice being opened: a Runnable can't travel in an intent, and the app
     * runs in one process.
     */
    public static Runnable pendingOk, pendingCancel;

    public Runnable okRunnable, cancelRunnable;

    public static void show(Context context, String title, String tip, String left, String right, Runnable ok, Runnable cancel) {
        pendingOk = ok;
        pendingCancel = cancel;
        Intent intent = new Intent(context, NoticeActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_TIP, tip);
        intent.putExtra(KEY_LEFT, left);
        intent.putExtra(KEY_RIGHT, right);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        okRunnable = pendingOk;
        cancelRunnable = pendingCancel;
        pendingOk = pendingCancel = null;
        Intent intent = getIntent();
        MessageDialog3 dialog = new MessageDialog3(this);
        String title = intent.getStringExtra(KEY_TITLE);
        dialog.setTitleText(title).setHideTitle(TextUtils.isEmpty(title)).setContent(intent.getStringExtra(KEY_TIP)).setSingleButton(false);
        String left = intent.getStringExtra(KEY_LEFT);
        if (!TextUtils.isEmpty(left)) {
            dialog.setLeftText(left);
        }
        String right = intent.getStringExtra(KEY_RIGHT);
        if (!TextUtils.isEmpty(right)) {
            dialog.setRightText(right);
        }
        dialog.setRightListener(new ViewBinder() {
            @Override
            public void onViewBound(View view, BaseDialog baseDialog) {
                Runnable ok = okRunnable;
                okRunnable = cancelRunnable = null;
                if (ok != null) {
                    ok.run();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                Runnable cancel = cancelRunnable;
                okRunnable = cancelRunnable = null;
                if (cancel != null) {
                    cancel.run();
                }
                finish();
            }
        });
        DialogManager.getInstance().showDialogFor(dialog);
    }
}
