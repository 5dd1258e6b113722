package app.box.helper.tracking;

import app.tracking.events.EventTracker;
import app.tracking.events.ShareHelper;

/**
 * Mine page entry events, to TalkingData.
 */
public class EventReporter {

    public static void reportEntry() {
        EventTracker.trackTalkingData(ShareHelper.EVENT_ID, ShareHelper.ACTIVITY_SQUARE);
    }
}
