/*
 * Stand-in for the Umeng analytics SDK: nothing is sent anywhere. Events and page resumes/pauses are kept in
 * memory, in the order they were told.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static PageMode pageMode = PageMode.AUTO;

    /** Each entry: the event id, then its label or attribute map ("resume"/"pause" with the activity name). */
    public static final List<Object[]> events = Collections.synchronizedList(new ArrayList<>());

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId, String label) {
        events.add(new Object[]{eventId, label});
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        events.add(new Object[]{eventId, attributes});
    }

    public static void onResume(Context context) {
        events.add(new Object[]{"resume", context.getClass().getName()});
    }

    public static void onPause(Context context) {
        events.add(new Object[]{"pause", context.getClass().getName()});
    }
}
