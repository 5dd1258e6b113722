/*
 * Stand-in for the Alipay SDK's authorization (deduction signing). No Alipay client is reached: every request
 * answers "cancelled by the user" (6001), unless a test's own call set another code first.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class OpenAuthTask {

    public static final int CANCELLED = 6001;

    /** Set only by a test: the code the next requests answer. */
    public static Integer testResultCode;

    public enum BizType {
        Deduct, AccountAuth, Invoice
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bizResult);
    }

    public OpenAuthTask(Activity activity) {
    }

    public static void setTestResultCode(Integer resultCode) {
        testResultCode = resultCode;
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean isShowLoading) {
        int code = testResultCode != null ? testResultCode : CANCELLED;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(code, code == CANCELLED ? "用户取消" : "", new Bundle()));
    }
}
