/*
 * Stand-in for the TalkingData analytics SDK: nothing is sent anywhere. Init, page begin/end and events are
 * kept in memory in the order they were told.
 */
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TalkingDataSDK {

    public static String appId;
    public static String channel;

    /** "begin:page", "end:page" entries, in order. */
    public static final List<String> pages = Collections.synchronizedList(new ArrayList<>());
    /** Each entry: event id, value, parameter map. */
    public static final List<Object[]> events = Collections.synchronizedList(new ArrayList<>());

    public static void initSDK(Context context, String appId, String channel, String custom) {
        TalkingDataSDK.appId = appId;
        TalkingDataSDK.channel = channel;
    }

    public static void onPageBegin(Context context, String pageName) {
        pages.add("begin:" + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        pages.add("end:" + pageName);
    }

    public static void onEvent(Context context, String eventId, double value, Map<String, Object> params) {
        events.add(new Object[]{eventId, value, params});
    }
}
