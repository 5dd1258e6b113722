/*
 * Stand-in for Huawei IAP's result-intent reader: the return code (default: HMS Core unavailable) and carrier id
 * the intent carries.
 */
package com.huawei.hms.iap.util;

import android.content.Intent;

import com.huawei.hms.support.api.client.Status;

public class IapClientHelper {

    public static int parseRespCodeFromIntent(Intent data) {
        return data == null ? Status.HMS_UNAVAILABLE : data.getIntExtra("returnCode", Status.HMS_UNAVAILABLE);
    }

    public static String parseCarrierIdFromIntent(Intent data) {
        return data == null ? null : data.getStringExtra("carrierId");
    }
}
