/*
 * Reports a home banner click under one fixed key, using the caller's text as the label with no
 * prefix or formatting.
 */
package app.tracking.events;

/**
 * 首页Banner自定义数据统计(home_banner)
 *
 */
public class HomeBannerEvents {

    public static final String EVENT_KEY = "home_banner";

    /**
     * 上报首页Banner点击
     *
     * @param text label值
     */
    public static void trackHomeBanner(String text) {
        EventTracker.track(EVENT_KEY, text);
    }
}
