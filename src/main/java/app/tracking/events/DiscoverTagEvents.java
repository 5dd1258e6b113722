/*
 * Passes a caller-given tag label straight through under DISCOVER_TAG_KEY, unchanged.
 */
package app.tracking.events;

public class DiscoverTagEvents {

    public static final String DISCOVER_TAG_KEY = "faxian_fenlei_tag";

    public static void trackDiscoverTag(String label) {
        EventTracker.track(DISCOVER_TAG_KEY, label);
    }
}
