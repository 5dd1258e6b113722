/*
 * Carries one download request from requestLoginAndDownload through the checks. onAlternate
 * refuses while certain speed-up modes run; otherwise it passes the ICP check and then
 * RealNameCheckRunnable. The runnables that follow read these final fields through their outer
 * references.
 */
package app.download.speed.action;

import android.content.Context;

import app.common.listener.ClickDispatcher;
import app.speed.launch.VpnStarter;
import app.util.ToastUtils;

import cn.jaldenex.network.download.DownloadFileBean;

public class SpeedGuardDispatcher extends ClickDispatcher {
    public final DownloadActionHandler outer;
    public final DownloadFileBean bean;
    public final Context context;
    /**
     * Holds the commonFlag given to requestLoginAndDownload; ContinueDownloadRunnable uses it to
     * decide whether to open the game manager page.
     */
    public final boolean needLogin;
    public final String tip;
    public final String fromPage;
    public final String fromTitle;

    public SpeedGuardDispatcher(DownloadActionHandler handler, DownloadFileBean bean, Context context, boolean needLogin, String tip, String fromPage, String fromTitle) {
        this.outer = handler;
        this.bean = bean;
        this.context = context;
        this.needLogin = needLogin;
        this.tip = tip;
        this.fromPage = fromPage;
        this.fromTitle = fromTitle;
    }

    @Override
    public void onAlternate() {
        // A running VPN blocks the request only in the assist-tool or switch-game speed modes;
        // other running modes go on.
        if (VpnStarter.getInstance().isRunning()) {
            if (VpnStarter.getInstance().isAssistToolSpeed() || VpnStarter.getInstance().isSwitchGameSpeed()) {
                ToastUtils.getInstance().showShortImmediate("请先停止加速");
                return;
            }
        }
        outer.checkIcpAndRun(bean, new RealNameCheckRunnable(this));
    }
}
