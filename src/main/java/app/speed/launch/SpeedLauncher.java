/*
 * Holds the static entry points and steps of the speed launch. A start call validates the bean and
 * platform, may ask about pending downloads, then runs StartSpeedTask. That task's chain of task
 * and callback objects calls back into chooseRegion, handleRegionSelected, showConfirmDialog and
 * checkTimeAndLaunch. Region choice prefers a single or saved region before showing a picker. A
 * chosen region is checked for free, paid and VIP access, optionally saved, then confirmed. The
 * last step compares remaining speed time with the anti-addiction minutes before starting the
 * game.
 */
package app.speed.launch;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.download.speed.action.DownloadManager;
import app.dialog.BaseDialog;
import app.dialog.ChoiceDialog;
import app.dialog.MessageDialog;
import app.dialog.MessageDialog3;
import app.dialog.TaskDialog;
import app.image.ApkManager;
import app.image.AppShareHelper;
import app.message.ConfigManager;
import app.navigation.IntentNavigator;
import app.navigation.LoginNavigator;
import app.navigation.WebPageNavigator;
import app.emoji.DialogManager;
import app.pay.huawei.UserManager;
import app.prefs.CommonPreferences;
import app.prefs.SwitchSpeedPrefs;
import app.core.presenter.base.BaseDataPresenter;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.application.DownloadApplication;
import cn.jaldenex.bean.game.RegionInfo;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;

import com.ss.android.helper.VPNStatusHelper;

import app.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class SpeedLauncher {

    /**
     * Reopens the region picker; used when the VIP switch dialog is cancelled, so the user can
     * pick another region.
     */
    public static void showRegionList(Context context, List regions, GameSpeedCCBean bean, boolean skipCheck, boolean needConfirm, int mode, String tag) {
        dispatchRegionChoice(context, regions, bean, skipCheck, needConfirm, mode, tag);
    }

    /**
     * Applies access rules to a chosen region in this order: a paid region without speed rights
     * shows a prompt, and a VIP region without current VIP shows the switch dialog. Otherwise the
     * choice may be saved and the confirm step runs.
     */
    public static void handleRegionSelected(Context context, List<RegionInfo> regions, RegionInfo region, boolean autoSelected, GameSpeedCCBean bean, boolean saveSelection, boolean skipCheck, boolean needConfirm, int mode, String tag) {
        // skipCheck bypasses both access checks.
        if (!region.isFreeFlag() && !skipCheck && !UserManager.getInstance().canUseSpeed()) {
            DialogManager.getInstance().showPromptDialog(context, R.drawable.W3, context.getResources().getString(R.string.U4), 0, null);
            return;
        }

        if (region.isVipFlag() && !skipCheck && !UserManager.getInstance().isVipNow()) {
            // The dialog receives true when the user picked the region and false when it was
            // chosen automatically.
            DialogManager.getInstance().showSwitchDialog(context, !autoSelected, new BaseDialog.CancelCallback() {
                @Override
                public void onCancel() {
                    // Cancelling returns to the full picker with the same options.
                    showRegionList(context, regions, bean, skipCheck, needConfirm, mode, tag);
                }
            });
            return;
        }

        // Only user picks and reused saved regions pass true here; single-region auto picks are
        // not stored.
        if (saveSelection) {
            CommonPreferences.getAccountState().saveRegion(bean.getGameId(), region);
        }

        // A free region, or skipCheck, marks the launch as free access, which later bypasses the
        // remaining-time check.
        showConfirmDialog(context, bean, region.mappingId, region.isFreeFlag() | skipCheck, needConfirm, mode, tag);
    }

    /**
     * Adapter for untyped lists, delegating to hasFreeRegion.
     */
    public static boolean containsFreeRegion(List regions) {
        return hasFreeRegion(regions);
    }

    /**
     * Returns true at the first region flagged free; a null or empty list gives false.
     */
    public static boolean hasFreeRegion(List<RegionInfo> regions) {
        if (regions == null) {
            return false;
        }
        for (RegionInfo region : regions) {
            if (region.isFreeFlag()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the switch-game or the normal region dialog; either way the picked region goes to
     * handleRegionSelected as a user choice, with saving on.
     */
    public static void dispatchRegionChoice(Context context, List<RegionInfo> regions, GameSpeedCCBean bean, boolean skipCheck, boolean needConfirm, int mode, String tag) {
        boolean isSwitchGame = bean.isSwitchGame;
        if (isSwitchGame) {
            DialogManager.getInstance().showRegionSelectDialog(context, regions, bean,
                    region -> handleRegionSelected(context, regions, region, false, bean, true, skipCheck, needConfirm, mode, tag));
        } else {
            DialogManager.getInstance().showRegionDialog(context, regions, bean,
                    region -> handleRegionSelected(context, regions, region, false, bean, true, skipCheck, needConfirm, mode, tag));
        }
    }

    /**
     * Short entry to the confirm step, used when the VPN already serves the game.
     */
    public static void launchSpeed(Context context, GameSpeedCCBean bean, int mappingId, boolean freeAccess, boolean needConfirm, int mode, String tag) {
        showConfirmDialog(context, bean, mappingId, freeAccess, needConfirm, mode, tag);
    }

    /**
     * Decides whether a VIP choice dialog must come before the time check; with needConfirm false
     * it goes straight to the time check.
     */
    public static void showConfirmDialog(Context context, GameSpeedCCBean bean, int mappingId, boolean freeAccess, boolean needConfirm, int mode, String tag) {
        if (!needConfirm) {
            checkTimeAndLaunch(context, bean, mappingId, freeAccess, mode, tag);
            return;
        }

        // Three conditions skip the dialog: system packages installed, speed locked, or the VPN
        // running or auto-restart off.
        boolean isInstalled = ApkManager.areSystemPackagesInstalled(context);
        boolean isSpeedLocked = CommonPreferences.getAccountState().isSpeedLocked();
        if (isInstalled) {
            checkTimeAndLaunch(context, bean, mappingId, freeAccess, mode, tag);
        } else if (isSpeedLocked) {
            checkTimeAndLaunch(context, bean, mappingId, freeAccess, mode, tag);
        } else if (VpnStarter.getInstance().isRunning() || !BoxApplication.autoRestartVpn) {
            // This branch sets autoRestartVpn to true. So when it was false, the dialog is skipped
            // this time and shown on a later call unless another condition holds.
            BoxApplication.autoRestartVpn = true;
            checkTimeAndLaunch(context, bean, mappingId, freeAccess, mode, tag);
        } else {
            // The agree state is saved on every change and on both buttons. Positive opens the VIP
            // page without launching, negative launches, and close does nothing.
            new ChoiceDialog(context).setCallback(new ChoiceDialog.Callback2() {
                @Override
                public void onAgreeChanged(boolean agreed) {
                    CommonPreferences.getAccountState().setAgreed(agreed);
                }

                @Override
                public void onPositiveClick(ChoiceDialog dialog, boolean agreed) {
                    CommonPreferences.getAccountState().setAgreed(agreed);
                    LoginNavigator.openVipPage(context);
                    dialog.dismiss();
                }

                @Override
                public void onNegativeClick(ChoiceDialog dialog, boolean agreed) {
                    CommonPreferences.getAccountState().setAgreed(agreed);
                    dialog.dismiss();
                    checkTimeAndLaunch(context, bean, mappingId, freeAccess, mode, tag);
                }

                @Override
                public void onClose() {
                }
            }).show();
        }
    }

    /**
     * Final gate: launches at once when the VPN runs, the user is VIP, access is free, or the
     * remaining time covers the anti-addiction minutes. Otherwise it shows a prompt, and only the
     * prompt's confirm launches.
     */
    public static void checkTimeAndLaunch(Context context, GameSpeedCCBean bean, int mappingId, boolean freeAccess, int mode, String tag) {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                IntentNavigator.startSpeedGame(context, bean, mappingId, freeAccess);
            }
        };

        boolean vpnRunning = VpnStarter.getInstance().isRunning();
        boolean vipNow = UserManager.getInstance().isVipNow();
        int remainTime = UserManager.getInstance().getRemainSpeedTime();
        int count = ConfigManager.getInstance().getAntiAddictionMinutes();

        // Example: with 30 minutes configured, a remainTime of 1800 or more passes and 1799 shows
        // the prompt, since the minutes are multiplied by 60 before comparing.
        if (vpnRunning || vipNow || freeAccess || remainTime >= count * 60) {
            runnable.run();
        } else {
            String text = count + "分钟";
            String result = context.getResources().getString(R.string.T4, text);
            // The raw remaining time is passed to the prompt, and only its confirm runs the
            // launch.
            DialogManager.getInstance().showPromptDialog(context, R.drawable.W3, result, remainTime, new TaskDialog.Listener() {
                @Override
                public void onConfirm() {
                    runnable.run();
                }
            });
        }
    }

    /**
     * Asks the VPN helper to stop and shows a waiting dialog. After a fixed 4000 ms on the main
     * handler, it runs the action, then dismisses the dialog. The VPN state is not checked before
     * the action runs.
     */
    public static void waitForVpnStop(Context context, Runnable action) {
        VPNStatusHelper.sendVPNHasStopNow(context);
        MessageDialog dialog = new MessageDialog(context);
        DialogManager.getInstance().showDialogFor(dialog);
        BoxApplication.instance.postToMainHandler(new Runnable() {
            @Override
            public void run() {
                action.run();
                dialog.dismiss();
            }
        }, 4000L);
    }

    /**
     * Finishes the activity 3000 ms later through a weak reference, so the pending task does not
     * keep the activity reachable; collected or already finishing activities are left alone.
     */
    public static void finishActivityDelayed(Activity activity) {
        WeakReference<Activity> reference = new WeakReference<>(activity);
        BoxApplication.instance.postToMainHandler(new Runnable() {
            @Override
            public void run() {
                if (reference.get() != null) {
                    // The reference is read again into a local and checked, because it can be
                    // cleared between the two get calls.
                    Activity target = reference.get();
                    if (target != null && !target.isFinishing()) {
                        target.finish();
                    }
                }
            }
        }, 3000L);
    }

    /**
     * Default start: no event, no check skip, no confirm dialog, mode 1, empty tag, task type 0,
     * and the saved region is used.
     */
    public static void startSpeed(Context context, GameSpeedCCBean bean) {
        startSpeedWithParams(context, bean, "", "", false, false, 1, "", 0);
    }

    public static void startSpeedWithParams(Context context, GameSpeedCCBean bean, String event, String eventExtra, boolean skipCheck, boolean needConfirm, int mode, String tag, int taskType) {
        startSpeedFull(context, bean, event, eventExtra, skipCheck, needConfirm, mode, tag, true, taskType);
    }

    /**
     * Adds the saved-region flag; external opening stays off and localization checking stays on.
     */
    public static void startSpeedFull(Context context, GameSpeedCCBean bean, String event, String eventExtra, boolean skipCheck, boolean needConfirm, int mode, String tag, boolean useSavedRegion, int taskType) {
        startSpeedInternal(context, bean, event, eventExtra, skipCheck, needConfirm, mode, tag, useSavedRegion, false, taskType, true);
    }

    /**
     * Full entry point. It reports the event, rejects a null bean or a platform below Lollipop,
     * handles external opening, and asks about pending downloads before running StartSpeedTask.
     */
    public static void startSpeedInternal(final Context context, final GameSpeedCCBean bean, String event, String eventExtra, final boolean skipCheck, final boolean needConfirm, final int mode, final String tag, final boolean useSavedRegion, final boolean openExternal, final int taskType, final boolean checkLocalization) {
        // The event is reported before validation, so even a rejected start is reported.
        BaseDataPresenter.reportEvent(event, eventExtra);

        if (bean == null) {
            ToastUtils.getInstance().showLongImmediate("无法加速");
            return;
        }
        // Speeding requires API level 21 or newer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ToastUtils.getInstance().showLongResIdImmediate(R.string.Jq);
            return;
        }

        // The task is built first, so the direct path and the download dialog run the same
        // instance.
        Runnable runnable = new StartSpeedTask(mode, context, tag, useSavedRegion, skipCheck, bean, needConfirm, openExternal, checkLocalization, taskType);
        // External non-plugin games are only opened by URL: openType 2 opens an in-app web page
        // and 3 opens the browser. Any other type, or an empty URL, does nothing, and no speed
        // task runs.
        if (openExternal && !bean.isOpenPlugin()) {
            if (!TextUtils.isEmpty(bean.openUrl)) {
                int openType = bean.openType;
                if (2 == openType) {
                    WebPageNavigator.openUrl(context, bean.openUrl, bean.name);
                } else if (3 == openType) {
                    AppShareHelper.getInstance().openInBrowser(bean.openUrl);
                }
            }
            return;
        }
        // Plugin means external opening of a plugin game; the pending-download prompt applies only
        // to plugin or switch games.
        boolean isPlugin = openExternal && bean.isOpenPlugin();
        boolean isSwitch = bean.isSwitchGame;

        // 有下载任务时先提示，确认后再加速
        if ((isPlugin || isSwitch) && (DownloadManager.getInstance().hasPending() || case_.try_.static_.download.DownloadManager.getInstance().hasPendingUrls())) {
            // The empty-string fallback is never reached, because the enclosing condition requires
            // plugin or switch.
            String title = isPlugin ? context.getResources().getString(R.string.J4) : (isSwitch ? context.getResources().getString(R.string.K4) : "");
            MessageDialog3 confirmDialog = new MessageDialog3(context).setTitle(context.getResources().getString(R.string.N4)).setContent(title)
                    .setLeftTextRes(R.string.L4).setRightText(context.getResources().getString(R.string.M4))
                    .setRightListener((view, baseDialog) -> {
                        // Confirming starts the download services before running the task;
                        // cancelling drops the launch.
                        DownloadApplication.initDownloadService(context);
                        DownloadApplication.startResourceService(context);
                        runnable.run();
                    }).setCancelListener((view, baseDialog) -> {
                    });
            DialogManager.getInstance().showDialogFor(confirmDialog);
        } else {
            runnable.run();
        }
    }

    /**
     * Adapter for untyped lists, used by the callback classes to reach chooseRegion.
     */
    public static void chooseRegionAndStart(List regions, boolean useSavedRegion, boolean skipCheck, Context context, GameSpeedCCBean bean, boolean needConfirm, int mode, String tag) {
        chooseRegion(regions, useSavedRegion, skipCheck, context, bean, needConfirm, mode, tag);
    }

    /**
     * Picks a region without asking where possible: a lone region is taken automatically,
     * otherwise a matching saved region is reused, and only then is the picker shown.
     */
    public static void chooseRegion(List<RegionInfo> regions, boolean useSavedRegion, final boolean skipCheck, final Context context, GameSpeedCCBean bean, final boolean needConfirm, final int mode, final String tag) {
        // A null or empty list stops the chain with a toast.
        if (regions == null || regions.isEmpty()) {
            ToastUtils.getInstance().showLongResIdImmediate(R.string.dr);
            return;
        }

        boolean singleRegion = regions.size() == 1;
        boolean isSwitchGame = bean.isSwitchGame;
        boolean hasTwoSwitchMode = bean.isHasTwoSwitchMode();
        // A lone region of a switch game is auto-picked only when the game lacks two switch modes;
        // with two modes the flow continues to the saved-region lookup or the picker.
        if (singleRegion && isSwitchGame && !hasTwoSwitchMode) {
            handleRegionSelected(context, regions, regions.get(0), true, bean, false, skipCheck, needConfirm, mode, tag);
            return;
        }

        // A lone region of a non-switch game is always auto-picked; auto picks pass autoSelected
        // true and are not saved.
        if (singleRegion && !isSwitchGame) {
            handleRegionSelected(context, regions, regions.get(0), true, bean, false, skipCheck, needConfirm, mode, tag);
            return;
        }

        // 优先使用上次保存的区服
        RegionInfo region = null;
        // Saved regions are matched by mappingId against the current list, so a saved region no
        // longer offered is ignored, and the list's own entry is used.
        if (useSavedRegion) {
            RegionInfo savedRegion = CommonPreferences.getAccountState().getSavedRegion(bean.getGameId());
            if (savedRegion != null) {
                for (RegionInfo candidate : regions) {
                    if (savedRegion.mappingId == candidate.mappingId) {
                        region = candidate;
                        break;
                    }
                }
            }
        }

        // Switch games reuse the saved region only when the stored speed mode is nonzero and still
        // offered by the game's switch item; otherwise the picker shows.
        if (isSwitchGame && region != null) {
            int speedMode = SwitchSpeedPrefs.INSTANCE.getSpeedMode(bean.packageName);
            if (speedMode != 0 && bean.mSwitchSpeedItemBean.hasSelectSpeedMode(speedMode)) {
                handleRegionSelected(context, regions, region, false, bean, true, skipCheck, needConfirm, mode, tag);
                return;
            }
        }

        // Non-switch games reuse any matched saved region directly.
        if (!isSwitchGame && region != null) {
            handleRegionSelected(context, regions, region, false, bean, true, skipCheck, needConfirm, mode, tag);
            return;
        }

        // Reached when no region was auto-picked or reused, so the user picks from the list.
        dispatchRegionChoice(context, regions, bean, skipCheck, needConfirm, mode, tag);
    }

    /**
     * Delivers a loaded region list; RegionSelectedCallback implements it in this chain.
     */
    public interface RegionsCallback {
        void onRegionsLoaded(List<RegionInfo> regions);
    }

    /**
     * Reports whether the current VPN session already serves the game; RegionFetchCallback
     * implements it in this chain.
     */
    public interface SpeedCheckCallback {
        void onResult(boolean result);
    }
}
