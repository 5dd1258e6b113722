/*
 * Stand-in for the Youdao SDK's init: it keeps the app key. No Youdao server is reached here.
 */
package com.youdao.sdk.app;

import android.content.Context;

public class YouDaoApplication {

    public static String appKey;

    public static void init(Context context, String appKey) {
        YouDaoApplication.appKey = appKey;
    }
}
