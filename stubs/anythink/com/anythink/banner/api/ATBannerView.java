/*
 * Stand-in for the Taku (TopOn) ad SDK's banner view: an empty frame; loadAd() reports no fill to the listener
 * on the main thread.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {

    public String placementId;
    public ATBannerExListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ATSDK.post(() -> {
            if (listener != null) listener.onBannerFailed(AdError.noFill(placementId));
        });
    }
}
