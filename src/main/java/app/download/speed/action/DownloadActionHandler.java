/*
 * Turns taps on a game's download button into actions, and works out the status that button should
 * show. processDownloadClick refreshes the task through DownloadManager and then, by status, does
 * one of these: launches or speeds up an installed game, installs a saved package, pauses, or
 * starts a download. Starts go through requestLoginAndDownload, which hands a SpeedGuardDispatcher
 * to BoxApplication.dispatchOrDefer. The dispatcher's onAlternate runs the ICP, real-name and
 * oversea steps before ContinueDownloadRunnable downloads. forwardDownloadStatus compares the
 * installed and archived version codes of the listed package and of its real package name, then
 * reshapes the result for isVa games and market channels.
 */
package app.download.speed.action;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import app.common.listener.SimpleCallback;
import app.core.presenter.base.BaseDataPresenter;
import case_.try_.final_.dialog.InstallModeDialog;
import app.emoji.DialogManager;
import app.image.AppShareHelper;
import app.image.ApkManager;
import app.image.ChannelManager;
import app.image.SystemUtils;
import app.message.ConfigManager;
import app.message.FileCacheManager;
import app.message.NoDownloadGameStore;
import app.navigation.IntentNavigator;
import app.navigation.MainActivityNavigator;
import app.navigation.WebPageNavigator;
import app.net.request.callback.CallbackDispatcher;
import case_.try_.photo.NoopDownloadManager;
import app.pay.huawei.DownloadIcpHelper;
import app.prefs.CommonPreferences;
import app.request.user.BespeakRequest;
import app.core.manager.common.reserve.GameReserveManager;
import app.resource.copy.CapkInstaller;
import app.speed.launch.SpeedLauncher;
import app.speed.launch.VpnStarter;
import app.util.AppLogger;
import app.util.BaseUtils;
import app.util.ToastUtils;
import app.xapk.manager.GameAzqManager;
import main.MainFragment;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.application.DownloadApplication;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.network.download.DownloadFileBean;

import lifecycle.DefaultLifecycleListener;

import java.io.File;

// 下载按钮点击与下载状态刷新的统一入口
public class DownloadActionHandler extends BaseUtils {

    // 单例
    public static volatile DownloadActionHandler instance;

    // 专门用于存放实例化获取方法
    public static DownloadActionHandler getInstance() {

        // This is double-checked locking. The unlocked check skips the lock once the instance
        // exists, and the volatile field makes the fully built object visible to other threads.
        if (instance == null) {
            // 类锁
            synchronized (DownloadActionHandler.class) {
                // The check is repeated under the class lock so that two threads that both saw
                // null still create only one instance.
                if (instance == null) {
                    instance = new DownloadActionHandler();
                }
            }
        }
        return instance;
    }

    /**
     * 下载事件处理器，整合下载、更新、打开、安装等所有状态逻辑
     *
     * @param context       页面上下文
     * @param fileBean      下载任务实体
     * @param clickType     点击类型（64 为取消下载）
     * @param fromPage      页面路径
     * @param fromTitle     页面标题
     * @param fromLogin     是否以加速方式启动已安装的游戏
     * @param alternate     下载前是否打开游戏管理页
     * @param fromMarket    来源类型
     * @param speedType     加速模式
     */
    public void handleDownload(Context context, DownloadFileBean fileBean, int clickType, String fromPage, String fromTitle, boolean fromLogin, boolean alternate, int fromMarket, int speedType) {
        // Passes no missing-package callback. When the saved file is gone, redownloadIfMissing
        // therefore starts a new download through requestLoginAndDownload instead of calling back.
        dispatchDownloadClick(context, fileBean, clickType, null, fromPage, fromTitle, fromLogin, alternate, fromMarket, speedType);
    }

    /**
     * Static entry to the private installVirtualApp; the install runnable in openOrInstallFile
     * calls it with the enclosing handler.
     */
    public static void startVirtualInstall(DownloadActionHandler handler, DownloadFileBean fileBean) {
        handler.installVirtualApp(fileBean);
    }

    /**
     * Hands the download to another app. It sends an ACTION_VIEW intent aimed at the package and
     * URI configured in ConfigManager, with the event, source, file URL, file name and target
     * directory as extras.
     */
    public static void openDownloadDetail(Context context, DownloadFileBean fileBean) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // startActivity from a context that is not an Activity throws unless this flag is set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(ConfigManager.getInstance().getTargetPackage());
        intent.setData(Uri.parse(ConfigManager.getInstance().getTargetUri()));
        intent.putExtra("ex_event", ConfigManager.getInstance().getEventValue());
        intent.putExtra("ex_from", ConfigManager.getInstance().getFromValue());
        intent.putExtra("ex_source_app", context.getResources().getString(com.qq.e.R.string.app_name));
        intent.putExtra("ex_url", fileBean.url);
        // Only the last path element is sent; a savePath of /a/b/game.apk gives game.apk.
        intent.putExtra("ex_fname", new File(fileBean.savePath).getName());
        // This is the FileCacheManager directory, not the bean's own savePath.
        intent.putExtra("ex_path", FileCacheManager.getInstance().getWandoujiaDir().getAbsolutePath());
        context.startActivity(intent);
    }

    /**
     * 统一处理下载按钮点击所触发的逻辑
     *
     * @param context         页面上下文
     * @param fileBean        下载任务实体
     * @param clickType       点击类型（64 为取消下载）
     * @param listener        安装包缺失时的回调，可为空
     * @param allowOpen       是否允许打开已安装的游戏
     * @param fromPage        页面路径
     * @param fromTitle       页面标题
     * @param fromLogin       是否以加速方式启动已安装的游戏
     * @param alternate       下载前是否打开游戏管理页
     * @param fromMarket      来源类型
     * @param speedType       加速模式
     */
    private void processDownloadClick(final Context context, final DownloadFileBean fileBean,
                                      int clickType, SimpleCallback listener, boolean allowOpen,
                                      String fromPage, String fromTitle,
                                      boolean fromLogin, boolean alternate,
                                      int fromMarket, int speedType) {

        // A null bean or an empty URL does nothing, because the URL is the key for the cancel,
        // pause and download calls below.
        if (fileBean == null || TextUtils.isEmpty(fileBean.url)) {
            return;
        }

        final String url = fileBean.url;

        try {
            // When isVa is true, an installed game with an older version is opened instead of
            // updated on the general path below.
            final boolean isVa = fileBean.ext.versionType == 6 ? true : false;

            // 判断当前游戏是否禁止下载
            int status = 256;
            // A forbidden game gets status 256. The switch has no case for 256, so if the
            // refreshed task keeps 256 the tap falls to default and does nothing.
            if (!NoDownloadGameStore.getInstance().isNoDownload(fileBean.gameId)) {
                status = fileBean.status;
            }

            // The caller's bean is changed in place, so anyone holding it sees 256 for a forbidden
            // game.
            fileBean.status = status;

            // Cancel is checked before the refresh, so it applies whatever the status, forbidden
            // games included.
            if (64 == clickType) {
                AppLogger.logInfoTag("click >>>>>>  DOWNLOAD_CANCEL");
                DownloadApplication.cancelDownload(url);
                return;
            }

            // 取任务的最新状态
            final DownloadFileBean latest = DownloadManager.getInstance().refreshTask(fileBean);

            // Cases fall through as marked: 1 and 128 share the open or install logic with 129, 8
            // shares pause with 4, and 32 and 16 share resume with 130.
            switch (latest.status) {
                case 1:
                    AppLogger.logInfoTag("click >>>>>>  DOWNLOAD_IDE");
                    latest.status = 1;
                    // 继续向下执行
                case 128:
                    AppLogger.logInfoTag("click >>>>>>  DOWNLOAD_SUCCESS");
                    // 继续向下执行
                case 129:
                    AppLogger.logInfoTag("click >>>>>>  DOWNLOAD_OPEN");
                    // Both names start as the listed package; the branches below may swap in the
                    // real package name.
                    String openPackageName = latest.pkgName;
                    String speedPackageName = latest.pkgName;


                    // For an azq package, the real package is opened only if its installed version
                    // is at least the azq one. With azq at 10 and real at 12 the real package
                    // opens; with real at 8 the listed package stays.
                    if (latest.ext.isAzq()) {
                        int versionCode = 0;
                        if (!TextUtils.isEmpty(latest.ext.realPackageName)) {
                            int azqVersionCode = ApkManager.getInstance().getVersionCode(latest.pkgName);
                            versionCode = ApkManager.getInstance().getVersionCode(latest.ext.realPackageName);
                            if (azqVersionCode <= versionCode) {
                                openPackageName = latest.ext.realPackageName;
                            }
                        }
                        // Speed-up is offered only when the real package reports a non-zero
                        // version; otherwise the name is null and the launch below opens the app
                        // without speed-up.
                        speedPackageName = versionCode == 0 ? null : latest.ext.realPackageName;
                    } else if (!TextUtils.isEmpty(latest.ext.realPackageName)) {
                        // For other packages, the real name replaces both names only when
                        // ApkManager has it in its map.
                        if (ApkManager.getInstance().isInMap(latest.ext.realPackageName)) {
                            speedPackageName = latest.ext.realPackageName;
                            openPackageName = latest.ext.realPackageName;
                        }
                    }
                    // This lookup uses the chosen open name, and whether it is null decides the
                    // installed and not-installed branches below.
                    PackageInfo packageInfo = ApkManager.getInstance().getPackageInfo(openPackageName);
                    final String openPackage = openPackageName;
                    final String finalSpeedPackageName = speedPackageName;
                    // Deferred launch shared by several branches; it does nothing unless allowOpen
                    // is set. With fromLogin and a speed package it starts accelerated play;
                    // otherwise it launches openPackage.
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            if (allowOpen) {
                                if (fromLogin && !TextUtils.isEmpty(finalSpeedPackageName)) {
                                    GameSpeedCCBean ccBean = null;
                                    // VpnStarter's parsed config is reused only when the speed
                                    // package is already in its list. A null parse also falls back
                                    // to a config built from the task.
                                    if (VpnStarter.getInstance().getPackageNames().contains(finalSpeedPackageName)) {
                                        ccBean = VpnStarter.getInstance().parseSpeedGame();
                                    }
                                    if (ccBean == null) {
                                        ccBean = GameSpeedCCBean.buildGameSpeedCCBeanByDownloadFileBean(latest, finalSpeedPackageName);
                                    }
                                    // googleFrameFlag becomes true only when it equals 1.
                                    SpeedLauncher.startSpeedFull(context, ccBean, fromPage, fromTitle, fileBean.isFakeSpeed, fileBean.googleFrameFlag == 1, fileBean.speedSpecialTipFlag, fileBean.speedSpecialTip, fileBean.isUseLocalRegion, speedType);
                                } else {
                                    AppShareHelper.launchApp(context, openPackage);
                                }
                            }
                        }
                    };

                    if (packageInfo != null) {
                        // On a market channel, with any source except 2 or 3, an installed game is
                        // opened right away while updates are closed. With updates open it goes on
                        // to the version checks.
                        if (ChannelManager.checkMarketChannel() && (2 != fromMarket) && (3 != fromMarket)) {
                            if (!ChannelManager.isOpenUpdate()) {
                                runnable.run();
                                // This break leaves the switch and skips the version comparison.
                                break;
                            }
                        }
                        // Source 1 opens only on an exact version match. Any mismatch, older or
                        // newer, downloads if the task status is 1, or reinstalls from the saved
                        // file if it is 128. For status 129 a mismatch does nothing.
                        if (1 == fromMarket) {
                            if (packageInfo.versionCode == latest.getVersionCode()) {
                                runnable.run();
                            } else if (1 == latest.status) {
                                requestLoginAndDownload(context, alternate, latest, "", fromPage, fromTitle);
                            } else if (128 == latest.status) {
                                redownloadIfMissing(context, latest, listener, fromPage, fromTitle);
                            }
                        } else {
                            // Other sources update only when the installed version is lower. For
                            // example, installed 5 against latest 7 downloads for status 1, and
                            // otherwise marks the task 128 and reinstalls; installed 7 or higher
                            // marks it 129 and opens.
                            if (!isVa && packageInfo.versionCode < latest.getVersionCode()) {
                                if (1 == latest.status) {
                                    requestLoginAndDownload(context, alternate, latest, "", fromPage, fromTitle);
                                } else {
                                    latest.status = 128;
                                    redownloadIfMissing(context, latest, listener, fromPage, fromTitle);
                                }
                            } else {
                                latest.status = 129;
                                runnable.run();
                            }
                        }
                    } else {
                        // Not installed: a status-1 task downloads. Any other status is treated as
                        // downloaded and reinstalled from its file; a missing file goes to the
                        // callback or to a new download.
                        if (1 == latest.status) {
                            latest.status = 1;
                            requestLoginAndDownload(context, alternate, latest, "", fromPage, fromTitle);
                        } else {
                            latest.status = 128;
                            redownloadIfMissing(context, latest, listener, fromPage, fromTitle);
                        }
                    }
                    break;
                case 8:
                    AppLogger.logInfoTag("click >>>>>>  DOWNLOAD_TODO");
                    // 继续向下执行
                case 4:
                    AppLogger.logInfoTag("click >>>>>>  DOWNLOAD_ING");

                    // Both 8 and 4 pause the task by its URL.
                    DownloadApplication.pauseDownload(url);
                    break;
                case 32:
                    AppLogger.logInfoTag("click >>>>>>  TYPE_DOWN_FAIL");
                    // 继续向下执行
                case 16:
                    AppLogger.logInfoTag("click >>>>>>  DOWNLOAD_PAUSE");
                    // 继续向下执行
                case 130:
                    AppLogger.logInfoTag("click >>>>>>  DOWNLOAD_UPDATE");
                    // Any notice on the bean is shown as a toast first. Then 32, 16 and 130 all
                    // restart the download through requestLoginAndDownload with an empty tip.
                    if (!TextUtils.isEmpty(fileBean.notice)) {
                        ToastUtils.getInstance().showShortImmediate(fileBean.notice);
                    }
                    requestLoginAndDownload(context, alternate, latest, "", fromPage, fromTitle);
                    break;
                case 257:
                    // Status 257 opens the plugin page after the ICP check, except in speed mode
                    // 1, where the tap is ignored.
                    if (speedType != 1) {
                        DownloadIcpHelper.getInstance().checkIcpState(latest, new DefaultLifecycleListener() {
                            @Override
                            public void onStart() {
                                IntentNavigator.openPluginPage(context, false, "", String.valueOf(latest.gameId), false, false, latest.commentTop);
                            }
                        });
                    }
                    break;
                case 512:
                    ToastUtils.getInstance().showShortResIdImmediate(R.string.vq);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any exception, such as a null ext on the bean, is printed and dropped, so the tap
            // has no visible result.
            e.printStackTrace();
        }
    }

    public void dispatchDownloadClick(Context context, DownloadFileBean fileBean, int clickType,
                                      final SimpleCallback listener, String fromPage, String fromTitle,
                                      boolean fromLogin, boolean alternate, int fromMarket, int speedType) {
        // This public entry always passes allowOpen true, so the launch runnable in
        // processDownloadClick can open games.
        processDownloadClick(context, fileBean, clickType, listener, true, fromPage, fromTitle, fromLogin, alternate, fromMarket, speedType);
    }

    /**
     * 刷新文件下载状态并通过回调返回
     *
     * @param fileBean    原始文件信息
     * @param type        来源类型
     * @param listener    回调
     */
    public static void updateDownloadStatus(DownloadFileBean fileBean, int type, DownloadListener listener) {
        forwardDownloadStatus(fileBean, type, listener);
    }

    /**
     * Reports the display status through listener.onStatusUpdate. If the refreshed status is not
     * one of the switch's listed values, it returns with no report. The type value selects the
     * version and channel rules below.
     */
    public static void forwardDownloadStatus(DownloadFileBean fileBean, int type, DownloadListener listener) {
        try {
            // The ICP state is saved before refreshTask and written back after it, so the
            // refreshed task keeps the state the caller passed in.
            final int oldIcpStatus = fileBean.ext.icpLwbaState;

            DownloadFileBean latest = DownloadManager.getInstance().refreshTask(fileBean);
            latest.ext.icpLwbaState = oldIcpStatus;

            final boolean isVA = (fileBean.ext.versionType == 6) ? Boolean.TRUE : Boolean.FALSE;

            // 判断当前游戏是否禁止下载
            boolean noDownload = NoDownloadGameStore.getInstance().isNoDownload(fileBean.gameId);
            // A forbidden game's 256 is not reported at once; it goes through the version checks
            // below the same way 128 does.
            int status = 256;
            if (!noDownload) {
                status = latest.status;
            }
            latest.status = status;

            // Statuses 4, 8, 16 and 32 are reported as they are, after the ICP status is applied,
            // with no version checks. 1 and 128 to 130 and 256 to 257 go on to the version logic.
            switch (status) {
                case 1:
                    latest.status = 1;
                    break;
                case 4:
                    listener.onStatusUpdate(DownloadIcpHelper.getInstance().applyIcpStatus(latest));
                    return;
                case 8:
                    listener.onStatusUpdate(DownloadIcpHelper.getInstance().applyIcpStatus(latest));
                    return;
                case 16:
                case 32:
                    listener.onStatusUpdate(DownloadIcpHelper.getInstance().applyIcpStatus(latest));
                    return;
                case 128:
                case 129:
                case 130:
                case 256:
                case 257:
                    break;
                default:
                    return;
            }

            // These are the installed code of the listed package and the code of its saved
            // archive, found by package name and versionName.
            int version = ApkManager.getInstance().getVersionCode(fileBean.pkgName);
            String filePath = FileCacheManager.getInstance().getApkFilePath(fileBean.pkgName, fileBean.versionName);
            int fileVersion = ApkManager.getInstance().getArchiveVersionCode(filePath);

            int aliasVersion = 0;
            int aliasFileVersion = 0;

            // 同时取真实包名的已安装版本与安装包版本
            if (!TextUtils.isEmpty(latest.ext.realPackageName)) {
                aliasVersion = ApkManager.getInstance().getVersionCode(latest.ext.realPackageName);
                String aliasPath = FileCacheManager.getInstance().getApkFilePath(latest.ext.realPackageName, fileBean.versionName);
                aliasFileVersion = ApkManager.getInstance().getArchiveVersionCode(aliasPath);
            }

            // The larger value of each pair is used, so either package being installed or saved
            // counts. For example, listed installed 0 and real installed 9 give maxVersion 9.
            int maxVersion = aliasVersion > version ? aliasVersion : version;
            int maxFileVersion = aliasFileVersion > fileVersion ? aliasFileVersion : fileVersion;

            // Type 1: with a saved archive, an installed version equal to it means open (129),
            // anything else means install (128). Without an archive, an installed version equal to
            // the bean's means open, otherwise download (1). For example, archive 7 and installed
            // 5 give 128.
            if (1 == type) {
                AppLogger.logInfo("fileBean", fileBean);

                if (maxFileVersion > 0) {
                    if (maxFileVersion == maxVersion) {
                        latest.status = 129;
                    } else {
                        latest.status = 128;
                    }
                } else {
                    if (fileBean.getVersionCode() == maxVersion) {
                        latest.status = 129;
                    } else {
                        latest.status = 1;
                    }
                }
            } else {
                // Other types: an archive newer than the installed version means install (128) if
                // it reaches the bean's version. Otherwise it means update (130), but only when
                // something is installed and downloads are allowed. For example, installed 5,
                // archive 6 and bean 7 give 130.
                if (maxFileVersion > maxVersion) {
                    if (maxFileVersion >= fileBean.getVersionCode()) {
                        latest.status = 128;
                    } else {
                        if (maxVersion > 0 && !noDownload) {
                            latest.status = 130;
                        }
                    }
                } else {
                    // No newer archive: an installed version at or above the task's means open
                    // (129), and a lower non-zero one means update (130). If nothing is installed,
                    // the status from the switch stays, for example 1 or 256.
                    if (maxVersion >= latest.getVersionCode()) {
                        latest.status = 129;
                    } else {
                        // 如果当前应用已安装
                        // 并且版本号小于存储版本号的
                        if (maxVersion > 0 && !noDownload) {
                            latest.status = 130;
                        }
                    }
                }
            }

            // For isVa games outside type 3, 128 is kept, 129 and 130 both become 129, and every
            // other status becomes 257.
            if (isVA && 3 != type) {
                if (latest.status == 128) {
                    latest.status = 128;
                } else if (latest.status != 129 && latest.status != 130) {
                    latest.status = 257;
                } else {
                    latest.status = 129;
                }
            }

            // 渠道包：按进入时的状态屏蔽下载，开放更新时保留更新状态
            if (ChannelManager.checkMarketChannel() && 2 != type && 3 != type) {
                // channelStatus keeps the value from before these rewrites, and each check reads
                // that value. 1 and 256 become 512; 128 opens if installed and is otherwise 512;
                // 130 opens. For example, 130 shows 129 while updates are closed and stays 130
                // while they are open.
                int channelStatus = latest.status;
                if (1 == channelStatus || 256 == channelStatus) {
                    latest.status = 512;
                }

                if (128 == channelStatus) {
                    if (maxVersion > 0) {
                        latest.status = 129;
                    } else {
                        latest.status = 512;
                    }
                }

                if (130 == channelStatus) {
                    latest.status = 129;
                }

                if (ChannelManager.isOpenUpdate()) {
                    if (128 == channelStatus) {
                        latest.status = 128;
                    }

                    if (130 == channelStatus) {
                        latest.status = 130;
                    }
                }
            }

            // Reports go through applyIcpStatus, the same call used by the early returns and the
            // catch.
            listener.onStatusUpdate(DownloadIcpHelper.getInstance().applyIcpStatus(latest));
        } catch (Exception e) {
            // On any exception, the input bean with its ICP status applied is reported instead, so
            // the caller still receives an onStatusUpdate.
            if (listener != null) {
                listener.onStatusUpdate(DownloadIcpHelper.getInstance().applyIcpStatus(fileBean));
            }
        }
    }

    /**
     * Installs only when openDetail is true and the package is missing or installed below the
     * task's version. Installed 7 against task 7 returns at once.
     */
    public void installIfNotInstalled(DownloadFileBean fileBean, boolean openDetail) {
        PackageInfo packageInfo = ApkManager.getInstance().getPackageInfo(fileBean.pkgName);

        if (packageInfo != null && packageInfo.versionCode >= fileBean.getVersionCode()) {
            return;
        }

        if (openDetail) {
            openOrInstallFile(fileBean);
        }
    }

    /**
     * 以默认点击类型调用通用下载入口
     *
     * @param context     页面上下文
     * @param fileBean    下载任务实体
     */
    public void handleDownloadQuick(Context context, DownloadFileBean fileBean, String fromPage, String fromTitle, boolean alternate, boolean fromLogin, int fromMarket, int speedType) {
        // -1 is not the cancel value 64, so the refreshed task status decides the action.
        int clickType = -1;
        handleDownload(context, fileBean, clickType, fromPage, fromTitle, fromLogin, alternate, fromMarket, speedType);
    }

    /**
     * Reports the event, then sends a reservation request for versionId. On success the game id is
     * recorded in GameReserveManager and a toast is shown; on failure the server's message is
     * shown as a toast.
     */
    public void requestReturn(final Context context, final String gameId, String versionId, String eventId, String eventValue) {
        BaseDataPresenter.reportEvent(eventId, eventValue);
        BespeakRequest ret = new BespeakRequest();
        ret.setVersionId(versionId);
        ret.attach(context);
        ret.setListener(new CallbackDispatcher<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> bean) {
                super.onSuccess(bean);
                GameReserveManager.getInstance().reserveGame(gameId);
                ToastUtils.getInstance().showLongResIdImmediate(R.string.Vp);
            }

            @Override
            public void onFailure(EntityResponseBean<String> bean) {
                super.onFailure(bean);
                ToastUtils.getInstance().showLongImmediate(bean.msg);
            }
        });
        ret.execute();
    }

    /**
     * installVirtualApp uses this to pass which install path was chosen. True gives the toast, the
     * downloaded notice and the accelerate tab; false calls checkAndDownload.
     */
    public interface ResultCallback {
        void onResult(boolean success);
    }

    /**
     * The runnable runs only if DownloadIcpHelper calls onStart for the bean's ICP state and game
     * id. openOrInstallFile, redownloadIfMissing and SpeedGuardDispatcher all gate their work
     * through this.
     */
    public void checkIcpAndRun(DownloadFileBean fileBean, Runnable runnable) {
        DownloadIcpHelper.getInstance().requestDownloadLink(fileBean.ext.icpLwbaState, fileBean.gameId, new DefaultLifecycleListener() {
            @Override
            public void onStart() {
                runnable.run();
            }
        });
    }

    /**
     * 校验通过后安装本地安装包。
     *
     * @param fileBean 下载任务实体
     */
    public void openOrInstallFile(DownloadFileBean fileBean) {
        checkIcpAndRun(fileBean, new Runnable() {

            @Override
            public void run() {
                // When both system checks are true, the install stops at a dialog unless
                // CommonPreferences reports enabled.
                if (SystemUtils.isPureModeOn(BoxApplication.instance.getActivity()) && SystemUtils.isLegacyHarmonyVersion()) {
                    if (!CommonPreferences.getInstance().isEnabled()) {
                        DialogManager.getInstance().showDefaultDialog(BoxApplication.instance.getActivity());
                        return;
                    }
                }

                String filePath = fileBean.savePath;
                // An .apk goes to GameAzqManager if it finds game files for the path, and
                // otherwise to the install-mode choice in installVirtualApp. Other files install
                // only if CapkInstaller recognises them; anything else is ignored.
                if (filePath.endsWith(".apk")) {
                    if (GameAzqManager.getInstance().hasGameFiles(filePath)) {
                        GameAzqManager.getInstance().install(BoxApplication.instance, fileBean.pkgName, filePath,
                                FileCacheManager.getInstance().getApkDirPath());
                    } else {
                        DownloadActionHandler.startVirtualInstall(DownloadActionHandler.this, fileBean);
                    }
                } else if (CapkInstaller.getInstance().isCapkFile(filePath)) {
                    CapkInstaller.getInstance().install(BoxApplication.instance, fileBean.pkgName, filePath,
                            FileCacheManager.getInstance().getApkDirPath(), false);
                }
            }
        });
    }

    /**
     * isInstallVA takes the first path straight away. isSupportVa lets the user pick, where mode 1
     * selects the first path. Otherwise checkAndDownload is used.
     */
    private void installVirtualApp(final DownloadFileBean fileBean) {
        // 安装方式的选择结果回调
        final ResultCallback onDone = new ResultCallback() {
            @Override
            public void onResult(boolean virtualEnabled) {
                // The chosen path shows a toast with the apk name, marks the bean downloaded in
                // NoopDownloadManager and opens the main page on the accelerate tab.
                if (virtualEnabled) {
                    ToastUtils.getInstance().showShortImmediate(
                            BoxApplication.instance.getResources().getString(R.string.Co, fileBean.apkName)
                    );
                    NoopDownloadManager.getInstance().onDownloaded(fileBean);
                    MainActivityNavigator.openMainForAccelerate(BoxApplication.instance.getActivity(), MainFragment.tabAccelerate);
                } else {
                    BoxApplication.instance.checkAndDownload(fileBean);
                }
            }
        };

        if (fileBean.ext.isInstallVA()) {
            onDone.onResult(true);
        } else if (fileBean.ext.isSupportVa()) {
            DialogManager.getInstance().showListDialog(BoxApplication.instance.getActivity(), new InstallModeDialog.ModeSelectListener() {
                @Override
                public void onModeSelected(int modeType) {
                    // Any mode other than 1 goes to checkAndDownload.
                    if (1 == modeType) {
                        onDone.onResult(true);
                    } else {
                        onDone.onResult(false);
                    }
                }
            });
        } else {
            onDone.onResult(false);
        }
    }

    /**
     * Packs everything the later steps need into a SpeedGuardDispatcher and passes it to
     * dispatchOrDefer along with the bean's mIsNeedLogin. commonFlag becomes the dispatcher's
     * needLogin, which decides whether the game manager page opens. virtualTip reaches
     * downloadWithPermission as the tip.
     */
    public void requestLoginAndDownload(final Context context, final boolean commonFlag, final DownloadFileBean fileBean, final String virtualTip, final String fromPage, final String fromTitle) {
        BoxApplication.instance.dispatchOrDefer(new SpeedGuardDispatcher(this, fileBean, context, commonFlag, virtualTip, fromPage, fromTitle), Boolean.FALSE, "", fileBean.mIsNeedLogin);
    }

    private void redownloadIfMissing(final Context context, final DownloadFileBean fileBean, final SimpleCallback callback, String fromPage, String fromTitle) {
        checkIcpAndRun(fileBean, new Runnable() {

            @Override
            public void run() {
                // After the ICP check, a saved file that still exists is installed instead of
                // downloaded again.
                if (new File(fileBean.savePath).exists()) {
                    openOrInstallFile(fileBean);
                } else {
                    if (callback != null) {
                        // When a callback is given, no download is started here.
                        callback.onDone();
                    } else {
                        // Without a callback, a new download starts with commonFlag false and a
                        // tip string, so the game manager page is not opened.
                        requestLoginAndDownload(context, false, fileBean, BoxApplication.instance.getResources().getString(R.string.Hp), fromPage, fromTitle);
                    }
                }
            }
        });
    }

    public void startDownloadClick(Context context, DownloadFileBean fileBean, String fromPage, String fromTitle, boolean alternate, int speedType) {
        // Uses click type -1 and source 0. Source 0 follows the general version rules and, unlike
        // 2 and 3, is subject to the market-channel gate.
        handleDownload(context, fileBean, -1, fromPage, fromTitle, alternate, true, 0, speedType);
    }

    /**
     * Opens the game manager home page only when alternate is true, and does nothing otherwise.
     */
    public void showFloatWindowIfNeeded(Context context, boolean alternate) {
        if (alternate) {
            WebPageNavigator.openGameManagerHome(context);
        }
    }

    /**
     * Starts the package's launcher activity with a VIEW intent carrying the download's URL and
     * file details. If there is no launch intent or it cannot be resolved, the exception inside
     * the try leaves entryActivity null and a failure toast is shown.
     */
    public static void launchInstalledApp(Context context, String packageName, DownloadFileBean downloadBean) {
        String entryActivity = null;
        Intent intent = new Intent();
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            // getLaunchIntentForPackage returns null for a package with no launcher activity. The
            // next line then throws, and the catch handles it.
            Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
            ComponentName entry = launchIntent.resolveActivity(pm);
            entryActivity = entry.getClassName();
        } catch (Exception e) {
            entryActivity = null;
        }
        if (entryActivity != null) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(downloadBean.url));

            intent.putExtra("ex_from", "cc");
            intent.putExtra("ex_source_app", context.getResources().getString(com.qq.e.R.string.app_name));
            intent.putExtra("ex_url", downloadBean.url);
            intent.putExtra("ex_fname", new File(downloadBean.savePath).getName());
            // Unlike openDownloadDetail, this sends the full savePath rather than a directory.
            intent.putExtra("ex_path", downloadBean.savePath);


            // setClassName makes the intent explicit, so it goes to this one activity and not
            // through intent filters matching the URL.
            intent.setClassName(packageName, entryActivity);
            context.startActivity(intent);
        } else {
            ToastUtils.getInstance().showShortImmediate("跳转失败！！！");
        }
    }
}
