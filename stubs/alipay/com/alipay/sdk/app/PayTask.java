/*
 * Stand-in for the Alipay SDK's payment. No Alipay client or server is reached: every payment answers
 * "cancelled by the user" (resultStatus 6001), unless a test's own call set another result first.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static final String CANCELLED = "6001";

    /** Set only by a test: the resultStatus the next payments answer. */
    public static String testResultStatus;

    public PayTask(Activity activity) {
    }

    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        String status = testResultStatus != null ? testResultStatus : CANCELLED;
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", CANCELLED.equals(status) ? "用户取消" : "");
        return result;
    }
}
