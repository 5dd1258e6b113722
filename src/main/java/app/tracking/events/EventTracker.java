/*
 * Forwards one labelled event to both the TalkingData and Umeng SDKs, using
 * BoxApplication.instance as the context. The screen-level tracker classes in this package send
 * through track.
 */
package app.tracking.events;

import android.text.TextUtils;

import cn.jaldenex.application.BoxApplication;

import com.tendcloud.tenddata.TalkingDataSDK;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {
    public static void trackTalkingData(String eventId, String label) {
        // A null or empty event id sends nothing; track checks the same thing, so such a call
        // skips both SDKs.
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        // TalkingData receives the label as the map value under the event id, with an event value
        // of 0.0.
        Map<String, Object> map = new HashMap<>();
        map.put(eventId, label);
        TalkingDataSDK.onEvent(BoxApplication.instance, eventId, 0.0, map);
    }

    public static void track(String eventId, String label) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        trackTalkingData(eventId, label);
        MobclickAgent.onEvent(BoxApplication.instance, eventId, label);
    }
}
