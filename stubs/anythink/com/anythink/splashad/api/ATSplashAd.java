/*
 * Stand-in for the Taku (TopOn) ad SDK's splash ad: loadAd() reports no fill to the listener on the main
 * thread; show() does nothing.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

public class ATSplashAd {

    public final String placementId;
    public ATSplashExListener listener;
    public final int timeout;
    public final Map<String, Object> localExtra = new HashMap<>();

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int timeout) {
        this.placementId = placementId;
        this.listener = listener;
        this.timeout = timeout;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra.clear();
        if (extra != null) localExtra.putAll(extra);
    }

    public void setAdListener(ATSplashExListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(Object listener) {
    }

    public void setAdSourceStatusListener(Object listener) {
    }

    public void loadAd() {
        ATSDK.post(() -> {
            if (listener != null) listener.onNoAdError(AdError.noFill(placementId));
        });
    }

    public void show(Activity activity, ViewGroup container) {
    }
}
