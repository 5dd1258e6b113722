/*
 * Stand-in for the Taku (TopOn) ad SDK entry point. It only keeps what it is told (app id, key, custom map,
 * personalization); no ad network is reached. Loads of every ad kind report no fill on the main thread.
 */
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class ATSDK {

    public static String appId;
    public static String appKey;
    public static int personalizedAdStatus;
    public static final Map<String, Object> customMap = new HashMap<>();

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }

    public static void initCustomMap(Map<String, Object> map) {
        customMap.clear();
        if (map != null) customMap.putAll(map);
    }

    public static void setPersonalizedAdStatus(int status) {
        personalizedAdStatus = status;
    }

    /** Delivers a load outcome after the caller's own code has returned, as the network would. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
