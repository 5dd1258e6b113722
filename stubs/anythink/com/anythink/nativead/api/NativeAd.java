/*
 * Stand-in for the Taku (TopOn) ad SDK's loaded native ad. The stand-in loader never fills, so none is made by
 * it; the members keep what they are given and render nothing.
 */
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

public class NativeAd {

    public ATNativeEventExListener eventListener;
    public ATNativeDislikeListener dislikeListener;
    public ATNativeMaterial material = new ATNativeMaterial();

    public void setNativeEventListener(ATNativeEventExListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    public void renderAdContainer(ViewGroup container, View selfRenderView) {
    }

    public void prepare(ViewGroup container, ATNativePrepareInfo prepareInfo) {
    }

    public void onResume() {
    }
}
