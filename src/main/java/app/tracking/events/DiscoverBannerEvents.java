/*
 * Sends a caller-supplied label, unchanged and unchecked, under DISCOVER_BANNER_KEY.
 */
package app.tracking.events;

public class DiscoverBannerEvents {

    public static final String DISCOVER_BANNER_KEY = "faxian_huandengpian";

    public static void trackDiscoverBanner(String label) {
        EventTracker.track(DISCOVER_BANNER_KEY, label);
    }
}
