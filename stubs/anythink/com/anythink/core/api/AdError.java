/*
 * Stand-in for the Taku (TopOn) ad SDK's load error: the only error this stand-in gives is "no fill".
 */
package com.anythink.core.api;

public class AdError {

    public static final String NO_FILL = "4001";

    public final String code;
    public final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static AdError noFill(String placementId) {
        return new AdError(NO_FILL, "no ad filled for placement " + placementId);
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "code[" + code + "] desc[" + desc + "]";
    }
}
