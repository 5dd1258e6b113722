/*
 * A notice screen with its own title and message from string resources: confirming adds a shortcut
 * for the presenter's package and closes, while dismissing closes without one.
 */
package cn.jaldenex.fragment.settings;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.lib.application.LibApplication;

import app.core.dialog.ConfirmDialog;
import app.core.helper.ShortcutHelper;
import app.core.model.settings.SignatureNoticePresenter;

public class SignatureNoticeFragment extends NoticeFragment<SignatureNoticePresenter> {

    @Override
    public void dismiss() {
        activity.finish();
    }

    @Override
    public String getFragmentName() {
        return "SignatureNoticeFragment";
    }

    @Override
    public CharSequence getMessage() {
        return LibApplication.context.getString(R.string.Q2);
    }

    @Override
    public CharSequence getTitleText2() {
        return LibApplication.context.getString(R.string.P2);
    }

    @Override
    public void onConfirmClick(View view, ConfirmDialog dialog) {
        // The shortcut is created before finish so that it is added before the activity closes.
        ShortcutHelper.getInstance().addShortcut(presenter.getPackageName());
        activity.finish();
    }

}
