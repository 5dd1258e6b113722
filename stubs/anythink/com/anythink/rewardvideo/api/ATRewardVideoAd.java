/*
 * Stand-in for the Taku (TopOn) ad SDK's rewarded video. Nothing is ever ready: load() reports no fill to the
 * listener on the main thread, and show() does nothing.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {

    public final String placementId;
    public ATRewardVideoExListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(Object listener) {
    }

    public void setAdDownloadListener(Object listener) {
    }

    public void setAdMultipleLoadedListener(Object listener) {
    }

    public boolean isAdReady() {
        return false;
    }

    public void load() {
        ATSDK.post(() -> {
            if (listener != null) listener.onRewardedVideoAdFailed(AdError.noFill(placementId));
        });
    }

    public void show(Activity activity) {
    }
}
