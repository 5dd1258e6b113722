/*
 * Bottom-anchored, full-width variant of the update prompt that also shows a title built from the
 * bean's versionName and follows the ManagedWindow contract. setUpdateBean must be called before
 * binding. bindViews then derives forceUpdate from the server flag and the APK signature check,
 * and uses it for cancelability, skip visibility and the download button's behaviour. show goes
 * through showIfAlive with the given activity, and setDismissListener forwards the dialog's
 * dismiss event to the supplied listener.
 */
package app.dialog;

import case_.try_.final_.window.DismissListener;
import case_.try_.final_.window.ManagedWindow;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.image.ApkManager;
import app.message.SchemeNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.settings.GameBoxUpdateBean;
import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

public class AppUpdateTipDialog extends BaseDialog implements ManagedWindow {

    public GameBoxUpdateBean updateBean;
    public boolean hideSkip;

    public AppUpdateTipDialog(Context context) {
        super(context);
    }

    public AppUpdateTipDialog setUpdateBean(GameBoxUpdateBean updateBean) {
        this.updateBean = updateBean;
        return this;
    }

    public AppUpdateTipDialog setHideSkip(boolean hideSkip) {
        this.hideSkip = hideSkip;
        return this;
    }

    @Override
    public String getClassName() {
        // Returns the simple class name, AppUpdateTipDialog, as this window's name for
        // ManagedWindow.
        return AppUpdateTipDialog.class.getSimpleName();
    }

    @Override
    public void bindViews(View contentView) {
        // Docks the window to the bottom edge and stretches it to full width; AppUpdateDialog sets
        // neither.
        getWindow().setGravity(Gravity.BOTTOM);
        setWidthFull();
        boolean validSign = ApkManager.getInstance().isSignatureValid();
        // True when the server flag is 1 or the signature is invalid. With a valid signature and
        // flag 0, the dialog stays cancelable and skip is shown unless hideSkip is set.
        boolean forceUpdate = updateBean.forceUpdate == 1 || !validSign;
        setCancelable(!forceUpdate);
        final TextView title = contentView.findViewById(R.id.j5);
        TextView data = contentView.findViewById(R.id.g5);
        final GameDownloadHorizontalIBtn downloadBtn = contentView.findViewById(R.id.i5);
        final TextView skipBtn = contentView.findViewById(R.id.h5);
        // The s1 string takes versionName as a format argument.
        title.setText(context.getResources().getString(R.string.s1, updateBean.versionName));
        data.setText(updateBean.updateLog);
        DownloadFileBean downloadFileBean = DownloadFileBean.buildDownloadFileBeanByAppUpdateBean(updateBean);
        downloadBtn.bindData(downloadFileBean, updateBean.forceUpdate == 1 ? true : false);
        downloadBtn.setNoticeText(context.getResources().getString(R.string.hr));
        downloadBtn.setClickEnabled(validSign);
        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validSign) {
                    if (!forceUpdate) {
                        dismiss();
                    }
                } else {
                    // With a bad signature, the tap opens goDownloadUrl as an external link
                    // instead of dismissing, and the dialog stays open.
                    SchemeNavigator.openPage(getContext(), "outer_link", updateBean.goDownloadUrl, "", "", updateBean.goDownloadUrl);
                }
                downloadBtn.handleClick((View.OnClickListener) null);
            }
        });
        skipBtn.setVisibility(hideSkip || forceUpdate ? View.GONE : View.VISIBLE);
        skipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void setDismissListener(final DismissListener dismissListener) {
        // dismissListener must be non-null; it is called directly on every dismiss.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismissListener.onDismiss();
            }
        });
    }

    @Override
    public void show(Activity activity) {
        showIfAlive(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.o0;
    }
}
