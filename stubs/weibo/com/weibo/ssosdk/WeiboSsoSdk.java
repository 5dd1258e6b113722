/*
 * Stand-in for the Weibo SSO SDK: only the type of its auth response, which sso.auth.AuthCallback names. No
 * Weibo client or server is reached here, so no response is ever made.
 */
package com.weibo.ssosdk;

public class WeiboSsoSdk {

    public static class catch__2 {
    }
}
