/*
 * Stand-in for Huawei IAP's environment check answer.
 */
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {

    public String carrierId;

    public String getCarrierId() {
        return carrierId;
    }
}
