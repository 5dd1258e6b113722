/*
 * Callback interface through which a caller receives one authentication response object.
 */
package sso.auth;

import com.weibo.ssosdk.WeiboSsoSdk;

public interface AuthCallback
{
    void onAuthResponse(WeiboSsoSdk.catch__2 response);
}
