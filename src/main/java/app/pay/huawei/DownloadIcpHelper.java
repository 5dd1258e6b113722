/*
 * Holds the download-limit config, loaded through FileStore from a JSON cache file in its data
 * field, and uses it to decide how each game download may proceed. dispatchIcpState is the single
 * decision point: a per-item lwba state plus the config's calculated level pick one of three
 * LifecycleListener callbacks. requestDownloadLink, applyIcpStatus, applyIcpStatusResource and
 * checkIcpState each supply listeners for that switch. On the onStop path, requestDownloadLink
 * fetches a link, stores it in downloadLink and opens a screen. startPendingDownload later
 * consumes that stored link once to show the download dialog.
 */
package app.pay.huawei;

import android.app.Activity;
import android.content.DialogInterface;

import app.dialog.BaseDialog;
import app.dialog.GameDownloadDialog;
import app.emoji.DialogManager;
import app.emoji.GameUpdateManager;
import app.image.AppShareHelper;
import app.message.ConfigManager;
import app.navigation.WebPageNavigator;
import app.net.request.callback.CallbackDispatcher;
import app.util.AppLogger;
import app.util.ToastUtils;
import app.view.ripple.JsonUtils;

import lifecycle.DefaultLifecycleListener;
import lifecycle.LifecycleListener;
import case_.try_.static_.download.ResourceFileBean;
import case_.try_.static_.goto_.settings.GameDownloadLinkRequest;
import case_.try_.public_.storage.FileStore;

import cn.jaldenex.R;
import cn.jaldenex.app.DownloadThreePartActivity;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.settings.GameDownloadLinkDto;
import cn.jaldenex.bean.settings.UserDownloadGameIcpConfig;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.network.download.DownloadFileBean;

public class DownloadIcpHelper extends FileStore<UserDownloadGameIcpConfig, Object> {

    public static volatile DownloadIcpHelper instance;

    /**
     * Set only by a successful link request and cleared by startPendingDownload or a new request,
     * so at most one pending link is held.
     */
    public GameDownloadLinkDto downloadLink;

    @Override
    public String getFileName() {
        return "cache/DownloadLimitHelper.json";
    }

    @Override
    public void onLoaded() {
        // Before the first config is saved there is no file: start from an empty config, which
        // the request headers read at once.
        if (data == null) {
            data = new UserDownloadGameIcpConfig();
        }
    }

    /**
     * data is non-null only after onLoaded or setIcpConfig has run, so calling this earlier
     * throws.
     */
    public boolean isStrictMode() {
        return data.isStrictMode();
    }

    /**
     * A null argument keeps the current config and only saves it again.
     */
    public void setIcpConfig(UserDownloadGameIcpConfig icpConfig) {
        if (icpConfig != null) {
            this.data = icpConfig;
            // A config whose original level is 0 replaces data but returns before logging, the
            // update check and the save, so it is kept in memory only.
            if ((data).oriIcpConfigLevel == 0) {
                return;
            }
            // When checkContains holds, the original level becomes the calculated level that
            // dispatchIcpState switches on; otherwise the incoming calculated level is kept.
            if (icpConfig.checkContains()) {
                data.calculationUserIcpConfigLevel = data.oriIcpConfigLevel;
            }
            AppLogger.logInfo("setUserDownloadGameIcpConfig",
                    JsonUtils.getParser().toJsonString(data));
            GameUpdateManager.getInstance().startUpdateCheck(BoxApplication.instance);
        }
        saveAsync();
    }

    /**
     * Shows the stored link in a dialog hosted by the given activity; with no link, a
     * DownloadThreePartActivity host is finished so an empty screen does not stay open.
     */
    public void startPendingDownload(Activity activity) {
        if (downloadLink != null) {
            showDownloadDialog(activity, downloadLink);
        } else if (activity instanceof DownloadThreePartActivity) {
            activity.finish();
        }
        // Cleared in every case so the same link is never shown twice.
        downloadLink = null;
    }

    /**
     * Adapts the caller's listener: onStart is forwarded unchanged, onStop fetches a download link
     * for gameId, and onResume only shows a toast.
     */
    public void requestDownloadLink(int lwbaState, final String gameId, final LifecycleListener downloadLifecycle) {
        dispatchIcpState(lwbaState, new LifecycleListener() {
            @Override
            public void onStart() {
                downloadLifecycle.onStart();
            }

            @Override
            public void onStop() {
                // The old link is dropped before the request so a failed request leaves nothing
                // for startPendingDownload to show.
                downloadLink = null;
                final GameDownloadLinkRequest request = new GameDownloadLinkRequest();
                request.setGameId(gameId).setListener(new CallbackDispatcher<GameDownloadLinkDto>() {
                    @Override
                    public void onSuccess(EntityResponseBean<GameDownloadLinkDto> response) {
                        final GameDownloadLinkDto downloadLinkDto = response.data;
                        // The link is stored before navigating so the opened screen can pick it up
                        // through startPendingDownload; the base config's jump2DownloadManager
                        // flag chooses between the game manager page and
                        // DownloadThreePartActivity.
                        downloadLink = downloadLinkDto;
                        if (ConfigManager.getInstance().getBaseConfig().jump2DownloadManager) {
                            WebPageNavigator.openGameManagerHome(LibApplication.instance);
                        } else {
                            DownloadThreePartActivity.start(LibApplication.instance);
                        }
                    }

                    @Override
                    public void onFailure(EntityResponseBean<GameDownloadLinkDto> response) {
                        ToastUtils.getInstance().showShortImmediate(response.msg);
                    }
                }).execute();
            }

            @Override
            public void onResume() {
                ToastUtils.getInstance().showShortResIdImmediate(R.string.ok);
            }
        });
    }

    /**
     * Only the seven listed status values are re-evaluated; any other status is returned
     * untouched. The bean is changed in place and the same object is returned. The anonymous
     * listener overrides only onStop and onResume, which set the status to 1 or 257.
     */
    public DownloadFileBean applyIcpStatus(final DownloadFileBean downloadFileBean) {
        if (downloadFileBean.status == 1
                || downloadFileBean.status == 4
                || downloadFileBean.status == 8
                || downloadFileBean.status == 16
                || downloadFileBean.status == 32
                || downloadFileBean.status == 128
                || downloadFileBean.status == 130) {
            dispatchIcpState(downloadFileBean.ext.icpLwbaState, new DefaultLifecycleListener() {
                @Override
                public void onStop() {
                    downloadFileBean.status = 1;
                }

                @Override
                public void onResume() {
                    downloadFileBean.status = 257;
                }
            });
        }
        return downloadFileBean;
    }

    /**
     * Same rule as applyIcpStatus, applied to a resource bean, whose state is read from
     * resourceExtBean.
     */
    public ResourceFileBean applyIcpStatusResource(final ResourceFileBean downloadFileBean) {
        if (downloadFileBean.status == 1
                || downloadFileBean.status == 4
                || downloadFileBean.status == 8
                || downloadFileBean.status == 16
                || downloadFileBean.status == 32
                || downloadFileBean.status == 128
                || downloadFileBean.status == 130) {
            dispatchIcpState(downloadFileBean.resourceExtBean.icpLwbaState, new DefaultLifecycleListener() {
                @Override
                public void onStop() {
                    downloadFileBean.status = 1;
                }

                @Override
                public void onResume() {
                    downloadFileBean.status = 257;
                }
            });
        }
        return downloadFileBean;
    }

    /**
     * The onStart path and the level-1 onStop path both call the caller's onStart; onResume is
     * left to DefaultLifecycleListener.
     */
    public void checkIcpState(DownloadFileBean downloadFileBean, final LifecycleListener downloadLifecycle) {
        dispatchIcpState(downloadFileBean.ext.icpLwbaState, new DefaultLifecycleListener() {
            @Override
            public void onStart() {
                downloadLifecycle.onStart();
            }

            @Override
            public void onStop() {
                downloadLifecycle.onStart();
            }
        });
    }

    /**
     * Picks exactly one callback. A non-null item state other than 1 always leads to onStart,
     * whatever the level. Otherwise the calculated level decides: 2 gives onResume, 1 gives
     * onStop, anything else gives onStart. Example: a null state with level 1 leads to onStop.
     */
    public void dispatchIcpState(Integer icpLwbaState, LifecycleListener downloadLifecycle) {
        if (icpLwbaState != null && icpLwbaState != 1) {
            downloadLifecycle.onStart();
        } else {
            if (data.calculationUserIcpConfigLevel == 2) {
                downloadLifecycle.onResume();
            } else if (data.calculationUserIcpConfigLevel == 1) {
                downloadLifecycle.onStop();
            } else {
                downloadLifecycle.onStart();
            }
        }
    }

    /**
     * Double-checked locking on the volatile field builds one shared instance on first use.
     */
    public static DownloadIcpHelper getInstance() {
        if (instance == null) {
            synchronized (DownloadIcpHelper.class) {
                if (instance == null) {
                    instance = new DownloadIcpHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Confirming opens the link's downloadUrl in a browser. Dismissing finishes the host when it
     * is DownloadThreePartActivity, so closing the dialog also closes that screen.
     */
    private void showDownloadDialog(Activity context, final GameDownloadLinkDto link) {
        final GameDownloadDialog dialog = new GameDownloadDialog(context, link.buiDownloadDownloadBean());
        dialog.setShowThirdWebsite(true);
        dialog.setThirdWebsite(link.platformName);
        dialog.withConfirmCallback(new BaseDialog.AppDialogCallback() {
            @Override
            public void onConfirm() {
                AppShareHelper.getInstance().openInBrowser(link.downloadUrl);
            }
        });
        final Activity finalContext = context;
        dialog.withOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (finalContext instanceof DownloadThreePartActivity) {
                    finalContext.finish();
                }
            }
        });
        DialogManager.getInstance().showDialogFor(dialog);
    }

    /**
     * Returns the calculated level, not the original one, so it matches the value dispatchIcpState
     * switches on.
     */
    public int getIcpConfigLevel() {
        return data.calculationUserIcpConfigLevel;
    }

}
