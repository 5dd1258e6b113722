/*
 * Base for screens that consist only of a confirm/cancel action sheet. loadPresenterData builds
 * the sheet from the overridable getTitleText and getMessage, then sends both buttons and the
 * dismissal to overridable hooks. By default the title and message are empty, and each button just
 * dismisses the dialog.
 */
package cn.jaldenex.fragment.settings;

import android.content.DialogInterface;
import android.view.View;

import cn.jaldenex.fragment.base.TitleFragment;

import app.ui.dialog.ActionSheet;
import app.ui.dialog.ConfirmDialog;
import app.ui.utils.dialog.DialogManager;
import app.ui.presenter.settings.NoticePresenter;
import app.ui.listener.ConfirmListener;

public abstract class NoticeFragment<Presenter extends NoticePresenter> extends TitleFragment<Presenter> {

    public CharSequence getMessage() {
        return "";
    }

    public CharSequence getTitleText() {
        return "";
    }

    /**
     * Called from the sheet's dismiss listener, so it runs after either button dismisses the
     * dialog and on any other dismissal; it does nothing by default.
     */
    public void dismiss() {

    }

    public void onConfirmClick(View view, ConfirmDialog dialog) {
        dialog.dismiss();
    }

    public void onCancelClick(View view, ConfirmDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void loadPresenterData() {
        ActionSheet actionSheet = new ActionSheet(activity);
        actionSheet.setTitle(getTitleText()).setMessage(getMessage())
                .setPositiveListener(new ConfirmListener() {
                    @Override
                    public void onClick(View view, ConfirmDialog dialog) {
                        onConfirmClick(view, dialog);
                    }
                }).setNegativeListener(new ConfirmListener() {
            @Override
            public void onClick(View view, ConfirmDialog dialog) {
                onCancelClick(view, dialog);
            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismiss();
            }
        });
        DialogManager.getInstance().show(actionSheet);
    }

    @Override
    public String getFragmentName() {
        return NoticeFragment.class.getSimpleName();
    }
}
