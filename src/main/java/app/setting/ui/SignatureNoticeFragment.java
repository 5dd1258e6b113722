/*
 * NoticeFragment whose dialog shows string C4 with a button labelled D4. The button asks
 * AppShareHelper to uninstall the presenter's package and finishes the activity. Any other
 * dismissal also finishes it, so the page never stays open without its dialog.
 */
package app.setting.ui;

import android.view.View;

import app.dialog.BaseDialog;
import app.image.AppShareHelper;
import app.media.pick.PackageNamePage;

import cn.jaldenex.R;
import cn.jaldenex.lib.application.LibApplication;

public class SignatureNoticeFragment extends NoticeFragment<PackageNamePage> {
    @Override
    public CharSequence getRightButtonText() {
        return LibApplication.instance.getString(R.string.D4);
    }

    @Override
    public CharSequence getMessage() {
        return LibApplication.instance.getString(R.string.C4);
    }

    @Override
    public String getPageName() {
        return "SignatureNoticeFragment";
    }

    @Override
    public void onPositiveClick(View view, BaseDialog baseAlertDialog) {
        // Finishing right after starting the uninstall closes the page without waiting for the
        // uninstall result.
        AppShareHelper.getInstance().uninstallApp(presenter.getPackageName());
        activity.finish();
    }

    @Override
    public void dismiss() {
        activity.finish();
    }
}
