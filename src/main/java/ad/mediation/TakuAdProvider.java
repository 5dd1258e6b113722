/*
 * Implements the ad loader on the AnyThink SDK, turning each request into an SDK ad object whose
 * listener forwards results to the caller's container or callback. Placement ids come from the
 * server config through getRemoteConfig, falling back to a default config when no data has
 * arrived. Static state records the last app id and key passed to the SDK, so initSdk skips setup
 * when called again with the same pair. Rewarded videos are cached per placement in RewardSlot
 * objects that park a show request until loading finishes and reload after each close. The splash,
 * native and interstitial fields keep only the latest instance, which onDestroy detaches.
 */
package ad.mediation;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.network.toutiao.TTATInitManager;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.garnorio.ad.AdApplication;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.HashMap;
import java.util.Map;

public class TakuAdProvider extends BaseAdLoader {

    /**
     * Log tag for every message this class writes.
     */
    public static final String TAG = "switch";

    /**
     * Set together with lastAppKey only after ATSDK.init has been called; a non-empty value is
     * what initializeIfNeeded treats as already initialized.
     */
    public static String lastAppId;
    public static String lastAppKey;

    /**
     * Per-placement rewarded state: pendingCallback and pendingActivity hold a show request that
     * arrived before the ad was ready, activeCallback receives events for the ad on screen, and
     * loading stops a second load() while one is running.
     */
    public static class RewardSlot {
        public ATRewardVideoAd rewardVideoAd;
        public AdLoadListener pendingCallback;
        public Activity pendingActivity;
        public AdLoadListener activeCallback;
        public boolean loading;
    }

    /**
     * Keyed by placement id, so each distinct id gets one ATRewardVideoAd whose listener is bound
     * to its own slot; onDestroy empties it.
     */
    public final Map<String, RewardSlot> rewardSlots = new HashMap<>();

    public ATInterstitial interstitialAd;

    public ATNative nativeAd;

    public ATSplashAd splashAd;

    public TakuAdProvider(Context context) {
        super(context);
    }

    /**
     * Reads the gomore config from the shared manager; when the manager has no data yet, a fresh
     * default config is returned instead.
     */
    public static AdConfig getRemoteConfig() {
        RemoteConfig config = AdConfigManager.getInstance().getData();
        return (config != null) ? config.getGomoreConfig() : AdConfig.createDefault();
    }

    /**
     * Returns true at once if an earlier init recorded an app id, even if the server config has
     * changed since; otherwise it tries initSdk with the current config.
     */
    public static boolean initializeIfNeeded(Context context) {
        if (!TextUtils.isEmpty(lastAppId)) return true;
        return initSdk(context, getRemoteConfig());
    }

    /**
     * Synchronized, so two callers with the same pair cannot both pass the same-pair check and
     * init twice. Example: empty appId and empty appKey give the fallback id and key; appId "x"
     * with an empty appKey logs an error and returns false; the same id and key as last time
     * return true without touching the SDK.
     */
    public static synchronized boolean initSdk(Context context, AdConfig config) {
        if (context == null || config == null) {
            Log.w(TAG, "Taku SDK is waiting for server ad configuration");
            return false;
        }
        String appId = config.appId;
        String appKey = config.appKey;
        if (TextUtils.isEmpty(appId)) appId = "YOUR_TAKU_APP_ID";
        // The fallback key is used only together with the fallback id, so a configured app id that
        // has no key fails instead.
        if (TextUtils.isEmpty(appKey) && "YOUR_TAKU_APP_ID".equals(appId)) {
            appKey = "YOUR_TAKU_APP_KEY";
        }
        if (TextUtils.isEmpty(appKey)) {
            Log.e(TAG, "Taku appKey is empty for appId=" + appId);
            return false;
        }
        if (appId.equals(lastAppId) && appKey.equals(lastAppKey)) return true;

        // Runs before the SDK setup calls, so they execute with the application's loader as this
        // thread's context class loader.
        installContextClassLoader(context);
        // Exceptions from these setup steps are swallowed so initialization still goes ahead; if
        // the first step throws, the second is skipped.
        try {
            configureCustomController();
            configureGlobalSettings();
        } catch (Exception ignored) {
        }

        // The channel entry is sent to the SDK only when provider info is non-empty.
        String providerInfo = AdApplication.getProviderInfo();
        if (!TextUtils.isEmpty(providerInfo)) {
            Map<String, Object> initCustomMap = new HashMap<>();
            initCustomMap.put("channel", providerInfo);
            ATSDK.initCustomMap(initCustomMap);
        }
        ATSDK.setPersonalizedAdStatus(1);
        // Initialized with the application context; the id and key are recorded only after init
        // returns.
        ATSDK.init(context.getApplicationContext(), appId, appKey);
        lastAppId = appId;
        lastAppKey = appKey;
        Log.i(TAG, "Taku SDK initialized for appId=" + lastAppId);
        return true;
    }

    /**
     * Switches this thread's context class loader to the application's loader when they differ, so
     * code that resolves classes through the context loader finds the app's classes. A null
     * context does nothing.
     */
    public static void installContextClassLoader(Context context) {
        if (context == null) return;
        ClassLoader classLoader = context.getApplicationContext().getClassLoader();
        Thread thread = Thread.currentThread();
        if (classLoader != null && thread.getContextClassLoader() != classLoader) {
            thread.setContextClassLoader(classLoader);
            Log.i(TAG, "Installed application Context ClassLoader for Taku");
        }
    }

    /**
     * Registers answers with the Toutiao adapter: phone state, location and alist all report
     * false, and the privacy map sets its two entries to "0".
     */
    public static void configureCustomController() {
        TTATInitManager.getInstance().setTtCustomController(new TTCustomController() {
            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            @Override
            public boolean alist() {
                return false;
            }

            @Override
            public boolean isCanUseLocation() {
                return false;
            }

            @Override
            public Map<String, Object> userPrivacyConfig() {
                Map<String, Object> config = new HashMap<>();
                config.put("mcod", "0");
                config.put("installUninstallListen", "0");
                return config;
            }
        });
    }

    /**
     * Passes a conversion-optimize map with a single false entry to GlobalSetting and turns off
     * collection of app install status.
     */
    public static void configureGlobalSettings() {
        Map<String, Boolean> conversionOptimizeInfo = new HashMap<>();
        conversionOptimizeInfo.put("hieib", false);
        GlobalSetting.setConvOptimizeInfo(conversionOptimizeInfo);
        GlobalSetting.setEnableCollectAppInstallStatus(false);
    }

    private ATShowConfig buildShowConfig(String scenarioId, String showCustomExt) {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId(scenarioId);
        builder.showCustomExt(showCustomExt);
        return builder.build();
    }

    /**
     * Warms the cache for the default video placement. A load starts only if none is running and
     * no ad is ready, and no show request is parked. Example: loading false and isAdReady false
     * starts a load; a second call before it ends does nothing.
     */
    @Override
    public void preloadRewardVideo(Context context) {
        // A null listener makes resolvePlacementId return videoAdId, so preloading never uses the
        // localized id.
        String placementId = resolvePlacementId(null);
        if (context == null || TextUtils.isEmpty(placementId)) return;
        RewardSlot slot = getRewardSlot(context, placementId);
        if (!slot.loading && !slot.rewardVideoAd.isAdReady()) {
            slot.loading = true;
            slot.rewardVideoAd.load();
            Log.i(TAG, "Preload rewarded video, placementId=" + placementId);
        }
    }

    /**
     * With isShow and a ready ad, the listener becomes active and the ad shows at once. Otherwise
     * the request is parked in the slot, replacing any earlier one, and a load starts unless one
     * is already running; the loaded callback then shows it. With isShow false only the load
     * happens and no listener is stored.
     */
    @Override
    public void loadRewardVideo(Activity activity, boolean isShow, AdLoadListener adLoadListener) {
        String placementId = resolvePlacementId(adLoadListener);
        if (TextUtils.isEmpty(placementId)) {
            Log.e(TAG, "Rewarded video placement id is empty");
            // With no placement id the listener fails at once and no slot is created.
            if (adLoadListener != null) adLoadListener.onFailed();
            return;
        }
        RewardSlot slot = getRewardSlot(activity, placementId);
        if (isShow) {
            if (slot.rewardVideoAd.isAdReady()) {
                slot.activeCallback = adLoadListener;
                // onLoadStart fires just before show, in the same order used when a parked request
                // is served after loading.
                if (adLoadListener != null) adLoadListener.onLoadStart();
                slot.rewardVideoAd.show(activity);
                return;
            }
            slot.pendingActivity = activity;
            slot.pendingCallback = adLoadListener;
        }
        if (!slot.loading) {
            slot.loading = true;
            slot.rewardVideoAd.load();
        }
    }

    /**
     * Picks videoAdId unless the listener's error code is 1 and a localized id is set. Example:
     * with videoAdId "A" and localizationVideoAdId "B", error code 1 gives "B"; error code 0 or a
     * null listener gives "A"; code 1 with an empty localized id gives "A".
     */
    private String resolvePlacementId(AdLoadListener adLoadListener) {
        AdConfig config = getRemoteConfig();
        String placementId = config.videoAdId;
        if (adLoadListener != null) {
            String localizationId = config.localizationVideoAdId;
            if (adLoadListener.getErrorCode() == 1 && !TextUtils.isEmpty(localizationId)) {
                placementId = localizationId;
            }
        }
        return placementId;
    }

    /**
     * Creates the slot lazily on the first use of a placement; later calls reuse it, so the
     * context they pass is not used.
     */
    private RewardSlot getRewardSlot(Context context, String placementId) {
        RewardSlot slot = rewardSlots.get(placementId);
        if (slot == null) {
            slot = new RewardSlot();
            slot.rewardVideoAd = createRewardVideoAd(context, placementId, slot);
            rewardSlots.put(placementId, slot);
        }
        return slot;
    }

    private ATRewardVideoAd createRewardVideoAd(Context context, String placementId, RewardSlot slot) {
        // Built on the application context, so the cached ad can outlive the Activity that first
        // asked for it.
        ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(context.getApplicationContext(), placementId);
        rewardVideoAd.setAdListener(new ATRewardVideoExListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // Serves the parked request, if there is one: it moves to activeCallback, and the
                // parked fields are cleared before onLoadStart and show run, so a later load
                // cannot serve it again. A load with nothing parked just leaves the ad ready for
                // the next call.
                slot.loading = false;
                Log.i(TAG, "Rewarded video loaded, placementId=" + placementId);
                AdLoadListener pendingCallback = slot.pendingCallback;
                if (pendingCallback != null) {
                    Activity pendingActivity = slot.pendingActivity;
                    slot.activeCallback = pendingCallback;
                    slot.pendingCallback = null;
                    slot.pendingActivity = null;
                    pendingCallback.onLoadStart();
                    // Without a stored activity the listener still gets onLoadStart, but nothing
                    // is shown.
                    if (pendingActivity != null) slot.rewardVideoAd.show(pendingActivity);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                // Only a parked request hears of the failure; a preload or non-showing load fails
                // silently, and resetting loading lets the next request try again.
                slot.loading = false;
                Log.e(TAG, "Rewarded video load failed, placementId=" + placementId + ", error=" + adError);
                AdLoadListener pendingCallback = slot.pendingCallback;
                if (pendingCallback != null) {
                    slot.pendingCallback = null;
                    slot.pendingActivity = null;
                    pendingCallback.onFailed();
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                Log.i(TAG, "Rewarded video play started, placementId=" + placementId);
                AdLoadListener activeCallback = slot.activeCallback;
                if (activeCallback != null) activeCallback.onClosed();
                // The eCPM is reported to the application when play starts, unless the ad info is
                // null.
                if (atAdInfo != null) AdApplication.reportRequest(atAdInfo.getEcpm());
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                // Play failures are only logged; activeCallback stays set here.
                Log.e(TAG, "Rewarded video play failed, placementId=" + placementId + ", error=" + adError);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                // Clears the active listener so events from a later ad cannot reach it, then
                // starts the next load at once so the following request can show without waiting.
                slot.activeCallback = null;
                if (!slot.loading) {
                    slot.loading = true;
                    slot.rewardVideoAd.load();
                }
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                // The reward goes only to the listener that showed this ad; it is null after close
                // or when the ad was shown with no listener.
                AdLoadListener activeCallback = slot.activeCallback;
                if (activeCallback != null) activeCallback.onComplete();
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAgainRewardFailed(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAgainReward(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardFailed(ATAdInfo atAdInfo) {
            }

        });
        return rewardVideoAd;
    }

    /**
     * Creates a new splash ad on each call, replacing the field, and loads it with a 5000 ms
     * timeout. The size sent to the SDK is the full screen width and the screen height minus
     * bottomPadding; for example, 1080x2400 with bottomPadding 300 gives 1080x2100. A no-fill
     * error and the timeout both send onExpose to the listener.
     */
    @Override
    public void loadSplashAd(Activity activity, int bottomPadding, AdNativeListener listener) {
        ViewGroup container = listener.getContainer();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        String splashId = getRemoteConfig().splashAdId;
        splashAd = new ATSplashAd(activity, splashId, new ATSplashExListener() {
            // Records a click so that the dismiss handler does not call onCallback a second time.
            public boolean clicked = false;

            // Set when the load timeout fires, so a late load is not shown.
            public boolean timedOut = false;

            @Override
            public void onAdLoaded(boolean isTimeout) {
                // Shows as soon as loading ends, unless the timeout already fired, through the
                // splashAd field as it stands at that moment.
                if (timedOut) return;
                splashAd.show(activity, container);
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                // Once the ad shows, the listener gets onRelease and the eCPM goes to revenue
                // reporting.
                listener.onRelease();
                if (atAdInfo != null) {
                    AdApplication.reportRevenue(atAdInfo.getEcpm());
                }
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                clicked = true;
                listener.onClick();
                // After a click, onCallback runs 1500 ms later through the container's message
                // queue; with no container it is never called on the click path, since dismissal
                // skips it too.
                if (container != null) {
                    container.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onCallback();
                            }
                        }
                    }, 1500);
                }
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                // Only unclicked dismissals call onCallback here; clicked ones get it from the
                // delayed post.
                if (!clicked) {
                    listener.onCallback();
                }
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }

            @Override
            public void onSplashAdReward(ATAdInfo atAdInfo) {
            }

            @Override
            public void onNoAdError(AdError adError) {
                listener.onExpose();
            }

            @Override
            public void onAdLoadTimeout() {
                timedOut = true;
                listener.onExpose();
            }

        }, 5000);
        // The extras are set before loadAd, so this load uses the requested size.
        Map<String, Object> localExtras = new HashMap<>();
        localExtras.put("key_width", metrics.widthPixels);
        localExtras.put("key_height", metrics.heightPixels - bottomPadding);
        splashAd.setLocalExtra(localExtras);
        splashAd.loadAd();
    }

    /**
     * Requests a native ad for informationAdId and, on success, gives the callback the ad read
     * through the nativeAd field at that moment. Load failures are ignored, so the callback is
     * then never called.
     */
    @Override
    public void loadNativeAd(Activity activity, NativeAdCallback callback) {
        nativeAd = new ATNative(activity, getRemoteConfig().informationAdId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                if (callback != null) {
                    callback.onNativeAdLoaded(nativeAd.getNativeAd());
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
            }
        });
        nativeAd.makeAdRequest();
    }

    /**
     * Picks the hot or the normal banner id from the container's flag. The view joins the
     * container only once loaded, replacing whatever was there; a failed load leaves the container
     * as it was, and closing the banner empties it.
     */
    @Override
    public void loadBannerAd(Activity activity, AdContainer container) {
        ViewGroup viewGroup = container.getContainer();
        ATBannerView bannerView = new ATBannerView(activity);
        String bannerId = container.isHot() ? getRemoteConfig().hotBannerAdId : getRemoteConfig().bannerAdId;
        bannerView.setPlacementId(bannerId);
        bannerView.setBannerAdListener(new ATBannerExListener() {
            @Override
            public void onBannerLoaded() {
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                    viewGroup.addView(bannerView);
                }
            }

            @Override
            public void onBannerFailed(AdError adError) {
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
            }

            @Override
            public void onDeeplinkCallback(boolean isRefresh, ATAdInfo atAdInfo, boolean isSuccess) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }
        });
        bannerView.loadAd();
    }

    /**
     * Adds an empty native view to the container right away, then requests an ad whose placement
     * is the display's placement name when that is non-empty, otherwise the hot or normal
     * information id. On success the ad renders into that view; on failure the container is
     * emptied and the display dismissed.
     */
    @Override
    public void loadNativeAdView(Activity activity, AdDisplay adDisplay) {
        ATNativeAdView view = new ATNativeAdView(activity);
        ViewGroup container = adDisplay.getContainer();
        container.addView(view);
        String placementId = adDisplay.isHot() ? getRemoteConfig().hotInformationAdId : getRemoteConfig().informationAdId;
        if (!TextUtils.isEmpty(adDisplay.getPlacementName())) {
            placementId = adDisplay.getPlacementName();
        }
        // A one-element array lets the listener reach the ATNative created on this same line and
        // keep it even after a later call reassigns the nativeAd field.
        final ATNative[] request = new ATNative[1];
        request[0] = nativeAd = new ATNative(activity, placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                renderNativeAd(request[0], view, adDisplay);
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                if (container != null) {
                    container.removeAllViews();
                }
                if (adDisplay != null) {
                    adDisplay.dismiss();
                }
            }
        });
        request[0].makeAdRequest();
    }

    /**
     * Does nothing when the request or its ad is missing. Otherwise it attaches the listeners
     * first, then clears the view, renders into it and prepares it, so events from the prepared
     * view reach these listeners.
     */
    private void renderNativeAd(ATNative atNative, ATNativeAdView atNativeAdView, AdDisplay adDisplay) {
        if (atNative == null) return;
        NativeAd nativeAd = atNative.getNativeAd();
        if (nativeAd != null) {
            nativeAd.setNativeEventListener(new ATNativeEventExListener() {
                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo atAdInfo) {
                    // An impression releases the display and reports the eCPM when ad info is
                    // present.
                    if (adDisplay != null) {
                        adDisplay.release();
                    }
                    if (atAdInfo != null) {
                        AdApplication.reportEcpm(atAdInfo.getEcpm());
                    }
                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo atAdInfo) {
                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int progress) {
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {
                }

                @Override
                public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo atAdInfo, boolean isDeeplink) {
                }

                @Override
                public void onAdActRewardSuccess(ATAdInfo atAdInfo) {
                }

                @Override
                public void onAdActReward(ATAdInfo atAdInfo, int rewardStatus) {
                }
            });
            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo) {
                    // The close button empties the native view and dismisses the display.
                    if (atNativeAdView != null) {
                        atNativeAdView.removeAllViews();
                    }
                    if (adDisplay != null) {
                        adDisplay.dismiss();
                    }
                }
            });
            atNativeAdView.removeAllViews();
            nativeAd.renderAdContainer(atNativeAdView, null);
            nativeAd.prepare(atNativeAdView, null);
        }
    }

    /**
     * Does nothing unless callback.canShow() allows it. Otherwise it creates a new interstitial,
     * replacing the field, and shows it on the same activity as soon as it loads. The callback
     * hears onShow, onLoadFailed, and dismiss on close.
     */
    @Override
    public void loadInterstitialAd(Activity activity, InterstitialCallback callback) {
        if (!callback.canShow()) return;
        interstitialAd = new ATInterstitial(activity, getRemoteConfig().interstitialAdId);
        interstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {
                interstitialAd.show(activity);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                if (callback != null) {
                    callback.onLoadFailed();
                }
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                if (callback != null) {
                    callback.onShow();
                }
                // A shown interstitial reports its eCPM through reportLoss.
                if (atAdInfo != null) {
                    AdApplication.reportLoss(atAdInfo.getEcpm());
                }
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                if (callback != null) {
                    callback.dismiss();
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }

            @Override
            public void onInterstitialAdReward(ATAdInfo atAdInfo) {
            }
        });
        interstitialAd.load();
    }

    /**
     * Detaches listeners from the splash, from each cached rewarded ad, and from the latest native
     * and interstitial objects, since those fields hold one instance each. Clearing rewardSlots
     * means the next rewarded request builds a fresh ad object and slot.
     */
    @Override
    public void onDestroy() {
        if (splashAd != null) {
            splashAd.setAdListener(null);
            splashAd.setAdDownloadListener(null);
            splashAd.setAdSourceStatusListener(null);
        }
        for (RewardSlot slot : rewardSlots.values()) {
            if (slot.rewardVideoAd != null) {
                slot.rewardVideoAd.setAdSourceStatusListener(null);
                slot.rewardVideoAd.setAdDownloadListener(null);
                slot.rewardVideoAd.setAdListener(null);
                slot.rewardVideoAd.setAdMultipleLoadedListener(null);
            }
        }
        rewardSlots.clear();
        if (nativeAd != null) {
            nativeAd.setAdListener(null);
            nativeAd.setAdSourceStatusListener(null);
            nativeAd.setAdMultipleLoadedListener(null);
        }
        if (interstitialAd != null) {
            interstitialAd.setAdSourceStatusListener(null);
            interstitialAd.setAdDownloadListener(null);
            interstitialAd.setAdListener(null);
            interstitialAd.setAdMultipleLoadedListener(null);
        }
    }

    /**
     * Only delegates to BaseAdLoader.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
