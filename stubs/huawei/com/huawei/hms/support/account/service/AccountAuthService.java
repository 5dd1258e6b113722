/*
 * Stand-in for Huawei Account Kit's sign-in service. There is no HMS Core here: silent sign-in fails (sign-in
 * required), the sign-in intent names the HMS account screen that no app here answers, and sign-out and
 * cancel-authorization succeed, as there is nothing to undo.
 */
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.client.Status;

public class AccountAuthService {

    public static final int SIGN_IN_REQUIRED = 2002;

    public final AccountAuthParams params;

    public AccountAuthService(AccountAuthParams params) {
        this.params = params;
    }

    public Task<AuthAccount> silentSignIn() {
        return Task.failure(new ApiException(new Status(SIGN_IN_REQUIRED, "sign in required")));
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent("com.huawei.hms.account.signIn");
        intent.setPackage("com.huawei.hwid");
        return intent;
    }

    public Task<Void> signOut() {
        return Task.success(null);
    }

    public Task<Void> cancelAuthorization() {
        return Task.success(null);
    }
}
