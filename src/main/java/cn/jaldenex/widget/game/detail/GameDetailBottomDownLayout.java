/*
 * The bottom download bar of a game detail page, coordinating the main download button, kuaKeBtn
 * and vaBtn. bindGameInfo wires the main button to the game, refreshes its download task and
 * passes the result to updateDownloadStatus. Download and speed-list callbacks route through
 * onStatusUpdate, which records whether the status is 1 (downloading) and recomputes the buttons
 * in updateButtonVisibility. The view registers with GameSpeedItemNotifier in onFinishInflate, and
 * release unregisters it along with the main button's listener. The buttons are looked up at
 * inflation and dereferenced by the binding methods, so inflation must come first.
 */
package cn.jaldenex.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.util.AppLogger;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameBrowserGameInfoBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

import case_.try_.photo.NoopDownloadManager;
import app.view.game.detail.GameDetailActionView;
import app.image.ApkManager;
import app.image.ChannelManager;
import app.speed.launch.GameSpeedItemNotifier;
import app.pay.huawei.UserManager;
import app.download.speed.action.DownloadListener;
import app.download.speed.action.DownloadManager;
import speed.SpeedListListener;

import java.util.List;

public class GameDetailBottomDownLayout extends LinearLayout implements DownloadListener, SpeedListListener {

    public static final String TAG = "GameDetailBottomDownLay";

    /**
     * Set only by setBrowserGameInfo. It is one of the gates for showing kuaKeBtn.
     */
    public boolean kuaKeEnabled = false;
    /**
     * Taken from the bean in bindGameInfo and updated by onSpeedItem for this package.
     */
    public boolean isSpeedGame = false;
    /**
     * True only when the last known download status is 1. It gates showing vaBtn for an installed
     * package.
     */
    public boolean isDownloading = false;
    /**
     * Compared case-insensitively with speed item notifications to filter out other games.
     */
    public String currentPackageName = "";
    // 下载按钮
    public GameDetailDownLeftBtn leftBtn = null;
    public GameDetailKuaKeBtn kuaKeBtn = null;
    public GameDetailVaBtn vaBtn = null;
    // 游戏详情信息
    public GameInfoAndTagBean gameInfoBean = null;
    // download
    public DownloadFileBean downloadFileBean = null;

    public GameDetailBottomDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Registering here keeps this instance in the notifier's listeners until release is called.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // 下载按钮
        leftBtn = findViewById(R.id.ef);
        // 快刻
        kuaKeBtn = findViewById(R.id.Uf);
        vaBtn = findViewById(R.id.Yf);
        GameSpeedItemNotifier.getInstance().addListener(this);
    }

    /**
     * 设置游戏详情信息
     */
    public void bindGameInfo(GameInfoAndTagBean gameInfoAndTagBean, boolean isHostGameDetail) {
        // Marks fake-speed games by setting fakeSpeedFlag to 2 on the game before anything else
        // reads the bean.
        if (gameInfoAndTagBean.isFakeSpeed()) {
            gameInfoAndTagBean.game.fakeSpeedFlag = 2;
        }
        gameInfoBean = gameInfoAndTagBean;
        currentPackageName = gameInfoAndTagBean.game.packageName;
        isSpeedGame = gameInfoAndTagBean.isSpeed();
        // Whenever the main button performs its action, vaBtn is hidden.
        leftBtn.bindGame(gameInfoAndTagBean.getGameInfo(), isHostGameDetail, 1, isSpeedGame, this, new GameDownloadHorizontalIBtn.ActionListener() {
            @Override
            public void onAction() {
                vaBtn.setVisibility(GONE);
            }
        });
        // 绑定埋点
        leftBtn.setStatTags("game_detail", "游戏详情");
        kuaKeBtn.setPendingGameInfo(gameInfoAndTagBean.getGameInfo());
        // The refreshed task becomes the stored download state. onSpeedItem later reuses it when
        // it recomputes the buttons.
        downloadFileBean = DownloadManager.getInstance().refreshTask(leftBtn.getDownloadInfo());
        updateDownloadStatus(downloadFileBean);
    }

    /**
     * 更新下载状态
     */
    public void updateDownloadStatus(DownloadFileBean downloadFileBean) {
        // 下载中
        isDownloading = downloadFileBean.status == 1;
        // 更新按钮的显示问题
        updateButtonVisibility();
    }

    public void setLeftBtnCallback(GameDetailActionView detailActionView) {
        leftBtn.setDetailActionView(detailActionView);
    }

    /**
     * 设置快客游戏数据实体
     */
    public void setBrowserGameInfo(GameBrowserGameInfoBean gameInfoBean) {
        kuaKeEnabled = true;
        kuaKeBtn.setBrowserGameInfo(gameInfoBean);
        updateButtonVisibility();
    }


    /**
     * The prepare, start, progress, pause and error callbacks only log. Complete and cancel go
     * through onStatusUpdate to change state.
     */
    @Override
    public void onPrepare(DownloadFileBean downloadFileBean) {
        AppLogger.logError(TAG, "------onDownloadWait-----");
    }

    @Override
    public void onDownloadStart(DownloadFileBean downloadFileBean) {
        AppLogger.logError(TAG, "------onDownloadStart-----");
    }

    @Override
    public void onProgress(DownloadFileBean downloadFileBean) {
        AppLogger.logError(TAG, "------onDownloadProgress-----" + downloadFileBean.ext.installWay);
    }

    @Override
    public void onComplete(DownloadFileBean downloadFileBean) {
        AppLogger.logError(TAG, "------onDownloadEnd-----");
        onStatusUpdate(downloadFileBean);
    }

    @Override
    public void onDownloadPause(DownloadFileBean downloadFileBean) {
        AppLogger.logError(TAG, "------onDownloadPaused-----");
    }

    /**
     * The common refresh path: it forces the main button visible, stores the latest task and
     * recomputes the downloading flag and button visibility.
     */
    @Override
    public void onStatusUpdate(DownloadFileBean downloadFileBean) {
        AppLogger.logError(TAG, "------onDownloadIde-----");
        leftBtn.setVisibility(VISIBLE);
        this.downloadFileBean = downloadFileBean;
        // 更新下载状态
        updateDownloadStatus(downloadFileBean);
    }

    @Override
    public void onError(DownloadFileBean downloadFileBean) {
        AppLogger.logError(TAG, "------onDownloadFailed-----");
    }

    @Override
    public void onDownloadCancel(DownloadFileBean downloadFileBean) {
        AppLogger.logError(TAG, "------onDownloadCanceled-----");
        onStatusUpdate(downloadFileBean);
    }

    /**
     * Only notifications for the current package matter. A non-null speedGame marks it as a speed
     * game, and the stored download state is replayed to refresh the buttons.
     */
    @Override
    public void onSpeedItem(GameSpeedItemBean gameSpeedItemBean) {
        AppLogger.logError(TAG, "------onAddItem-----");
        if (gameSpeedItemBean.packageName.equalsIgnoreCase(currentPackageName)) {
            isSpeedGame = gameSpeedItemBean.speedGame != null;
            leftBtn.setUnusedFlag(isSpeedGame);
            onStatusUpdate(downloadFileBean);
        }
    }

    @Override
    public void onSpeedList(String packageName, List<GameSpeedItemBean> list) {
        AppLogger.logError(TAG, "------onCheckSpeedGame-----");
    }

    public void release() {
        if (leftBtn != null) {
            leftBtn.unregisterListener();
        }
        GameSpeedItemNotifier.getInstance().removeListener(this);
    }

    /**
     * 更新按钮显示
     */
    public void updateButtonVisibility() {
        // Does nothing until bindGameInfo has supplied a game.
        if (gameInfoBean == null) {
            return;
        }
        boolean isH5Channel = ChannelManager.checkMarketChannel();
        boolean isInApkMap = ApkManager.getInstance().isInMap(gameInfoBean.game.realPackageName);
        UserManager.getInstance().isVipNow();
        boolean isReserve = gameInfoBean.game.versionInfo.isReserve();
        int downType = 0;
        // A fileType of 2 sets downType to 1, which blocks both extra buttons.
        if (gameInfoBean.game.versionInfo.fileType == 2) {
            downType = 1;
        }
        boolean dropDownload = gameInfoBean.game.versionInfo.isNoSupportDownload();
        // The branch depends on whether NoopDownloadManager reports the package as installed. When
        // it is not installed, kuaKeBtn is only ever shown here, never hidden.
        boolean installedNoop = NoopDownloadManager.getInstance().isInstalled(gameInfoBean.game.realPackageName);
        // 已安装时处理va按钮，否则处理快客按钮
        if (installedNoop) {
            // Example: installed, status 1, not a market channel, not in the APK map, not
            // reserved, fileType not 2, and download supported gives a visible vaBtn and a
            // force-highlighted main button. Any failed gate hides vaBtn.
            if (isDownloading && !isH5Channel && !isInApkMap && !isReserve && downType == 0 && !dropDownload) {
                vaBtn.setVisibility(View.VISIBLE);
                leftBtn.setForceHighlight(true);
            } else {
                vaBtn.setVisibility(View.GONE);
            }
        } else {
            if (kuaKeEnabled && !isH5Channel && !isInApkMap && !isReserve && downType == 0 && !dropDownload) {
                kuaKeBtn.setVisibility(View.VISIBLE);
                leftBtn.setHighlighted(true);
            }
        }
    }

    /**
     * Forwards the flag to the main button's handleClickWithCheck.
     */
    public void setLeftBtnEnabled(boolean isEnabled) {
        leftBtn.handleClickWithCheck(isEnabled);
    }
}
