/*
 * Routes ad requests from host code to one hidden Application instance that owns an AdLoader.
 * initAdSdk attaches the host Application as that instance's base context and runs its onCreate by
 * hand. That onCreate builds a TakuAdProvider, reads the remote config and initializes the ad SDK.
 * The SlideListener passed in becomes adProvider, which the report methods write to. Every show
 * method first requires adManager to exist and TakuAdProvider.initializeIfNeeded to return true,
 * then either delegates to one AdLoader call or runs its own fallback.
 */
package com.garnorio.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;

import ad.mediation.AdConfig;
import ad.mediation.AdConfigManager;
import ad.mediation.AdContainer;
import ad.mediation.AdDisplay;
import ad.mediation.AdLoadListener;
import ad.mediation.AdLoader;
import ad.mediation.AdNativeListener;
import ad.mediation.InterstitialCallback;
import ad.mediation.NativeAdCallback;
import app.core.ad.NativeAdViewHelper;
import ad.mediation.RemoteConfig;
import ad.mediation.SlideListener;
import ad.mediation.TakuAdProvider;

/**
 * 广告Application
 */
public class AdApplication extends Application {

    public static final String TAG = com.garnorio.ad.AdApplication.class.getSimpleName();
    /**
     * Built when the class loads, outside the system's Application lifecycle, so it has no Context
     * until initAdSdk attaches one, and its fields stay null until then.
     */
    public static final AdApplication instance = new AdApplication();


    /**
     * 初始化SDK
     *
     * @param application
     * @param sdk
     */
    public static void initAdSdk(Application application, SlideListener sdk) {
        TakuAdProvider.installContextClassLoader(application);
        try {
            // Attaching must come first because onCreate passes this instance as a Context to
            // TakuAdProvider and initSdk. A failure here is only printed, and onCreate is still
            // attempted.
            instance.attachBaseContext(application);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            instance.onCreate();
            // Assigned in the same try after onCreate, so adProvider stays null if onCreate
            // throws, and the report methods then fall into their empty catch blocks.
            instance.adProvider = sdk;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载广告，广告不可用时直接回调失败
     *
     * @param activity     当前呈现广告的 Activity
     * @param splashWidget
     */
    public static void showSplashAd(Activity activity, InterstitialCallback splashWidget) {
        // The request made here is loadInterstitialAd. With no loader or a failed SDK init, the
        // caller gets onLoadFailed instead, but only if it passed a callback.
        if (instance.adManager != null && TakuAdProvider.initializeIfNeeded(activity)) {
            instance.adManager.loadInterstitialAd(activity, splashWidget);
        } else {
            if (splashWidget != null) {
                splashWidget.onLoadFailed();
            }
        }
    }

    /**
     * 设置广告回调
     *
     * @param callback
     */
    public static void setSplashCallback(AdLoadListener callback) {
        instance.callback = callback;
    }

    /**
     * 当前使用的广告平台
     */
    public static String getProviderInfo() {
        try {
            // Any exception, including adProvider still being null before initAdSdk, makes this
            // return an empty string.
            return instance.adProvider.getName();
        } catch (Exception e) {
        }
        return "";
    }


    /**
     * 销毁广告
     */
    public static void destroyAd() {
        if (instance.adManager != null) {
            instance.adManager.onDestroy();
        }
    }

    /**
     * 展示广告(全屏广告)
     *
     * @param activity
     * @param displayQueueInfo
     */
    public static void showFullScreenAd(Activity activity, AdDisplay displayQueueInfo) {
        if (instance.adManager != null && TakuAdProvider.initializeIfNeeded(activity)) {
            instance.adManager.loadNativeAdView(activity, displayQueueInfo);
        } else if (displayQueueInfo != null) {
            displayQueueInfo.dismiss();
        }
    }


    /**
     * 展示banner广告
     *
     * @param adContainer
     */
    public static void showBanner(Activity activity, AdContainer adContainer) {
        // There is no fallback: when the SDK is unavailable the container is left as it is and
        // nothing is reported.
        if (instance.adManager != null && TakuAdProvider.initializeIfNeeded(activity)) {
            instance.adManager.loadBannerAd(activity, adContainer);
        }
    }

    /**
     * 展示激励视频，广告不可用时通知回调失败
     *
     * @param activity
     * @param isUnityAd
     */
    public static void showInterstitialAd(Activity activity, boolean isUnityAd) {
        if (instance.adManager != null && TakuAdProvider.initializeIfNeeded(activity)) {
            // Uses the listener stored by setSplashCallback, so that listener must be set earlier
            // for success or failure to be reported. This path loads a reward video.
            instance.adManager.loadRewardVideo(activity, isUnityAd, instance.callback);
        } else {
            if (instance.callback != null) {
                instance.callback.onFailed();
            }
        }
    }

    /**
     * 展示原生广告
     *
     * @param activity 当前呈现广告的 Activity
     * @param callback
     */
    public static void showAdView(Activity activity, NativeAdCallback callback) {
        if (instance.adManager != null && TakuAdProvider.initializeIfNeeded(activity)) {
            instance.adManager.loadNativeAd(activity, callback);
        }
    }

    /**
     * 加载广告，广告不可用时直接通知监听
     *
     * @param activity 当前呈现广告的 Activity
     * @param adConfig
     * @param listener
     */
    public static void showRewardAd(Activity activity, int adConfig, AdNativeListener listener) {
        if (instance.adManager != null && TakuAdProvider.initializeIfNeeded(activity)) {
            instance.adManager.loadSplashAd(activity, adConfig, listener);
        } else {
            // When ads are unavailable, onExpose is called on the listener straight away, without
            // any load.
            listener.onExpose();
        }
    }

    /**
     * Each report method forwards one double to a setter on adProvider and discards any exception,
     * so calls made before initAdSdk have no effect.
     */
    public static void reportRequest(double time) {
        try {
            instance.adProvider.setWidth(time);
        } catch (Exception e) {
        }
    }

    public static void reportEcpm(double time) {
        try {
            instance.adProvider.setHeight(time);
        } catch (Exception e) {
        }
    }

    /**
     * @param feature
     */
    public static void reportRevenue(double feature) {
        try {
            instance.adProvider.setRatio(feature);
        } catch (Exception e) {
        }
    }

    /**
     * 重开屏幕、进入前台
     */
    public static void resumeAd() {
        if (instance.adManager != null) {
            instance.adManager.onResume();
        }
    }

    /**
     * @param time
     */
    public static void reportLoss(double time) {
        try {
            instance.adProvider.setScale(time);
        } catch (Exception e) {
        }
    }


    /**
     * Context 就绪，预加载激励视频
     *
     * @param context
     */
    public static void onContextReady(final Context context) {
        if (context == null) {
            return;
        }
        // Initialization is checked again here because this public method can also be called
        // directly, not only from initWithConfig.
        if (instance.adManager != null && TakuAdProvider.initializeIfNeeded(context)) {
            instance.adManager.preloadRewardVideo(context);
        }
    }


    public static void prepareNativeAdView(Context context, ATNativeMaterial adInfo, View container, ATNativePrepareInfo nativePrepareInfo) {
        NativeAdViewHelper.prepare(context, adInfo, container, nativePrepareInfo);
    }

    /**
     * Although public and static, this uses instance as the Context, so it relies on initAdSdk
     * having already attached a base context.
     */
    public static void initWithConfig(RemoteConfig config) {
        // 没有远程配置时使用默认配置
        AdConfig adConfig = config != null ? config.getGomoreConfig() : AdConfig.createDefault();
        if (TakuAdProvider.initSdk(instance, adConfig)) {
            // 初始化成功后再进行广告上下文就绪通知
            onContextReady(instance);
        }
    }

    /**
     * adProvider comes from initAdSdk, adManager is created in onCreate, and callback is set
     * through setSplashCallback and read by showInterstitialAd.
     */
    public SlideListener adProvider;
    public AdLoader adManager;
    public AdLoadListener callback;


    @Override
    public void onCreate() {
        super.onCreate();
        // adManager must be set before initWithConfig runs, because onContextReady skips the
        // preload while it is null.
        adManager = new TakuAdProvider(this);
        RemoteConfig remote = AdConfigManager.getInstance().getData();
        initWithConfig(remote);
    }
}
