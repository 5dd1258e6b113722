/*
 * Reports clicks on home-page slots under one key, prefixing each label with "首页_".
 */
package app.tracking.events;

/**
 * 首页自定义位置点击统计 (home_custom_click)
 * 
 * EVENT_KEY: home_custom_click
 * EVENT_LABEL: 广告位
 */
public class HomeCustomClickEvents {
    
    public static final String EVENT_KEY = "home_custom_click";
    public static final String EVENT_LABEL = "广告位";
    

    public static void trackDefaultSlot() {
        trackSlotFormatted(EVENT_LABEL);
    }

    /**
     * 上报页面内点击
     */
    public static void trackSlotFormatted(String labelName) {
        // For example, trackDefaultSlot passes "广告位" here, and the reported label becomes
        // "首页_广告位".
        EventTracker.track(EVENT_KEY, String.format("首页_%s", labelName));
    }
}
