/*
 * Stand-in for Huawei IAP's purchase request answer (the status whose resolution opens the purchase screen).
 */
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

public class PurchaseIntentResult {

    public Status status;

    public Status getStatus() {
        return status;
    }
}
