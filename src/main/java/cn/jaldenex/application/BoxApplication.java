/*
 * Android Application subclass that serves as the process-wide singleton and ties startup,
 * activity tracking and a set of user-facing checks together. onCreate publishes itself through
 * the static fields before calling super.onCreate, so anything the superclass runs during startup
 * can already reach it. The initAnalytics and initComponents overrides start analytics, optional
 * SDKs, install callbacks and the local VPN service binding. The lifecycle callbacks keep
 * currentActivity, activityStack and a started-activity count up to date. The dialog-driven
 * helpers (real-name, VPN, download distribution, install prompts) all show their dialogs on
 * currentActivity. The count also drives a foreground/background timer.
 */
package cn.jaldenex.application;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import case_.try_.photo.NoopDownloadManager;
import app.archive.cache.ArchiveStateManager;
import app.download.speed.action.DownloadManager;
import case_.try_.static_.goto_.ad.InsertScreenAdvertConfigRequest;
import case_.try_.static_.goto_.settings.DownloadGameIcpConfigRequest;
import app.dialog.ActivityDialog;
import app.dialog.BaseDialog;
import app.dialog.GameDownloadDialog;
import app.dialog.RealNameAuthDialog;
import app.dialog.ThirdDownloadUrlDialog;
import app.common.listener.BooleanCallback;
import app.common.listener.ViewBinder;
import app.common.listener.permission.PermissionListenerImpl;
import app.image.ApkManager;
import app.image.AppShareHelper;
import app.image.ChannelManager;
import app.image.DownloadListenerManager;
import app.message.AgeGroupConfigManager;
import app.message.OrderInfoCache;
import app.message.ConfigManager;
import app.message.DownloadDistributeManager;
import app.message.RealNameAuthUtils;
import app.pay.huawei.DownloadIcpHelper;
import app.emoji.ActivateConfigManager;
import app.emoji.DialogManager;
import app.emoji.EventDispatcher;
import app.emoji.ListenerBroadcaster;
import case_.try_.finally_.throws_.archive.ArchiveDetailDispatcher;
import case_.try_.finally_.throws_.archive.ArchiveDispatcher;
import case_.try_.finally_.throws_.archive.CommentDispatcher;
import case_.try_.finally_.throws_.praise.CommentPraiseNotifier;
import case_.try_.finally_.throws_.praise.SubReplyPraiseNotifier;
import case_.try_.finally_.throws_.praisehelper.ArchivePraiseHelper;
import case_.try_.finally_.throws_.praisehelper.GameCommentPraiseHelper;
import case_.try_.finally_.throws_.praisehelper.GamePraiseHelper;
import app.core.manager.common.reserve.GameReserveManager;
import app.speed.launch.VpnStarter;
import app.login.OauthLoginHelper;
import app.navigation.BackgroundNavigator;
import app.navigation.LoginNavigator;
import app.navigation.MainActivityNavigator;
import app.navigation.WebPageNavigator;
import app.prefs.CommonPreferences;
import app.textstyle.StyleForwarder;
import main.MainFragment;
import app.setting.ui.DocumentFilePermissionFragment;
import app.network.ping.PingManager;
import app.process.listener.ProcessListener;
import app.process.state.ProcessState;
import else_.super_.context.ContextAccess;
import app.oaid.OaidHelper;
import app.util.AppLogger;
import app.util.BaseUtils;
import app.util.CrashHandler;
import app.util.DeviceInfo;
import app.util.DialogMapFactory;
import app.view.ripple.HandlerUtils;
import app.util.ThreadPoolManager;
import app.resource.copy.CapkInstaller;
import app.resource.copy.InstallCallback;
import app.xapk.manager.GameAzqManager;
import app.ui.input.OrientationManager;

import cn.jaldenex.R;
import cn.jaldenex.app.BaseActivity;
import cn.jaldenex.app.InitActivity;
import cn.jaldenex.app.MainActivity;
import cn.jaldenex.aspect.ViewClickAspect;
import cn.jaldenex.bean.settings.DownloadDistributeConfigBean;
import cn.jaldenex.bean.settings.RealNameAuthConfigBean;
import cn.jaldenex.bean.user.UserReLoginBean;
import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.ocr.base.OcrApplication;
import cn.jaldenex.ocr.service.ScreenShotService;
import cn.jaldenex.providers.DBProvider;
import cn.jaldenex.services.UploadVideoFileService;
import cn.jpush.android.api.JPushInterface;

import com.garnorio.ad.AdApplication;
import com.garnorio.capk.CApkApplication;
import com.ss.android.helper.VPNStatusHelper;
import com.ss.android.ui.LocalVpnService;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * getContext returns the application itself, so code that holds it through ContextAccess gets an
 * application-scoped context rather than an activity.
 */
public class BoxApplication extends VaApplication implements ContextAccess {

    /**
     * Holds the same value as the literal key that toggleDebugFlag and isDebugEnabled use, so
     * renaming one without the other splits the flag into two preferences.
     */
    public static final String DEBUG_FLAG_KEY = "debug_flag";
    public static final String GUIDE_KEY = "is_guide_2";
    public static final String TAG = BoxApplication.class.getSimpleName();
    /**
     * Null until onCreate runs; anonymous callbacks and pool tasks use this static rather than an
     * outer reference.
     */
    public static BoxApplication instance = null;
    /**
     * Other names the code reads the same singleton under; onCreate sets them with instance.
     */
    public static BoxApplication app, s, sInstance, application, context, appContext, mApplication, sApplication;
    /**
     * Package name of the game being sped up, set by the speed detail page.
     */
    public static String pendingValue = "";

    /**
     * Changed only through setMainActivityReady, and isAppInitialized reports it unchanged.
     */
    public boolean mainActivityReady = false;

    /**
     * Set in onActivityResumed and cleared in onActivityPaused or when that same activity is
     * destroyed, so it is null whenever no activity is resumed. Every dialog callback below reads
     * it into a local once and does nothing if it is null.
     */
    public Activity currentActivity = null;
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped; the step from 0 to 1 marks a
     * return to the foreground.
     */
    public int startedActivityCount = 0;
    /**
     * Guards initOaid together with its synchronized modifier, so the OAID request and
     * activate-config load happen at most once per process.
     */
    public boolean responseCodeOnceSet = false;
    /**
     * Set when the started count falls to zero, and cleared on the next foreground entry or when
     * MainActivity or InitActivity is destroyed.
     */
    public boolean backgroundFlag = false;
    /**
     * Milliseconds: 180000 ms is three minutes spent in the background before onActivityStarted
     * opens the background page.
     */
    public long sessionExpiry = 180000L;

    public SharedPreferences preferences = null;
    public boolean screenShotRunning;
    public boolean stateFlag = false;
    /**
     * When false, the next foreground entry skips the expiry check once and sets it back to true.
     */
    public static boolean responseCodeFlag = true;
    /**
     * Set to false just before checkVpnBeforeAction asks the VPN to stop.
     */
    public static boolean autoRestartVpn = true;
    public static String responseCodeString = "";
    /**
     * Non-null means a bind has already been requested; binderDied resets it to null so
     * bindLocalVpnService can bind again.
     */
    public ServiceConnection vpnServiceConnection;
    /**
     * Activities in creation order; onActivityDestroyed removes them and relogin finishes and
     * drops every non-main entry.
     */
    public List<Activity> activityStack = new ArrayList<>();
    public boolean guide = false;
    /**
     * Reset to zero each time the stop-VPN dialog is shown, and capped at five by the polling
     * runnable.
     */
    public int vpnRetryCount = 0;

    private synchronized void initOaid() {
        if (responseCodeOnceSet) {
            return;
        }
        responseCodeOnceSet = true;
        boolean oaidLoaded = !TextUtils.isEmpty(DeviceInfo.getInstance().getOaid());
        // With an OAID already cached, the activate config loads now; otherwise it waits for
        // onFinish so it can use the fresh value. This way the fetch runs once, never in both
        // places.
        if (oaidLoaded) {
            ActivateConfigManager.getInstance().fetchConfigIfEmpty();
        }
        // The callback writes the OAID into DeviceInfo, where getRequestHeaders later reads it for
        // the origin header.
        OaidHelper.init(this, new OaidHelper.OaidCallback() {
            @Override
            public void onSuccess(String venderAid, String oaid) {
                AppLogger.logInfo("BoxApplication", "get oaid", oaid);
                DeviceInfo.getInstance().setOaid(oaid);
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.e(TAG, "get OAID failed, code=" + code + ", message=" + msg);
            }

            @Override
            public void onFinish() {
                // oaidLoaded is captured before the async request, so a value stored by onSuccess
                // does not cause a second load.
                if (!oaidLoaded) {
                    ActivateConfigManager.getInstance().fetchConfigIfEmpty();
                }
            }
        });
    }

    /**
     * Does nothing below Android P. The main process, whose name equals the package name, keeps
     * the default directory. Because the suffix only applies if it is set before the process
     * creates its first WebView, it runs right after super.onCreate.
     */
    private void setWebViewDataDirectory() {
        // Each non-main process needs its own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String procName = Application.getProcessName();
            if (!getPackageName().equals(procName)) {
                WebView.setDataDirectorySuffix(procName);
            }
        }
    }

    @Override
    public void onCreate() {
        // Reset on every start; isFirstLaunch returns this field, so it stays false unless other
        // code sets it.
        guide = false;
        BaseUtils.init(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        instance = this;
        // Every alias points at the same object, so code that reads any of them sees identical
        // state.
        app = s = sInstance = application = context = appContext = mApplication = sApplication = this;
        // Runs after the statics are assigned so that superclass startup code can already use
        // instance.
        super.onCreate();
        setWebViewDataDirectory();
        // Called after setWebViewDataDirectory so the provider URIs are set up once the
        // process-specific WebView setup has run.
        DBProvider.initUris(this);
    }

    /**
     * Only the pre-init runs here; initUmengSdk completes it with UMConfigure.init.
     */
    @Override
    public void initAnalytics() {
        super.initAnalytics();
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", getChannel());
        CrashHandler.getInstance().init(this);
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        // Registering this object is what feeds currentActivity, activityStack and the started
        // count. Activities created before this call are never recorded.
        registerActivityLifecycleCallbacks(this);
        Log.i("Application", "runMainProcessNewThread ");
    }

    /**
     * Called from initComponents only when isFeatureEnabled is true. The calls before the pool
     * task run on the calling thread in order, the pool task runs later, and initOaid is started
     * last without waiting for that task.
     */
    public void initThirdPartySdks() {
        initFramework();
        OcrApplication.initialize(this);
        AdApplication.initAdSdk(this, new StyleForwarder());
        ChannelManager.loadChannels();
        ConfigManager.getInstance().reset();
        DownloadGameIcpConfigRequest.fetch();
        InsertScreenAdvertConfigRequest.fetch();
        // Moves the push, analytics and manager warm-up off the calling thread. It uses the static
        // instance because it runs on a pool thread.
        ThreadPoolManager.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                JPushInterface.setDebugMode(false);
                JPushInterface.init(instance);
                TalkingDataSDK.initSDK(instance, "YOUR_TALKINGDATA_APP_ID", getChannel(), "");
                ApkManager.getInstance();
                AgeGroupConfigManager.getInstance().reset();
                OrderInfoCache.getInstance();
                OauthLoginHelper.getInstance().init();
                NoopDownloadManager.getInstance().onCancel();
            }
        });
        initOaid();
    }

    /**
     * Completes the initialisation that initAnalytics began with preInit, using the same key and
     * channel.
     */
    public void initUmengSdk() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", getChannel(), 1, "");
    }

    @Override
    public void afterInit() {
        super.afterInit();
    }

    /**
     * Runs the superclass components first, then the optional SDKs, then installs the CApk,
     * APK-ready and Azq callbacks. Last come the VPN starter context and the service bind.
     */
    @Override
    public void initComponents() {
        super.initComponents();
        AmApplication.init(this);
        UploadVideoFileService.pauseUpload();
        ViewClickAspect.clearRecords();
        if (isFeatureEnabled()) {
            instance.initThirdPartySdks();
        }
        // Each callback captures currentActivity once. With no resumed activity the dialog is
        // skipped, and in onResult the InstallCallback then receives neither onSuccess nor
        // onFailure.
        CApkApplication.startInstall(this, new CApkApplication.InstallListener() {
            @Override
            public void onCancelled() {
                Activity activity = currentActivity;
                if (activity != null) {
                    ActivityDialog activityDialog = new ActivityDialog(activity);
                    activityDialog.setContentRes(R.string.Y3);
                    activityDialog.setSingleButton(true);
                    activityDialog.setHideLeftButton(true);
                    activityDialog.setRightText("好的");
                    DialogManager.getInstance().showDialogFor(activityDialog);
                }
            }

            @Override
            public void onResult(boolean allowed, InstallCallback callback) {
                Activity activity = currentActivity;
                if (activity != null) {
                    // The permission fragment's outcome is passed straight through, so success
                    // resumes the install and failure ends it through the same InstallCallback.
                    DocumentFilePermissionFragment.checkAndRequestAccess(activity, allowed, new PermissionListenerImpl() {
                        @Override
                        public void onSuccess(int requestCode) {
                            super.onSuccess(requestCode);
                            callback.onSuccess();
                        }

                        @Override
                        public void onFail(int requestCode) {
                            super.onFail(requestCode);
                            callback.onFailure();
                        }
                    });
                }
            }

            @Override
            public void onStarted() {
                Activity activity = currentActivity;
                if (activity != null) {
                    ActivityDialog activityDialog = new ActivityDialog(activity);
                    activityDialog.setContentRes(R.string.install_permission_prompt);
                    activityDialog.setRightText("前往设置");
                    activityDialog.setRightListener(new ViewBinder() {
                        @Override
                        public void onViewBound(View view, BaseDialog dialog) {
                            // The per-app unknown-sources settings screen exists only from Android
                            // O, so on older versions the button starts nothing. The new-task flag
                            // is needed because startActivity is called on the application
                            // context, not on an activity.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                Uri uri = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", uri);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }
                    });
                    DialogManager.getInstance().showDialogFor(activityDialog);
                }
            }

            // The dialog offers three outcomes. Continue reinstalls the same file with the last
            // argument true. The right button reports failure and opens the MIUI tutorial. Confirm
            // reports failure only.
            @Override
            public void onProgress(String filePath, String packageName, String packagePath) {
                Activity activity = currentActivity;
                if (activity != null) {
                    ActivityDialog activityDialog = new ActivityDialog(activity);
                    activityDialog.setContentRes(R.string.miui_split_install_tip);
                    activityDialog.setLeftTextRes(R.string.continue_install);
                    activityDialog.setCancelListener(new ViewBinder() {
                        @Override
                        public void onViewBound(View view, BaseDialog dialog) {
                            CapkInstaller.getInstance().install(instance, filePath, packageName, packagePath, true);
                        }
                    });
                    activityDialog.setRightTextRes(R.string.I1);
                    activityDialog.setRightListener(new ViewBinder() {
                        @Override
                        public void onViewBound(View view, BaseDialog dialog) {
                            CapkInstaller.getInstance().notifyFailure(filePath, "分包安装错误！");
                            // Reads currentActivity again when the button is pressed rather than
                            // using the local captured when the dialog was built.
                            WebPageNavigator.openMiuiTutorial(currentActivity);
                        }
                    });
                    activityDialog.setConfirmListener(new ViewBinder() {
                        @Override
                        public void onViewBound(View view, BaseDialog dialog) {
                            CapkInstaller.getInstance().notifyFailure(filePath, "分包安装错误！");
                        }
                    });
                    DialogManager.getInstance().showDialogFor(activityDialog);
                }
            }

            @Override
            public void onUserActionRequired(Intent intent, int requestCode) {
                Log.i("Application", "startInstallForResult " + currentActivity);
                Activity activity = currentActivity;
                if (activity != null) {
                    // Started from the activity, not the application, so the result returns to
                    // that activity's onActivityResult under requestCode.
                    activity.startActivityForResult(intent, requestCode);
                }
            }
        });
        // Both the CApk installer and the Azq manager hand their finished APK to the same
        // AppShareHelper.installApk call.
        CapkInstaller.getInstance().setApkReadyListener(new CapkInstaller.ApkReadyListener() {
            @Override
            public void onApkReady(String packageName, String filePath) {
                AppShareHelper.getInstance().installApk(packageName, filePath);
            }
        });
        GameAzqManager.getInstance().setInstallCallback(new GameAzqManager.InstallCallback() {
            @Override
            public void onSuccess(String packageName, String filePath) {
                AppShareHelper.getInstance().installApk(packageName, filePath);
            }
        });
        // The starter receives its context before the service bind, so the death callback below
        // can notify it.
        VpnStarter.getInstance().attachContext(this);
        bindLocalVpnService();
    }

    /**
     * Binds only while vpnServiceConnection is null, so repeated calls during one connection do
     * nothing. The flag value 1 is Context.BIND_AUTO_CREATE, which starts the service if it is not
     * running.
     */
    public void bindLocalVpnService() {
        if (vpnServiceConnection == null) {
            vpnServiceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    try {
                        // linkToDeath reports the death of the service process even though
                        // onServiceDisconnected is left empty.
                        service.linkToDeath(new IBinder.DeathRecipient() {
                            @Override
                            public void binderDied() {
                                // binderDied runs on a binder thread, so the starter is notified
                                // on the main handler. Clearing the connection field lets the next
                                // bindLocalVpnService call bind again.
                                postOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        VpnStarter.getInstance().onStopNetConnectFail();
                                    }
                                });
                                vpnServiceConnection = null;
                            }
                        }, 0);
                    } catch (RemoteException ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            };
            instance.bindService(new Intent(instance, LocalVpnService.class), vpnServiceConnection, 1);
        }
    }

    /**
     * Reads the current value and writes its negation; apply stores it asynchronously, but the
     * in-memory preferences change at once.
     */
    public void toggleDebugFlag() {
        preferences.edit().putBoolean("debug_flag", !isDebugEnabled()).apply();
    }

    public boolean isDebugEnabled() {
        return preferences.getBoolean("debug_flag", false);
    }

    /**
     * Flips the flag that isFeatureEnabled reads. initComponents checks it when deciding whether
     * to run initThirdPartySdks.
     */
    public void toggleFeatureFlag() {
        preferences.edit().putBoolean(String.valueOf(2026111702), !isFeatureEnabled()).apply();
    }

    public void setMainActivityReady(boolean flag) {
        mainActivityReady = flag;
    }

    public boolean isMainActivityReady() {
        return mainActivityReady;
    }

    /**
     * True when this launch shows the first-run guide.
     */
    @Override
    public boolean isFirstLaunch() {
        return guide;
    }

    /**
     * True while the main screen is open.
     */
    @Override
    public boolean isAppInitialized() {
        return isMainActivityReady();
    }

    /**
     * Returns true when the download-limit dialog was shown, in which case onAuthSuccess runs
     * later and only on a positive result. Returns false when the caller should go ahead on its
     * own. The dialog uses getActivity, so it falls back to the application context when nothing
     * is resumed.
     */
    public boolean checkRealNameAuth(boolean forceAuth, int authType, final Runnable onAuthSuccess) {
        if (RealNameAuthUtils.getInstance().isAntiAddictionAllowed(forceAuth, authType)) {
            boolean downloadLimitInSlot = RealNameAuthUtils.getInstance().isDownloadLimitInSlot();
            boolean timeSlotAllowed = RealNameAuthUtils.getInstance().isTimeSlotAllowed(authType);
            RealNameAuthConfigBean config = RealNameAuthUtils.getInstance().getConfig();
            DialogManager.getInstance().showDownloadLimitDialog(getActivity(), downloadLimitInSlot, timeSlotAllowed, config, new BooleanCallback() {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        onAuthSuccess.run();
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Shows the real-name dialog only when forceAuth is set and isRealNameOpenWithoutAuth is true.
     * taskId becomes the page type and authType the degree. The true/false contract matches
     * checkRealNameAuth.
     */
    public boolean checkRealNameWithTask(boolean forceAuth, int authType, int taskId, final Runnable onAuthSuccess) {
        if (forceAuth && RealNameAuthUtils.getInstance().isRealNameOpenWithoutAuth()) {
            RealNameAuthDialog realNameAuthDialog = new RealNameAuthDialog(getActivity()).setPageType(taskId).setDegree(authType).setListener(new BooleanCallback() {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        onAuthSuccess.run();
                    }
                }
            });
            DialogManager.getInstance().showDialogFor(realNameAuthDialog);
            return true;
        }
        return false;
    }

    /**
     * When no VPN is running, onVpnClosed runs at once with no dialog. Otherwise the user confirms
     * in a dialog, and onVpnClosed runs after the VPN stops or the polling gives up. onCancel may
     * be null; onVpnClosed may not.
     */
    public void checkVpnBeforeAction(Context context, String message, boolean isScreenshotDetect, final Runnable onVpnClosed, final Runnable onCancel) {
        if (VpnStarter.getInstance().isRunning()) {
            vpnRetryCount = 0;
            boolean isAssistToolSpeed = VpnStarter.getInstance().getVPNDataBean().isAssistToolSpeed;
            DialogManager.getInstance().showButtonsDialog(context, message, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again because the VPN may have stopped while the dialog was open, in
                    // which case no stop request is sent.
                    if (VpnStarter.getInstance().isRunning()) {
                        autoRestartVpn = false;
                        stopScreenShotService();
                        VPNStatusHelper.sendVPNHasStopNow(instance);
                    }
                    // Poll until the VPN has stopped, giving up after five retries
                    HandlerUtils.postDelayed(mainHandler, new Runnable() {
                        @Override
                        public void run() {
                            Log.e(TAG, "mTryChangeVpnCount " + vpnRetryCount);
                            if (VpnStarter.getInstance().isRunning()) {
                                if (vpnRetryCount < 5) {
                                    vpnRetryCount++;
                                    HandlerUtils.postDelayed(mainHandler, this, 500L);
                                } else {
                                    onVpnClosed.run();
                                }
                            } else {
                                onVpnClosed.run();
                            }
                        }
                    }, 500L);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCancel != null) {
                        onCancel.run();
                    }
                }
            }, isAssistToolSpeed);
        } else {
            onVpnClosed.run();
        }
    }

    /**
     * Clears the flag before stopping the floating service, so a second call, for example from
     * onActivityDestroyed, does nothing.
     */
    public void stopScreenShotService() {
        if (isScreenShotRunning()) {
            setScreenShotRunning(false);
            OcrApplication.getInstance().setOcrEnabled(false);
            ScreenShotService.stopFloating(instance, instance.getPackageName());
        }
    }

    public boolean isScreenShotRunning() {
        return screenShotRunning;
    }

    public void setScreenShotRunning(boolean running) {
        screenShotRunning = running;
    }

    /**
     * The distribution dialog comes first; when handleDistributeConfig shows it, onConfirm is
     * never run. Otherwise an overseas game with the prompt switched on waits for the dialog's
     * confirm, and any other download runs onConfirm at once.
     */
    public void checkOverseaDownload(DownloadFileBean fileBean, final Runnable onConfirm) {
        if (handleDistributeConfig(fileBean)) {
            return;
        }
        if (fileBean.ext.isOverSeaGame() && ConfigManager.getInstance().isOverseasGamePromptPopOn()) {
            BaseDialog gameDownloadDialog = new GameDownloadDialog(instance.getActivity(), fileBean);
            gameDownloadDialog.withConfirmCallback(new BaseDialog.AppDialogCallback() {
                @Override
                public void onConfirm() {
                    onConfirm.run();
                }
            });
            DialogManager.getInstance().showDialogFor(gameDownloadDialog);
        } else {
            onConfirm.run();
        }
    }

    /**
     * Returns true and shows the third-party download dialog exactly when isDownloadAllowed
     * returns true for the game's overseas and no-version flags. Otherwise it returns false
     * without showing anything.
     */
    private boolean handleDistributeConfig(DownloadFileBean fileBean) {
        if (!DownloadDistributeManager.getInstance().isDownloadAllowed(fileBean.ext.isOverSeaGame(), fileBean.ext.isNoVersionNumberGame())) {
            return false;
        }
        DownloadDistributeConfigBean distributeConfig = DownloadDistributeManager.getInstance().getDownloadDistributeConfig();
        String detailPageLink = fileBean.ext.detailPageLink;
        ThirdDownloadUrlDialog downloadUrlDialog = new ThirdDownloadUrlDialog(instance.getActivity(), distributeConfig, detailPageLink);
        DialogManager.getInstance().showDialogFor(downloadUrlDialog);
        return true;
    }

    /**
     * Returns an empty string when no activity is resumed or when the current one is not a
     * BaseActivity.
     */
    public String getCurrentPageName() {
        String codeStr = "";
        Activity activity = currentActivity;
        if (activity instanceof BaseActivity) {
            codeStr = ((BaseActivity) activity).getFragmentClassName();
        }
        return codeStr;
    }

    public Map<String, String> getRequestHeaders() {
        // Every call builds a new map, so callers may add to it.
        Map<String, String> headers = DialogMapFactory.createMap();
        // The device fields are added only while isPrivacyInitialized() is false. All values except
        // the constant platform are passed through encodeUrl.
        if (!CommonPreferences.getInstance().isPrivacyInitialized()) {
            headers.put("icp-config-level", String.valueOf(DownloadIcpHelper.getInstance().getIcpConfigLevel()));
            headers.put("os-version", DeviceInfo.encodeUrl(String.valueOf(Build.VERSION.SDK_INT)));
            headers.put("app-version", DeviceInfo.encodeUrl("1.0"));
            headers.put("model-name", DeviceInfo.encodeUrl(Build.MODEL));
            headers.put("client-channel-name", DeviceInfo.encodeUrl(getChannel()));
            headers.put("mac-code", DeviceInfo.encodeUrl(DeviceInfo.getInstance().getMacAddress()));
            headers.put("device-no", DeviceInfo.encodeUrl(DeviceInfo.getInstance().getDeviceModel()));
            headers.put("push-device-id", DeviceInfo.encodeUrl(JPushInterface.getRegistrationID(instance)));
            headers.put("device-imei", DeviceInfo.encodeUrl(DeviceInfo.getInstance().getDeviceId()));
            headers.put("device-imsi", DeviceInfo.encodeUrl(DeviceInfo.getInstance().getSubscriberId()));
            headers.put("client-platform", "1");
            headers.put("alpha", DeviceInfo.encodeUrl(DeviceInfo.getInstance().getAndroidId()));
        }
        // Added whether or not the device fields were included, but only once an OAID has been
        // stored, which may be after initOaid's async request.
        String oaid = DeviceInfo.getInstance().getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            headers.put("origin", DeviceInfo.encodeUrl(oaid));
        }
        return headers;
    }

    /**
     * Falls back to the application context, so dialogs built from it while nothing is resumed
     * receive an Application rather than an Activity.
     */
    public Context getActivity() {
        Activity activity = currentActivity;
        if (activity == null) {
            return this;
        }
        return activity;
    }

    /**
     * Compares by identity. With no resumed activity, a null argument also returns true.
     */
    public boolean isCurrentActivity(Context context) {
        return context == currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityStack.add(activity);
    }

    /**
     * Resets the background state when MainActivity or InitActivity goes away, so the next start
     * is not taken as a return from the background. It then drops every per-activity listener and
     * dialog so the singleton managers stop holding the destroyed activity.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        boolean isMain = activity instanceof MainActivity;
        if (isMain) {
            stopScreenShotService();
        }
        if (isMain || activity instanceof InitActivity) {
            backgroundFlag = false;
            CommonPreferences.getInstance().clearCcToBackgroundTime();
        }
        if (currentActivity == activity) {
            currentActivity = null;
        }
        activityStack.remove(activity);
        DownloadListenerManager.getInstance().clearContextListener(activity);
        ArchiveDetailDispatcher.getInstance().clearContextListener(activity);
        CommentDispatcher.getInstance().clearContextListener(activity);
        ArchiveStateManager.getInstance().clearContextListener(activity);
        ArchiveDispatcher.getInstance().clearContextListener(activity);
        ListenerBroadcaster.getInstance().clearContextListener(activity);
        DialogManager.getInstance().dismissDialogs(activity);
        DownloadManager.getInstance().clearContextListener(activity);
        CommentPraiseNotifier.getInstance().clearContextListener(activity);
        SubReplyPraiseNotifier.getInstance().clearContextListener(activity);
        EventDispatcher.getInstance().clearContextListener(activity);
        ArchivePraiseHelper.getInstance().clearContextListener(activity);
        GameCommentPraiseHelper.getInstance().clearContextListener(activity);
        GamePraiseHelper.getInstance().clearContextListener(activity);
        VpnStarter.getInstance().clearContextListener(activity);
        GameReserveManager.getInstance().clearContextListener(activity);
        OrientationManager.getInstance().clearContextListener(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Android pauses the old activity before resuming the new one, so clearing here does not
        // erase the next activity set in onActivityResumed.
        instance.currentActivity = null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    /**
     * Example: the app went to the background at time T. Returning at T+200000 gives elapsed
     * 200000, which is at least sessionExpiry 180000, so the background page opens. Returning at
     * T+60000 opens nothing. The stored time is cleared before these checks, so each background
     * period is judged once.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        startedActivityCount++;
        if (startedActivityCount == 1 && backgroundFlag) {
            AppLogger.logInfo(TAG, "onActivityStarted: 应用进入前台");
            backgroundFlag = false;
            long backgroundTime = CommonPreferences.getInstance().getCcToBackgroundTime();
            CommonPreferences.getInstance().clearCcToBackgroundTime();
            // A cleared flag skips this one foreground check
            if (!responseCodeFlag) {
                responseCodeFlag = true;
                return;
            }
            // A value of zero or below means no background time was saved, so no elapsed time can
            // be measured.
            if (backgroundTime <= 0) return;
            long elapsed = System.currentTimeMillis() - backgroundTime;
            if (elapsed >= sessionExpiry) {
                BackgroundNavigator.openBackgroundPage(instance, true);
            }
        }
    }

    /**
     * Uses at most zero instead of equal to zero, so a count that has gone negative still records
     * the background entry, but only once per period thanks to backgroundFlag.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        startedActivityCount--;
        if (startedActivityCount <= 0 && !backgroundFlag) {
            AppLogger.logInfo(TAG, "onActivityStopped: 应用进入后台");
            backgroundFlag = true;
            CommonPreferences.getInstance().saveCcToBackgroundTime();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onMemoryLevel(int level) {
        super.onMemoryLevel(level);
    }

    public void onObjectEvent(Object event) {
    }

    /**
     * Defaults to false, so the optional SDKs stay off until toggleFeatureFlag has stored true
     * under the numeric key.
     */
    @Override
    public boolean isFeatureEnabled() {
        return preferences.getBoolean(String.valueOf(2026111702), false);
    }

    public void postToMainHandler(Runnable task, long delayMs) {
        HandlerUtils.postDelayed(mainHandler, task, delayMs);
    }

    /**
     * PingManager receives the application context before the pings start, so the listener's
     * callbacks run with a context that outlives any activity.
     */
    public void submitDataList(List<ProcessState> states, ProcessListener listener) {
        PingManager.getInstance().setContext(instance);
        PingManager.getInstance().startPings(states, listener);
    }

    @Override
    public void postOnMainThread(Runnable task) {
        HandlerUtils.post(mainHandler, task);
    }

    /**
     * Removing through the iterator avoids a concurrent modification while the stack is pruned.
     * Only MainActivity entries survive. The main screen opens on the accelerate tab, and when the
     * relogin is not manual the login page follows 500 ms later on the main handler.
     */
    public void relogin(boolean isManual, UserReLoginBean loginBean) {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (!(activity instanceof MainActivity)) {
                activity.finish();
                iterator.remove();
            }
        }
        MainActivityNavigator.openMainActivity(this, MainFragment.tabAccelerate, false, isManual, loginBean);
        if (!isManual) {
            HandlerUtils.postDelayed(mainHandler, new Runnable() {
                @Override
                public void run() {
                    LoginNavigator.openLoginDefault(instance);
                }
            }, 500L);
        }
    }

    private void placeholder() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Returns the same main handler as getRetryHandler.
     */
    public static Handler getHandler(BoxApplication app) {
        return app.mainHandler;
    }

    public static int getVpnRetryCount(BoxApplication app) {
        return app.vpnRetryCount;
    }

    /**
     * Post-increment: with a count of 2 it returns 2 and leaves the field at 3.
     */
    public static int incrementVpnRetryCount(BoxApplication app) {
        return app.vpnRetryCount++;
    }

    public static Handler getRetryHandler(BoxApplication app) {
        return app.mainHandler;
    }

    /**
     * Returns the connection it stored; passing null clears the field so the next
     * bindLocalVpnService call binds again.
     */
    public static ServiceConnection setVpnServiceConnection(BoxApplication app, ServiceConnection conn) {
        app.vpnServiceConnection = conn;
        return conn;
    }
}
