/*
 * Stand-in for the Taku (TopOn) ad SDK's native load listener. The stand-in calls only onNativeAdLoadFail.
 */
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {

    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
