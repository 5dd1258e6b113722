/*
 * Stand-in for the JPush (Jiguang) push SDK. No push server is reached: init marks the SDK started, the
 * registration id stays empty (no registration ever completes), and nothing is delivered unless a test sends
 * the SDK's broadcasts itself.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JPushInterface {

    public static boolean debugMode;
    public static boolean initialized;
    /** Message ids whose notification was reported opened, in order. */
    public static final List<String> openedReports = Collections.synchronizedList(new ArrayList<>());

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void reportNotificationOpened(Context context, String msgId) {
        openedReports.add(msgId);
    }
}
