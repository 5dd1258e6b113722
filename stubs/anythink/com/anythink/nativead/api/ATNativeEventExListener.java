/*
 * Stand-in for the Taku (TopOn) ad SDK's native ad event listener (no ad is shown here, so it is never called).
 */
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeEventExListener {

    void onAdImpressed(ATNativeAdView view, ATAdInfo atAdInfo);

    void onAdClicked(ATNativeAdView view, ATAdInfo atAdInfo);

    void onAdVideoStart(ATNativeAdView view);

    void onAdVideoProgress(ATNativeAdView view, int progress);

    void onAdVideoEnd(ATNativeAdView view);

    void onDeeplinkCallback(ATNativeAdView view, ATAdInfo atAdInfo, boolean isSuccess);

    void onAdActRewardSuccess(ATAdInfo atAdInfo);

    void onAdActReward(ATAdInfo atAdInfo, int rewardStatus);
}
