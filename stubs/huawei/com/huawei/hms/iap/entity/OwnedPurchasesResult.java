/*
 * Stand-in for Huawei IAP's owned purchases: purchase data and signatures, index by index.
 */
package com.huawei.hms.iap.entity;

import java.util.ArrayList;
import java.util.List;

public class OwnedPurchasesResult {

    public final List<String> inAppPurchaseDataList = new ArrayList<>();
    public final List<String> inAppSignature = new ArrayList<>();

    public List<String> getInAppPurchaseDataList() {
        return inAppPurchaseDataList;
    }

    public List<String> getInAppSignature() {
        return inAppSignature;
    }
}
