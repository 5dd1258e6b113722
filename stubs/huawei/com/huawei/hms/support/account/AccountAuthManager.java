/*
 * Stand-in for Huawei Account Kit: no account can be signed in here. A sign-in screen's result always reads as
 * cancelled (2012).
 */
package com.huawei.hms.support.account;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

public class AccountAuthManager {

    public static final int SIGN_IN_CANCELLED = 2012;

    public static AccountAuthService getService(Context context, AccountAuthParams params) {
        return new AccountAuthService(params);
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        return Task.failure(new ApiException(new Status(SIGN_IN_CANCELLED, "sign in cancelled")));
    }
}
