/*
 * Abstract base for pages that exist only to show one confirm dialog. Subclasses supply the title
 * and right-button text and override the hooks. onViewInitialized builds the dialog and sends the
 * right button to onPositiveClick, cancel to onNegativeClick and any dismissal to dismiss(). It
 * then shows the dialog through DialogManager. By default the click hooks only close the dialog
 * and dismiss() does nothing, so the host activity stays open unless a subclass ends it.
 */
package app.setting.ui;

import android.content.DialogInterface;
import android.view.View;

import app.dialog.BaseDialog;
import app.dialog.MessageDialog3;
import app.common.listener.ViewBinder;
import app.emoji.DialogManager;
import app.media.pick.DlgNoticeHolder;
import app.ui.page.BaseToolbarFragment;

public abstract class NoticeFragment<Presenter extends DlgNoticeHolder> extends BaseToolbarFragment<Presenter> {
    /**
     * Both text hooks return an empty string unless a subclass overrides them.
     */
    public CharSequence getRightButtonText() {
        return "";
    }

    public CharSequence getMessage() {
        return "";
    }

    @Override
    public String getPageName() {
        return "NoticeFragment";
    }

    @Override
    public void onViewInitialized() {
        MessageDialog3 dialog = new MessageDialog3(activity);
        // getMessage becomes the dialog title, not a separate message, and getRightButtonText the
        // right button label.
        dialog.setTitleText(getMessage())
                .setRightText(getRightButtonText())
                .setRightListener(new ViewBinder() {
                    @Override
                    public void onViewBound(View view, BaseDialog baseAlertDialog) {
                        onPositiveClick(view, baseAlertDialog);
                    }
                })
                .setCancelListener(new ViewBinder() {
                    @Override
                    public void onViewBound(View view, BaseDialog baseAlertDialog) {
                        onNegativeClick(view, baseAlertDialog);
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dismiss();
                    }
                });
        DialogManager.getInstance().showDialogFor(dialog);
    }

    /**
     * Called on every dismissal, including the one the default click hooks trigger, so code to end
     * the page belongs here.
     */
    public void dismiss() {

    }

    public void onPositiveClick(View view, BaseDialog baseAlertDialog) {
        baseAlertDialog.dismiss();
    }

    public void onNegativeClick(View view, BaseDialog baseAlertDialog) {
        baseAlertDialog.dismiss();
    }
}
