/*
 * Stand-in for Huawei in-app purchases. There is no HMS Core here: the purchase environment is never ready and
 * purchase screens cannot open (both fail with HMS_UNAVAILABLE), nothing is owned, no product is listed, and a
 * purchase screen's result is read from the result intent itself (returnCode, default 60000 = cancelled), so
 * only a test that sends its own result intent gets anything but "unpaid".
 */
package com.huawei.hms.iap;

import android.app.Activity;

public class Iap {

    private static final IapClient client = new IapClient();

    public static IapClient getIapClient(Activity activity) {
        return client;
    }
}
