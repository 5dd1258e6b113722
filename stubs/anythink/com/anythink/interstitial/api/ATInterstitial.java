/*
 * Stand-in for the Taku (TopOn) ad SDK's interstitial: load() reports no fill to the listener on the main
 * thread; show() does nothing.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATInterstitial {

    public final String placementId;
    public ATInterstitialExListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(Object listener) {
    }

    public void setAdDownloadListener(Object listener) {
    }

    public void setAdMultipleLoadedListener(Object listener) {
    }

    public void load() {
        ATSDK.post(() -> {
            if (listener != null) listener.onInterstitialAdLoadFail(AdError.noFill(placementId));
        });
    }

    public void show(Activity activity) {
    }
}
