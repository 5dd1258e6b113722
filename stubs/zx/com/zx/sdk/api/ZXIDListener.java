/*
 * Stand-in for the ZX device-id (OAID) SDK's result listener.
 */
package com.zx.sdk.api;

public interface ZXIDListener {

    void onSuccess(ZXID zxid);

    void onFailed(int code, String message);
}
