/*
 * Drives a button that promotes a browser app on the game detail page. setBrowserGameInfo binds
 * the browser's own game info and button labels, and a click either gets the browser installed or,
 * once the install is current, launches pendingGameInfo through it. checkInstalledVersion compares
 * the installed browser with the required versionCode and records versionOutdated, which the click
 * reads right after. Every click and every completed download is reported through
 * reportBrowserClick, which needs browserGameInfo set first. Style hooks put fixed backgrounds and
 * text colors over the inherited ones.
 */
package cn.jaldenex.widget.game.detail;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.AttributeSet;
import android.view.View;

import app.dialog.BaseDialog;
import app.download.speed.action.DownloadActionHandler;
import app.emoji.DialogManager;
import app.image.ApkManager;
import app.message.RealNameAuthUtils;
import case_.try_.static_.goto_.break_.game.ThirdDownloadBtnCountRequest;
import app.util.ToastUtils;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.application.DownloadApplication;
import cn.jaldenex.bean.game.GameBrowserGameInfoBean;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

import java.io.File;

public class GameDetailKuaKeBtn extends GameDownloadHorizontalIBtn {
    public GameInfo browserAppGameInfo;
    public String downloadedText;
    public String notDownloadedText;
    public boolean versionOutdated = false;
    public GameBrowserGameInfoBean browserGameInfo;
    public GameInfo pendingGameInfo;

    public GameDetailKuaKeBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.progressDrawable = getResources().getDrawable(R.drawable.gi);
    }

    @Override
    public void applyIdleStyle() {
        super.applyIdleStyle();
        setBackgroundResource(R.drawable.t2);
    }

    @Override
    public void applyFailedStyle() {
        super.applyFailedStyle();
        setBackgroundResource(R.drawable.T1);
    }

    @Override
    public void applyDownloadingStyle() {
        super.applyDownloadingStyle();
        // Downloading and error states switch to the D0 text color; resetStyle switches back to
        // p0.
        setTextColor(getResources().getColor(R.color.D0));
        setBackgroundResource(R.drawable.t2);
    }

    @Override
    public void resetStyle() {
        super.resetStyle();
        setTextColor(getResources().getColor(R.color.p0));
        setBackgroundResource(R.drawable.a2);
    }

    @Override
    public void onError(DownloadFileBean downloadFileBean) {
        super.onError(downloadFileBean);
        setTextColor(getResources().getColor(R.color.D0));
        setBackgroundResource(R.drawable.T1);
    }

    @Override
    public void applyInstalledStyle() {
        super.applyInstalledStyle();
        setBackgroundResource(R.drawable.E1);
    }

    @Override
    public CharSequence getStartingText() {
        // Starting and installed states both show the not-downloaded label, and progress shows the
        // downloaded label whatever the progress is.
        return notDownloadedText;
    }

    @Override
    public CharSequence getProgressText() {
        return this.downloadedText;
    }

    @Override
    public CharSequence getIdleText() {
        // The idle label follows the installed browser, not the download state: a current install
        // shows downloadedText. This call also refreshes versionOutdated.
        if (checkInstalledVersion()) {
            return this.downloadedText;
        }
        return this.notDownloadedText;
    }

    @Override
    public void onComplete(final DownloadFileBean downloadFileBean) {
        super.onComplete(downloadFileBean);
        // A finished browser download is reported with TYPE_SECOND, while each click reports
        // TYPE_FIRST.
        reportBrowserClick(ThirdDownloadBtnCountRequest.TYPE_SECOND);
    }

    @Override
    public void handleClick(final View.OnClickListener clickListener) {
        super.handleClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                GameDetailKuaKeBtn.this.reportBrowserClick(ThirdDownloadBtnCountRequest.TYPE_FIRST);

                // Browser missing or outdated: running and waiting only show a toast, an existing
                // file of the current version is opened or installed, and anything else asks for
                // confirmation and downloads.
                if (!isInstallUpToDate(GameDetailKuaKeBtn.this)) {
                    if (getDownloadFileForStatus(GameDetailKuaKeBtn.this).status == DownloadFileBean.TYPE_DOWN_RUNNING || getDownloadFileForCheck(GameDetailKuaKeBtn.this).status == DownloadFileBean.TYPE_DOWN_WAIT) {
                        ToastUtils.getInstance().showShortImmediate("浏览器下载中...");
                        return;
                    } else if (new File(getDownloadFileForSavePath(GameDetailKuaKeBtn.this).savePath).exists() && !isVersionOutdated(GameDetailKuaKeBtn.this)) {
                        // Reached only when the saved file exists and the installed browser is not
                        // outdated; isInstallUpToDate refreshed versionOutdated at the start of
                        // this same click.
                        DownloadActionHandler.getInstance().openOrInstallFile(getDownloadFileForOpen(GameDetailKuaKeBtn.this));
                        return;
                    } else {
                        // The dialog title is the browser's name. On confirm, the message is
                        // formatted with the base gameInfo name and downloadInfo is downloaded.
                        DialogManager.getInstance().showTextCallbackDialog(ViewUtils.getContext(GameDetailKuaKeBtn.this.getContext()), getGameInfo(GameDetailKuaKeBtn.this).name, new BaseDialog.AppDialogCallback() {
                            @Override
                            public void onConfirm() {
                                String message = String.format(GameDetailKuaKeBtn.this.getResources().getString(R.string.Dp), new Object[]{GameDetailKuaKeBtn.getCurrentGameInfo(GameDetailKuaKeBtn.this).name});
                                DownloadApplication.downloadFile(ViewUtils.getContext(GameDetailKuaKeBtn.this.getContext()), getDownloadFileForInstall(GameDetailKuaKeBtn.this), message);
                            }
                        });
                    }
                } else if (getPendingGameInfo(GameDetailKuaKeBtn.this) != null) {
                    // The pending game's bean is passed to launchInstalledApp together with the
                    // browser's realPackageName. Without a pending game the click ends after the
                    // report.
                    final DownloadFileBean downloadBean = DownloadFileBean.buildDownloadFileBean(getPendingGameInfo(GameDetailKuaKeBtn.this));
                    final Runnable launchTask = new Runnable() {
                        @Override
                        public void run() {
                            DownloadActionHandler.launchInstalledApp(ViewUtils.getContext(GameDetailKuaKeBtn.this.getContext()), getGameInfo(GameDetailKuaKeBtn.this).realPackageName, downloadBean);
                        }
                    };
                    Runnable downloadTask = new Runnable() {
                        @Override
                        public void run() {
                            // The oversea check receives launchTask as its follow-up, so the
                            // launch itself is left to checkOverseaDownload.
                            BoxApplication.instance.checkOverseaDownload(downloadBean, launchTask);
                        }
                    };
                    // With the real-name and download limit on, either check can take over. A true
                    // result ends the click after downloadTask has been handed to that check.
                    // downloadTask runs directly only when both checks return false or the limit
                    // is off.
                    if (RealNameAuthUtils.getInstance().isRealNameAndDownloadLimitOn()) {
                        boolean isOverSeaGame = downloadBean.ext.isOverSeaGame();
                        int ageGroup = downloadBean.ext.getAgeGroup();
                        if (BoxApplication.instance.checkRealNameWithTask(isOverSeaGame, ageGroup, 3, downloadTask)) {
                            return;
                        }
                        if (BoxApplication.instance.checkRealNameAuth(isOverSeaGame, ageGroup, downloadTask)) {
                            return;
                        }
                    }
                    downloadTask.run();
                }
            }

        });
    }

    @Override
    public CharSequence getInstalledText() {
        return notDownloadedText;
    }

    public void setBrowserGameInfo(GameBrowserGameInfoBean gameBrowserGameInfo) {
        // Texts and browserAppGameInfo must be set before the bind, because the text getters read
        // them. appInfo must be non-null.
        this.browserGameInfo = gameBrowserGameInfo;
        this.browserAppGameInfo = gameBrowserGameInfo.appInfo.getGameInfo();
        this.downloadedText = gameBrowserGameInfo.downloadedBtnName;
        this.notDownloadedText = gameBrowserGameInfo.notDownloadBtnName;
        // Binds the browser app's game info, not the detail page's game, as this button's target.
        bindGameInfoWithProgress(this.browserAppGameInfo, true, false);
    }

    public void setPendingGameInfo(GameInfo gameInfo) {
        // Read only by the click's launch path; null leaves that path inactive.
        this.pendingGameInfo = gameInfo;
    }

    private boolean checkInstalledVersion() {
        // Cleared first so a missing browser or a missing install never leaves a stale true.
        // Example: required versionCode 120 with 110 installed sets it true and returns false; 120
        // or higher returns true. versionInfo must be non-null.
        this.versionOutdated = false;
        if (this.browserAppGameInfo == null) {
            return false;
        }
        PackageInfo packageInfo = ApkManager.getInstance().getPackageInfo(this.browserAppGameInfo.realPackageName);
        if (packageInfo == null) {
            return false;
        }
        int installedVersionCode = packageInfo.versionCode;
        if (this.browserAppGameInfo.versionInfo.versionCode > installedVersionCode) {
            this.versionOutdated = true;
            return false;
        }
        return true;
    }

    public void reportBrowserClick(int flag) {
        ThirdDownloadBtnCountRequest request = new ThirdDownloadBtnCountRequest();
        // browserGameInfo must be non-null here; the request is attached to the view's context
        // before it executes.
        request.setThirdDownloadBtnId(this.browserGameInfo.id);
        request.setFlag(flag);
        request.attach(ViewUtils.getContext(getContext()));
        request.execute();
    }

    /**
     * Static accessors used by the anonymous listener. Several return the same downloadInfo, while
     * getCurrentGameInfo returns the base gameInfo, not browserAppGameInfo.
     */
    public static DownloadFileBean getDownloadFileForStatus(GameDetailKuaKeBtn gameDetailKuaKeBtn) {
        return gameDetailKuaKeBtn.downloadInfo;
    }

    public static DownloadFileBean getDownloadFileForCheck(GameDetailKuaKeBtn gameDetailKuaKeBtn) {
        return gameDetailKuaKeBtn.downloadInfo;
    }

    public static DownloadFileBean getDownloadFileForSavePath(GameDetailKuaKeBtn gameDetailKuaKeBtn) {
        return gameDetailKuaKeBtn.downloadInfo;
    }

    public static boolean isVersionOutdated(GameDetailKuaKeBtn gameDetailKuaKeBtn) {
        return gameDetailKuaKeBtn.versionOutdated;
    }

    public static DownloadFileBean getDownloadFileForOpen(GameDetailKuaKeBtn gameDetailKuaKeBtn) {
        return gameDetailKuaKeBtn.downloadInfo;
    }

    public static GameInfo getGameInfo(GameDetailKuaKeBtn gameDetailKuaKeBtn) {
        return gameDetailKuaKeBtn.browserAppGameInfo;
    }

    public static GameInfo getCurrentGameInfo(GameDetailKuaKeBtn gameDetailKuaKeBtn) {
        return gameDetailKuaKeBtn.gameInfo;
    }

    public static DownloadFileBean getDownloadFileForInstall(GameDetailKuaKeBtn gameDetailKuaKeBtn) {
        return gameDetailKuaKeBtn.downloadInfo;
    }

    public static boolean isInstallUpToDate(GameDetailKuaKeBtn gameDetailKuaKeBtn) {
        // Calling this also updates versionOutdated, which isVersionOutdated then reads.
        return gameDetailKuaKeBtn.checkInstalledVersion();
    }

    public static GameInfo getPendingGameInfo(GameDetailKuaKeBtn gameDetailKuaKeBtn) {
        return gameDetailKuaKeBtn.pendingGameInfo;
    }
}
