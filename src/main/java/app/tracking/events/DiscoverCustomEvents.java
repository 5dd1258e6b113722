/*
 * Records custom discovery events under DISCOVER_CUSTOM_KEY, prefixing "发现_" to the title, so
 * "abc" becomes "发现_abc" and a null title becomes "发现_null".
 */
package app.tracking.events;

public class DiscoverCustomEvents {

    // 通用 key：发现自定义
    public static void trackDiscoverCustom(String title) {
        EventTracker.track(DISCOVER_CUSTOM_KEY, "发现_" + title);
    }

    public static final String DISCOVER_CUSTOM_KEY = "faxian_custom";
}
