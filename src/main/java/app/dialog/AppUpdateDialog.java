/*
 * Shows an app update prompt built from a GameBoxUpdateBean, which must be set through
 * setUpdateBean before the view is bound. bindViews combines the bean's forceUpdate flag with the
 * APK signature check to decide whether the dialog can be cancelled, whether skip is shown, and
 * what the download button does. With a valid signature a tap may close the dialog; otherwise it
 * opens the bean's goDownloadUrl as an external link.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.image.ApkManager;
import app.message.SchemeNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.settings.GameBoxUpdateBean;
import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

public class AppUpdateDialog extends BaseDialog {

    public GameBoxUpdateBean updateBean;
    public boolean hideSkip;

    public AppUpdateDialog(Context context) {
        super(context);
    }

    public AppUpdateDialog setUpdateBean(GameBoxUpdateBean updateBean) {
        this.updateBean = updateBean;
        return this;
    }

    public AppUpdateDialog setHideSkip(boolean hideSkip) {
        this.hideSkip = hideSkip;
        return this;
    }

    @Override
    public void bindViews(View contentView) {
        boolean validSign = ApkManager.getInstance().isSignatureValid();
        // Forced when the server flag is 1 or the signature check fails. For example, forceUpdate
        // 0 with an invalid signature still gives true, so the dialog cannot be cancelled and skip
        // is hidden.
        boolean forceUpdate = updateBean.forceUpdate == 1 || !validSign;
        setCancelable(!forceUpdate);
        TextView data = contentView.findViewById(R.id.g5);
        final GameDownloadHorizontalIBtn downloadBtn = contentView.findViewById(R.id.i5);
        final TextView skipBtn = contentView.findViewById(R.id.h5);
        findViewById(R.id.f5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        data.setText(updateBean.updateLog);
        DownloadFileBean downloadFileBean = DownloadFileBean.buildDownloadFileBeanByAppUpdateBean(updateBean);
        // Passes the raw server flag, not the combined forceUpdate, so an invalid signature alone
        // does not reach the button as forced.
        downloadBtn.bindData(downloadFileBean, updateBean.forceUpdate == 1 ? true : false);
        downloadBtn.setNoticeText(context.getResources().getString(R.string.hr));
        downloadBtn.setClickEnabled(validSign);
        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validSign) {
                    // A forced update leaves the dialog showing after the tap.
                    if (!forceUpdate) {
                        dismiss();
                    }
                } else {
                    SchemeNavigator.openPage(getContext(), "outer_link", updateBean.goDownloadUrl, "", "", updateBean.goDownloadUrl);
                }
                // Reached after either branch, handing the click on to the button with no extra
                // listener.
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
    public int getLayoutId() {
        return R.layout.n0;
    }
}
