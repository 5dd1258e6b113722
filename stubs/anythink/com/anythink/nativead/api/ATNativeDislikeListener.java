/*
 * Stand-in for the Taku (TopOn) ad SDK's native ad close listener (no ad is shown here, so it is never called).
 */
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public abstract class ATNativeDislikeListener {

    public abstract void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo);
}
