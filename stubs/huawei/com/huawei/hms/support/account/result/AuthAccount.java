/*
 * Stand-in for Huawei Account Kit's signed-in account (never made here: no one can sign in).
 */
package com.huawei.hms.support.account.result;

public class AuthAccount {

    public String authorizationCode;

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    @Override
    public String toString() {
        return "AuthAccount{authorizationCode=" + (authorizationCode == null ? "null" : "***") + "}";
    }
}
