/*
 * Sends a caller-given label, unchanged, under BANNER_KEY.
 */
package app.tracking.events;

public class HomeBannerEvents2 {

    public static final String BANNER_KEY = "home_huandengpian";

    public static void trackBanner(String label) {
        EventTracker.track(BANNER_KEY, label);
    }
}
