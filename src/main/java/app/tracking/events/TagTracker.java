/*
 * Sends any tag name as the label under the "home_chaka" event id.
 */
package app.tracking.events;

public class TagTracker {

    public static final String EVENT_ID = "home_chaka";

    public static void track(String tagName) {
        EventTracker.track(EVENT_ID, tagName);
    }
}
