/*
 * Stand-in for the Umeng common SDK's configuration: it keeps the key and channel it is given and reaches no
 * server.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static String appKey;
    public static String channel;
    public static boolean preInitDone;
    public static boolean initDone;
    public static boolean logEnabled;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        preInitDone = true;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        initDone = true;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
