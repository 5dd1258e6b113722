/*
 * Stand-in for the Taku (TopOn) ad SDK's native ad loader: makeAdRequest() reports no fill to the listener on
 * the main thread, and getNativeAd() has nothing to give.
 */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATNative {

    public final String placementId;
    public ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(Object listener) {
    }

    public void setAdMultipleLoadedListener(Object listener) {
    }

    public void makeAdRequest() {
        ATSDK.post(() -> {
            if (listener != null) listener.onNativeAdLoadFail(AdError.noFill(placementId));
        });
    }

    public NativeAd getNativeAd() {
        return null;
    }
}
