/*
 * Stand-in for Huawei IAP's product details.
 */
package com.huawei.hms.iap.entity;

public class ProductInfo {

    public String productName;
    public String price;

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }
}
