/*
 * Stand-in for Huawei IAP's purchase request.
 */
package com.huawei.hms.iap.entity;

public class PurchaseIntentReq {

    public String productId;
    public int priceType;
    public String developerPayload;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }
}
