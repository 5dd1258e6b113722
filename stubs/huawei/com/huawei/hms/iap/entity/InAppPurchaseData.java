/*
 * Stand-in for Huawei IAP's purchase data, read from its JSON.
 */
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {

    public final String productId;
    public final String purchaseToken;
    public final int purchaseState;

    public InAppPurchaseData(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        productId = object.optString("productId");
        purchaseToken = object.optString("purchaseToken");
        purchaseState = object.optInt("purchaseState", -1);
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }
}
