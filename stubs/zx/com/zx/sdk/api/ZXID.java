/*
 * Stand-in for the ZX device-id (OAID) SDK's result: the open id and the vendor ids (never made by this
 * stand-in, which reports the ids unsupported).
 */
package com.zx.sdk.api;

import org.json.JSONObject;

public class ZXID {

    public String openid = "";
    public JSONObject aids = new JSONObject();

    public String getOpenid() {
        return openid;
    }

    public JSONObject getAids() {
        return aids;
    }
}
