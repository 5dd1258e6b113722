/*
 * Declares the ad operations a provider implements: banner, splash, native, interstitial and
 * rewarded loads into caller-supplied containers or callbacks, plus rewarded preloading and
 * destroy and resume hooks.
 */
package ad.mediation;

import android.app.Activity;
import android.content.Context;

public interface AdLoader {

    void loadBannerAd(Activity context, AdContainer container);

    void loadSplashAd(Activity activity, int bottomPadding, AdNativeListener listener);

    void loadNativeAdView(Activity context, AdDisplay adDisplay);

    void loadInterstitialAd(Activity activity, InterstitialCallback callback);

    void loadRewardVideo(Activity context, boolean isShow, AdLoadListener adLoadListener);

    void preloadRewardVideo(Context context);

    void loadNativeAd(Activity context, NativeAdCallback callback);

    void onDestroy();

    void onResume();

}
