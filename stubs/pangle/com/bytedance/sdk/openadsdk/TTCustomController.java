/*
 * Stand-in for the Pangle ad SDK's privacy controller: the app overrides what the SDK may collect. Nothing is
 * collected here.
 */
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public abstract class TTCustomController {

    public boolean isCanUsePhoneState() {
        return false;
    }

    public boolean isCanUseLocation() {
        return false;
    }

    public boolean alist() {
        return false;
    }

    public Map<String, Object> userPrivacyConfig() {
        return null;
    }
}
