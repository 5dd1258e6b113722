/*
 * Stand-in for Huawei IAP's purchase screen result.
 */
package com.huawei.hms.iap.entity;

public class PurchaseResultInfo {

    public static final int CANCELLED = 60000;

    public int returnCode = CANCELLED;
    public String inAppPurchaseData;
    public String inAppDataSignature;

    public int getReturnCode() {
        return returnCode;
    }

    public String getInAppPurchaseData() {
        return inAppPurchaseData;
    }

    public String getInAppDataSignature() {
        return inAppDataSignature;
    }
}
