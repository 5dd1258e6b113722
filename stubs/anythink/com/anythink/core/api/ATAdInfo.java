/*
 * Stand-in for the Taku (TopOn) ad SDK's shown-ad info. No ad is ever shown here, so none is created by the SDK.
 */
package com.anythink.core.api;

public class ATAdInfo {

    public double ecpm;

    public double getEcpm() {
        return ecpm;
    }
}
