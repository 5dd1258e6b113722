/*
 * Drives one game's acceleration page from a game bean restored from a saved bundle. restoreState
 * must run before onPageCreated: it sets gameSpeedBean and the mode flags. onPageCreated then
 * fills apkInfoMap with the installed packages that match the bean's mapping rules and registers
 * this object with VpnStarter and DownloadListenerManager; clearCallbacks removes both
 * registrations. Starting and stopping the VPN, launching the game and the screen-capture
 * permission chain all read the shared fields gameSpeedBean, apkInfoMap, running and started. VPN
 * status callbacks and server responses from BoosterServerApi are forwarded to the inherited
 * model, and anonymous callbacks reach private members through the static helpers.
 */
package app.speed.page;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.dialog.BaseDialog;
import app.dialog.ChoiceDialog;
import app.dialog.MessageDialog3;
import app.common.listener.MessageListener;
import app.common.listener.ViewBinder;
import app.common.listener.permission.PermissionListenerImpl;
import app.image.ApkManager;
import app.image.AppShareHelper;
import app.image.DownloadListenerManager;
import app.emoji.DialogManager;
import app.emoji.SettingsHelper;
import app.speed.launch.VpnStarter;
import app.message.ConfigManager;
import app.util.RomUtils;
import app.navigation.IntentNavigator;
import app.navigation.WebPageNavigator;
import app.tracking.events.StatisticsLogger;
import app.pay.huawei.UserManager;
import app.api.BoosterServerApi;
import app.net.request.ApiRequest;
import app.net.request.callback.CallbackDispatcher;
import app.core.net.api.game.GpmSatisfySaveRequest;
import app.report.ReportClickRequest;
import app.core.presenter.base.MediaPickPresenter;
import app.core.config.SpeedConfigManager;
import app.speed.list.GameSpeedDetailFragment;
import app.ui.speed.GameSpeedStatusListener;

import cn.jaldenex.R;
import cn.jaldenex.app.OpenFloatingActivity;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.common.ApkInfoBean;
import cn.jaldenex.bean.game.speed.GameDisConnectBean;
import cn.jaldenex.bean.game.speed.GameHelperTypeItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;
import cn.jaldenex.bean.game.speed.GameSpeedCCMatchRule;
import cn.jaldenex.bean.game.speed.GameSpeedTopBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.ocr.base.OcrApplication;
import cn.jaldenex.ocr.service.ScreenShotService;

import com.ss.android.bean.VPNDataBean;
import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.helper.VPNStatusHelper;
import com.ss.android.listener.OnGameSpeedStatusListener;

import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields model and activity are not declared here, so they are inherited from
 * MediaPickPresenter; model is typed as GameSpeedStatusListener.
 */
public class GameSpeedActivity extends MediaPickPresenter<GameSpeedStatusListener> implements OnGameSpeedStatusListener, MessageListener {

    /**
     * Read from the "data" parcelable in restoreState. When it is null, the page finishes and the
     * getters below fall back to "", 0, false or null.
     */
    public GameSpeedCCBean gameSpeedBean;
    /**
     * Keyed by package name. onPageCreated and onSynced add entries and uninstallApp removes them.
     * The keys become the package list handed to the VPN, and the values decide which game gets
     * launched.
     */
    public Map<String, ApkInfoBean> apkInfoMap = new HashMap<>();

    public String gameName = "";
    public String gameId = "";
    public String assistId = "";
    /**
     * Copied from the bean in restoreState. In startOrOpenGame, switchGame is checked before
     * assistPlugGame.
     */
    public boolean assistPlugGame = false;
    public boolean switchGame = false;
    /**
     * Comes from the bundle key "mapping_id" and is passed as a string to startVpnForGame.
     * getMappingKey uses the bean's own mappingId instead.
     */
    public int mappingId;
    /**
     * Set to true by startSpeedWithPackage and overwritten with the VPN's actual state on every
     * loadData.
     */
    public boolean running;
    /**
     * Becomes true once the VPN reports status 1 or is found running on load.
     */
    public boolean started;

    /**
     * Kept as a field so that a second request while this dialog is still showing does not open
     * another one.
     */
    public ChoiceDialog tutorialDialog;

    /**
     * Reached from checkFloatingWindow on MIUI when background pop-ups are not allowed. Once the
     * floating-window permission is granted, it continues into the same screen-capture flow.
     */
    private void requestFloatingWindow() {
        OpenFloatingActivity.start(activity, true, new PermissionListenerImpl() {
            @Override
            public void onSuccess(int requestCode) {
                super.onSuccess(requestCode);
                startSpeedFlow(GameSpeedActivity.this);
            }
        });
    }

    /**
     * Does nothing if the tip was already marked as shown in the speed config, or if a tutorial
     * dialog is still on screen. The articleId comes from the feedback response in
     * reportDisconnect.
     */
    private void showTutorialDialog(String articleId) {
        SpeedConfigManager.SpeedConfig settings = SpeedConfigManager.getSpeedConfig();
        if (settings.isTipShown()) return;
        if (tutorialDialog != null && tutorialDialog.isShowing()) return;
        tutorialDialog = new ChoiceDialog(activity)
                .hideHint()
                .setMessage("为防止加速断线请查看教程\n并确保已完成相关设置")
                .setPositiveText("查看并设置")
                .setNegativeText("跳过，进入游戏").setIconRes(R.mipmap.ic_tutorial)
                .setCallback(new ChoiceDialog.Callback2() {
                    // Each callback that receives the agree checkbox saves it, so the choice
                    // persists whichever way the dialog is left.
                    @Override
                    public void onAgreeChanged(boolean agree) {
                        SpeedConfigManager.getSpeedConfig().setTipAgreed(agree);
                    }

                    @Override
                    public void onPositiveClick(ChoiceDialog dialog, boolean agree) {
                        SpeedConfigManager.getSpeedConfig().setTipAgreed(agree);
                        IntentNavigator.openArticleDetail(getActivityForDialog(GameSpeedActivity.this), articleId);
                        dialog.dismiss();
                    }

                    @Override
                    public void onClose() {
                        // On close, the flow continues to the game only in switch-game mode.
                        // Otherwise closing just leaves the page.
                        if (GameSpeedActivity.isSwitchGameOf(GameSpeedActivity.this)) {
                            GameSpeedActivity.this.startOrOpenGame();
                        }
                    }

                    @Override
                    public void onNegativeClick(ChoiceDialog dialog, boolean agree) {
                        SpeedConfigManager.getSpeedConfig().setTipAgreed(agree);
                        GameSpeedActivity.this.startOrOpenGame();
                        dialog.dismiss();
                    }
                });
        tutorialDialog.show();
    }

    /**
     * Ignores empty names, packages already in the map and packages ApkManager has no info for, so
     * the first info stored for a package is kept.
     */
    private void addApkInfo(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        if (apkInfoMap.containsKey(packageName)) {
            return;
        }
        ApkInfoBean apkInfoBean = ApkManager.getInstance().getApkInfo(packageName);
        if (apkInfoBean == null) {
            return;
        }
        apkInfoMap.put(packageName, ApkManager.getInstance().getApkInfo(packageName));
    }

    /**
     * Runs two permission steps in a chain: storage access first, then the screen-recording
     * permission. Only the Intent returned by the second step is passed on to ScreenShotService.
     */
    private void requestScreenCapture() {
        BoxApplication.instance.requestStorageAccess(activity, new PermissionListenerImpl() {
            @Override
            public String getPermissionTip() {
                return getStringById(R.string.screenshot_permission_tip);
            }

            @Override
            public void onSuccess(int requestCode) {
                super.onSuccess(requestCode);
                BoxApplication.instance.requestPermissionWithTip(getActivityOf(GameSpeedActivity.this), getStringById(R.string.screen_record_tip), new PermissionListenerImpl() {
                    @Override
                    public void onSuccessWithIntent(Intent data) {
                        super.onSuccessWithIntent(data);
                        // Before the service starts, this marks the screenshot as running, tells
                        // the model the speed has stopped and turns on OCR with the game id as its
                        // key.
                        BoxApplication.instance.setScreenShotRunning(true);
                        getPresenterFor(GameSpeedActivity.this).onSpeedStop();
                        OcrApplication.getInstance().setOcrEnabled(true);
                        OcrApplication.getInstance().setApiKey(GameSpeedActivity.this.getGameId());
                        ScreenShotService.startFloatingWithData(GameSpeedActivity.getActivityFor(GameSpeedActivity.this),
                                GameSpeedActivity.getActivityForScreen(GameSpeedActivity.this).getPackageName(), data);
                    }
                });
            }

            @Override
            public boolean onShowTipDialog() {
                return true;
            }
        });
    }

    /**
     * A manual toggle (auto is false), so if the VPN is already running this shows the stop
     * confirmation.
     */
    public void onAssistClick(View view) {
        toggleSpeed(view, false);
    }

    /**
     * 显示关闭加速提示框
     */
    public void showStopSpeedDialog() {
        // Closes any stop dialog that is already showing first, so that only the newest dialog is
        // referenced by stopDialog.
        dismissStopDialog();

        VPNDataBean bean = VpnStarter.getInstance().getVPNDataBean();
        String title = getStringById(R.string.stop_speed_title);
        String content = getStringById(R.string.stop_speed_content);
        String buttonStr = getStringById(R.string.stop_speed_confirm);
        // When the running VPN is an assist-tool speed-up, the stop-speed texts are swapped for
        // the assist texts.
        if (bean != null && bean.isAssistToolSpeed) {
            title = activity.getString(R.string.stop_assist_title);
            content = activity.getString(R.string.stop_assist_content);
            buttonStr = activity.getString(R.string.stop_assist_confirm);
        }

        stopDialog = new MessageDialog3(activity).setHideLeftButton(true).setTitle(title)
                .setContent(content)
                .setRightText(buttonStr).setRightListener((view, dialog) -> {
                    // Confirming stops the screenshot service before sending the VPN stop signal.
                    // Cancelling does nothing.
                    BoxApplication.instance.stopScreenShotService();
                    VPNStatusHelper.sendVPNHasStopNow(activity);
                }).setCancelListener((view, dialog) -> {
                });
        DialogManager.getInstance().showDialogFor(stopDialog);
    }

    /**
     * The last stop dialog created by showStopSpeedDialog. dismissStopDialog clears it.
     */
    public MessageDialog3 stopDialog;

    /**
     * 切换游戏直接进入配置页面
     */
    public void startOrOpenGame() {
        // Picks one path: switch-game mode opens the switch config (only when a bean exists),
        // assist mode opens the bean's openUrl, and otherwise the game is launched. The start-game
        // statistic is recorded on every path, including a switch game whose bean is null.
        if (switchGame) {
            if (gameSpeedBean != null) {
                IntentNavigator.openSwitchConfig(activity, gameSpeedBean);
            }
        } else if (assistPlugGame) {
            WebPageNavigator.openUrl(activity, getOpenUrl(), getGameName());
        } else {
            // An open package name already recorded by VpnStarter is launched directly. When none
            // is recorded, the launch goes through the package choice in startSpeedWithPackage
            // with launch set to true.
            String openPackageName = VpnStarter.getInstance().getOpenPackageName();
            if (TextUtils.isEmpty(openPackageName)) {
                startSpeedWithPackage(true);
            } else {
                AppShareHelper.launchApp(activity, openPackageName);
            }
        }
        StatisticsLogger.trackStartGame(gameName);
    }

    /**
     * 检测悬浮窗
     */
    public void checkFloatingWindow() {
        // Without remaining times in UserManager, this only shows a warning dialog whose bound
        // view opens the cached web page, and it stops there without asking for permissions.
        if (!UserManager.getInstance().hasTranslateTimes()) {
            DialogManager.getInstance().showWarningDialog(activity, new ViewBinder() {
                @Override
                public void onViewBound(View view, BaseDialog baseDialog) {
                    WebPageNavigator.openCachedWebPage(getActivityForDisconnect(GameSpeedActivity.this));
                }
            });
            return;
        }
        OpenFloatingActivity.start(activity, false, new PermissionListenerImpl() {
            @Override
            public void onSuccess(int requestCode) {
                super.onSuccess(requestCode);
                // MIUI additionally needs background pop-ups to be allowed. Without them, a second
                // floating-window request runs before the screen-capture flow.
                if (RomUtils.isMiui()) {
                    if (OpenFloatingActivity.isBackgroundPopupAllowed(getActivityForStart(GameSpeedActivity.this))) {
                        startSpeedFlow(GameSpeedActivity.this);
                    } else {
                        requestFloatingWindowFor(GameSpeedActivity.this);
                    }
                } else {
                    startSpeedFlow(GameSpeedActivity.this);
                }
            }
        });
    }

    /**
     * Static entry point used from anonymous callbacks. Starting the speed flow means starting the
     * screen-capture permission chain.
     */
    public static void startSpeedFlow(final GameSpeedActivity activity) {
        activity.requestScreenCapture();
    }

    public static void showTutorialDialogFor(GameSpeedActivity activity, String articleId) {
        activity.showTutorialDialog(articleId);
    }

    public static void launchPackageFor(GameSpeedActivity activity, String packageName, boolean launch) {
        activity.launchPackage(packageName, launch);
    }

    public static void requestFloatingWindowFor(GameSpeedActivity activity) {
        activity.requestFloatingWindow();
    }

    public static boolean isSwitchGameOf(GameSpeedActivity activity) {
        return activity.switchGame;
    }

    /**
     * Undoes both listener registrations made at the end of onPageCreated.
     */
    @Override
    public void clearCallbacks() {
        super.clearCallbacks();
        VpnStarter.getInstance().removeListener(this);
        DownloadListenerManager.getInstance().removeListener(this);
    }

    /**
     * Skipped for assist-plugin games. Otherwise it sends the ROM name and, on success, offers the
     * tutorial for the returned article id. The failure branch only runs the base handling.
     */
    public void reportDisconnect() {
        if (isAssistPlugGame()) return;
        BoosterServerApi.requestFeedback(activity, RomUtils.getRomName(), new CallbackDispatcher<GameDisConnectBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameDisConnectBean> response) {
                super.onSuccess(response);
                showTutorialDialogFor(GameSpeedActivity.this, response.data.articleId + "");
            }

            @Override
            public void onFailure(EntityResponseBean<GameDisConnectBean> response) {
                super.onFailure(response);
            }
        });
    }

    /**
     * Sends the assist flag, assist id, game id and mapping key. An empty or null list is dropped
     * without updating the model.
     */
    public void loadHelperTypes() {
        BoosterServerApi.requestAck(activity, assistPlugGame, assistId, getGameId(), getMappingKey(), new CallbackDispatcher<List<GameHelperTypeItemBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<List<GameHelperTypeItemBean>> response) {
                super.onSuccess(response);
                if (response.data == null || response.data.isEmpty()) return;
                String tip = "";
                // The first entry with type 99 supplies the tip text and is removed from the list.
                // The loop breaks right after the removal, so it does not keep iterating the list
                // it just changed. Example: [A, B(type 99, tips "x"), C] gives tip "x" and the
                // list [A, C].
                for (GameHelperTypeItemBean bean : response.data) {
                    if (bean.type == 99) {
                        tip = bean.friendlyTips + "";
                        response.data.remove(bean);
                        break;
                    }
                }
                // A local entry with id -1 and type 118 is appended last and carries this game's
                // identity. The example above reaches the model as [A, C, feedback].
                GameHelperTypeItemBean feedback = new GameHelperTypeItemBean();
                feedback.id = -1;
                feedback.type = 118;
                feedback.title = "问题反馈";
                feedback.mGameType = getSwitchGameFlag();
                feedback.gameId = getGameId();
                feedback.gameName = getGameName();
                feedback.icon = getIcon();
                feedback.packageName = getPackageName();
                response.data.add(feedback);
                getPresenter(GameSpeedActivity.this).onHelperTypesLoaded(response.data, tip);
            }

            @Override
            public void onFailure(EntityResponseBean<List<GameHelperTypeItemBean>> response) {
                super.onFailure(response);
                // A failure shows the server message as a long toast, and the model is not
                // updated.
                ToastUtils.getInstance()
                        .showLongImmediate(response.msg);
            }
        });
    }

    public void loadGameTop() {
        // The response data goes to the model unchecked. A failure only runs the base handling, so
        // the model is never told about it.
        BoosterServerApi.requestServerGroupList(activity, assistPlugGame, assistId, getMappingKey(), new CallbackDispatcher<GameSpeedTopBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameSpeedTopBean> response) {
                super.onSuccess(response);
                getPresenterForList(GameSpeedActivity.this).onSpeedTopLoaded(response.data);
            }

            @Override
            public void onFailure(EntityResponseBean<GameSpeedTopBean> response) {
                super.onFailure(response);
            }
        });
    }

    public void saveSettingKey(String key) {
        SpeedConfigManager.getSpeedConfig().saveKey(key);
    }

    /**
     * Needs a bean. The share URL is built from the game id and shown together with the game's
     * name and icon in a message dialog of type 1.
     */
    public void openGameDetail() {
        if (gameSpeedBean == null) return;

        String title = gameSpeedBean.name;
        String url = ConfigManager.getInstance().getGameShareUrl(gameSpeedBean.getGameId() + "");
        DialogManager.getInstance().showMessageWithType(activity, title, "", url, gameSpeedBean.icon, 1);
    }

    /**
     * Marks the page as running before choosing a package. With no known APK it tries the bean's
     * package name, which is "" without a bean. With exactly one APK that one launches directly,
     * and with two or more a chooser dialog lets the user pick.
     */
    public void startSpeedWithPackage(final boolean launch) {
        running = true;
        if (apkInfoMap.keySet().isEmpty()) {
            launchPackage(getPackageName(), launch);
        } else {
            List<ApkInfoBean> list = new ArrayList<>();
            list.addAll(apkInfoMap.values());

            if (list.size() == 1) {
                launchPackage(list.get(0).packageInfo.packageName, launch);
                return;
            }
            DialogManager.getInstance().showApkListDialog(activity, list, new app.main.dialog.ListDialog.AppListPopup.AppSelectListener() {
                @Override
                public void onSelect(String packageName) {
                    launchPackageFor(GameSpeedActivity.this, packageName, launch);
                }
            });
        }
    }

    /**
     * When the VPN is stopped, the view is made unclickable, so repeated taps cannot start it
     * twice, and the VPN starts with every package key in apkInfoMap. Nothing here makes the view
     * clickable again after a start.
     */
    public void toggleSpeed(View view, boolean auto) {
        if (!VpnStarter.getInstance().isRunning()) {
            // 未运行，点击以后启动加速
            view.setClickable(false);
            List<String> packageList = new ArrayList<>();
            packageList.addAll(apkInfoMap.keySet());
            VpnStarter.getInstance().startVpnForGame(
                    activity, packageList, String.valueOf(mappingId), assistPlugGame, gameSpeedBean
            );
            if (auto) {
                ToastUtils.getInstance().showShortImmediate(activity.getString(R.string.speed_starting));
            }
            return;
        }

        // An automatic toggle only ever starts the speed and never opens the stop confirmation.
        if (auto) return;


        VPNDataBean bean = VpnStarter.getInstance().getVPNDataBean();
        String title = getStringById(R.string.stop_speed_title);
        String content = getStringById(R.string.stop_speed_content);
        String buttonStr = getStringById(R.string.stop_speed_confirm);
        if (bean != null && bean.isAssistToolSpeed) {
            title = activity.getString(R.string.stop_assist_title);
            content = activity.getString(R.string.stop_assist_content);
            buttonStr = activity.getString(R.string.stop_assist_confirm);
        }

        // 正在运行，点击后关闭加速
        MessageDialog3 dialog = new MessageDialog3(activity).setHideLeftButton(true).setTitle(title)
                .setContent(content)
                .setRightText(buttonStr).setRightListener((view1, dialog1) -> {
                    // Confirming keeps the view disabled while the stop is sent. Only cancelling
                    // makes it clickable again.
                    view.setClickable(false);
                    BoxApplication.instance.stopScreenShotService();
                    VPNStatusHelper.sendVPNHasStopNow(activity);
                }).setCancelListener((view1, dialog1) -> {
                    view.setClickable(true);
                });
        DialogManager.getInstance().showDialogFor(dialog);
    }

    public void onSpeedClick(View view, boolean auto) {
        toggleSpeed(view, auto);
    }

    public void onAssistSpeedClick(View view) {
        // Sets the static flag on GameSpeedDetailFragment before toggling, so the fragment can see
        // that the assist button started the change.
        GameSpeedDetailFragment.assistClicked = true;
        toggleSpeed(view, false);
    }

    /**
     * Reads the bean and the mapping id from the bundle. A missing bean shows a toast, finishes
     * the page and leaves the name, id and flags at their defaults.
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        gameSpeedBean = savedInstanceState.getParcelable("data");
        mappingId = savedInstanceState.getInt("mapping_id");

        if (gameSpeedBean == null) {
            ToastUtils.getInstance().showShortImmediate("加速失败");
            finishActivity();
            return;
        }
        gameName = gameSpeedBean.name;
        gameId = gameSpeedBean.gameId;
        assistPlugGame = gameSpeedBean.isAssistPlugGame;
        switchGame = gameSpeedBean.isSwitchGame;
        assistId = String.valueOf(gameSpeedBean.assistId);
    }

    /**
     * 关闭vpn连接
     */
    public void stopSpeedNow() {
        // Stops the screenshot service and tells the model. Unlike the dialogs, it sends no VPN
        // stop signal itself.
        BoxApplication.instance.stopScreenShotService();
        model.onSpeedStop();
    }

    public String getPackageName() {
        return gameSpeedBean == null ? "" : gameSpeedBean.packageName;
    }

    public void submitFeedback(String gpmId, int progress, String suggest) {
        // Builds a satisfaction record from the gpm id, the progress value as the level and the
        // free-text suggestion. It is bound to the application context before it runs. A success
        // shows a thank-you toast, and a failure only runs the base handling.
        GpmSatisfySaveRequest request = new GpmSatisfySaveRequest();
        request.setGpmId(gpmId);
        request.setSatisfyLevel(progress);
        request.setUserAdvice(suggest);
        request.attach(activity.getApplicationContext());
        request.setListener(new CallbackDispatcher<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> response) {
                super.onSuccess(response);
                ToastUtils.getInstance()
                        .showShortImmediate("已提交，感谢你的反馈~");
            }

            @Override
            public void onFailure(EntityResponseBean<String> response) {
                super.onFailure(response);
            }
        });
        request.execute();
    }


    public String getIcon() {
        return gameSpeedBean == null ? "" : gameSpeedBean.icon;
    }

    public Bitmap getLocalIcon() {
        return gameSpeedBean == null ? null : gameSpeedBean.getLocalIcon();
    }

    /**
     * Bails out before any registration if the bean is missing, so no listeners stay behind after
     * the finish. The bean's own package is added first.
     */
    @Override
    public void onPageCreated() {
        super.onPageCreated();

        if (gameSpeedBean == null) {
            ToastUtils.getInstance().showShortImmediate("数据出错，无法加速!");
            finishActivity();
            return;
        }
        addApkInfo(gameSpeedBean.packageName);

        List<String> list = ApkManager.getInstance().getPackageNames();
        // Rules with an empty package name are skipped. A prefix rule matches every installed
        // package starting with it: a rule "a.b" adds both "a.b.x" and "a.b.y" if both are
        // installed. An exact rule is added only when ApkManager knows it.
        for (GameSpeedCCMatchRule matchRule : gameSpeedBean.mappingRule) {
            if (TextUtils.isEmpty(matchRule.packageName)) continue;

            if (matchRule.isPrefix()) {
                for (String packageName : list) {
                    if (packageName.startsWith(matchRule.packageName)) {
                        addApkInfo(packageName);
                    }
                }
            } else {
                addApkInfo(matchRule.packageName);
            }
        }

        // Registered only after apkInfoMap is filled, so sync and uninstall callbacks act on a
        // complete map.
        VpnStarter.getInstance().addListener(this);
        DownloadListenerManager.getInstance().addListener(this);
    }

    public String getGameId() {
        return gameSpeedBean == null ? "" : gameSpeedBean.getGameId();
    }

    public String getGameName() {
        if (gameSpeedBean == null) return "";
        return TextUtils.isEmpty(gameSpeedBean.name) ? "" : gameSpeedBean.name;
    }

    public GameSpeedCCBean getGameSpeedBean() {
        return gameSpeedBean;
    }

    /**
     * 1 for a switch game, otherwise 0, including when there is no bean. It becomes mGameType on
     * the appended feedback entry.
     */
    public int getSwitchGameFlag() {
        return gameSpeedBean == null ? 0 : (gameSpeedBean.isSwitchGame ? 1 : 0);
    }

    /**
     * Prefers gpmId and falls back to the bean's numeric mapping id. Example: with gpmId "" and
     * mappingId 42 the key is "42".
     */
    public String getMappingKey() {
        if (gameSpeedBean == null) return "";
        return TextUtils.isEmpty(gameSpeedBean.gpmId) ? (gameSpeedBean.mappingId + "") : gameSpeedBean.gpmId;
    }


    @Override
    public void onGameSpeedNetStatus(VPNNetStatusBean bean) {
        model.onGameSpeedNetStatus(bean);
    }

    /**
     * Every status goes to the model. On status 1, reportDisconnect runs only while started is
     * still false, and nothing shown sets it back, so each instance reports at most once.
     */
    @Override
    public void onGameSpeedRunning(int statusCode) {
        model.onGameSpeedRunning(statusCode);
        if (statusCode == 1) {
            if (!started) {
                reportDisconnect();
            }
            started = true;
        }
    }

    @Override
    public void onGameSpeedTime(long runningTme) {
        model.onGameSpeedTime(runningTme);
    }

    @Override
    public void onStopNetConnectFail() {
        // The log line includes this object's toString, so failures can be told apart between
        // instances.
        Log.e("BoxApplication", "onStopNetConnectFail" + this);
        model.onStopNetConnectFail();
    }

    public String getOpenUrl() {
        return gameSpeedBean == null ? "" : gameSpeedBean.openUrl;
    }

    /**
     * Notifies the application that the page's activity resumed, then sends a click report.
     */
    public void initPlugin() {
        BoxApplication.instance.onActivityResumed(activity);

        ApiRequest<String> reportClickRequest = new ReportClickRequest();
        reportClickRequest.attach(activity);
        reportClickRequest.execute();
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isAssistPlugGame() {
        return assistPlugGame;
    }

    /**
     * A synced package is added only if it is missing and ApkManager returns info for it. An
     * existing entry is never replaced.
     */
    @Override
    public void onSynced(String packageName) {
        if (!apkInfoMap.containsKey(packageName)) {
            ApkInfoBean bean = ApkManager.getInstance().getApkInfo(packageName);
            if (bean != null) {
                apkInfoMap.put(packageName, bean);
            }
        }
    }

    public boolean isSupportLocalization() {
        if (gameSpeedBean == null) return false;
        return gameSpeedBean.isSupportLocalization();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The assignment inside the condition refreshes running from the VPN on every load, so
        // it also turns false when the VPN has stopped. Setting started here means the status-1
        // call just below never triggers reportDisconnect for a VPN that was already running.
        if (running = VpnStarter.getInstance().isRunning()) {
            started = true;
            model.onStartSuccess();
            onGameSpeedTime(VpnStarter.getInstance().getRunningTime());
        }
        // Reports 1 when the VPN is running and 5 otherwise. Because started was set just above,
        // this call only forwards the status to the model on load.
        onGameSpeedRunning(VpnStarter.getInstance().isRunning() ? 1 : 5);
    }

    public boolean isSwitchGame() {
        return switchGame;
    }

    @Override
    public void uninstallApp(String packageName) {
        if (apkInfoMap.containsKey(packageName)) {
            apkInfoMap.remove(packageName);
        }
    }

    private void launchPackage(String packageName, boolean launch) {
        // When the settings helper is disabled, only a non-forced launch is refused, with a toast.
        // With launch true, the game starts anyway: a toast shows the page title, the package name
        // is sent to the VPN side and then the app is launched.
        if (!SettingsHelper.getInstance().isEnabled() && !launch) {
            ToastUtils.getInstance()
                    .showLongImmediate(activity.getString(R.string.launch_game_unavailable));
        } else {
            ToastUtils.getInstance()
                    .showLongImmediate(activity.getString(R.string.launch_game_format, getPageTitle()));
            VPNStatusHelper.sendOpenPackageName(activity, packageName);
            AppShareHelper.launchApp(activity, packageName);
        }
    }

    /**
     * This and the getters below only hand the model or the activity to anonymous callbacks. They
     * add no logic of their own.
     */
    public static GameSpeedStatusListener getPresenter(GameSpeedActivity activity) {
        return activity.model;
    }

    public static Activity getActivityOf(GameSpeedActivity activity) {
        return activity.activity;
    }

    public static GameSpeedStatusListener getPresenterFor(GameSpeedActivity activity) {
        return activity.model;
    }

    public static Activity getActivityFor(GameSpeedActivity activity) {
        return activity.activity;
    }

    public static Activity getActivityForScreen(GameSpeedActivity activity) {
        return activity.activity;
    }

    public static GameSpeedStatusListener getPresenterForList(GameSpeedActivity activity) {
        return activity.model;
    }

    public static Activity getActivityForDialog(GameSpeedActivity activity) {
        return activity.activity;
    }

    public static Activity getActivityForDisconnect(GameSpeedActivity activity) {
        return activity.activity;
    }

    public static Activity getActivityForStart(GameSpeedActivity activity) {
        return activity.activity;
    }

    /**
     * The reference is cleared only when the dialog was showing. A dialog that was already closed
     * keeps its reference until the next call.
     */
    public void dismissStopDialog() {
        if (stopDialog != null && stopDialog.isShowing()) {
            stopDialog.dismiss();
            stopDialog = null;
        }
    }
}
