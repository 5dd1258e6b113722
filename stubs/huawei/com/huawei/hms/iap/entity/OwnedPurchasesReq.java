/*
 * Stand-in for Huawei IAP's owned purchases query.
 */
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {

    public int priceType;

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
