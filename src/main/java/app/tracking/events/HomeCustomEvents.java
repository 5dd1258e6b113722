/*
 * Reports custom home-page events under one key, prepending "首页_" to the caller's text; string
 * concatenation reports a null text as "首页_null".
 */
package app.tracking.events;

/**
 * 首页自定义统计 (home_custom)
 *
 */
public class HomeCustomEvents {

    public static final String EVENT_KEY = "home_custom";

    /**
     * 上报时加上"首页_"前缀
     *
     * @param text label值
     */
    public static void trackHomeCustom(String text) {
        EventTracker.track(EVENT_KEY, "首页_" + text);
    }

}
