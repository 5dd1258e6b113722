/*
 * Stand-in for the China Mobile one-key login SDK. There is no mobile data network to the carrier gateway
 * here, so every token request answers on the main thread with resultCode 102103 (no data network) and no token.
 */
package com.cmic.gen.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GenAuthnHelper {

    public static final int NO_DATA_NETWORK = 102103;

    public final Context context;
    public int overTime;

    public GenAuthnHelper(Context context) {
        this.context = context;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public void loginAuth(String appId, String appKey, GenTokenListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", NO_DATA_NETWORK);
            result.put("resultDesc", "no mobile data network");
        } catch (JSONException ignored) {
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetTokenComplete(0, result));
    }

    public void quitAuthActivity() {
    }
}
