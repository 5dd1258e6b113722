/*
 * Reports a tag click under one fixed key, passing the caller's tag name through unchanged as the
 * label.
 */
package app.tracking.events;

/**
 * 发现页面 标签统计
 * 
 * label为标签名字
 */

public class FaxianLabelEvents {
    
    public static final String EVENT_KEY = "faxian_fenlei_label";

    public static void trackFaxianLabel(String labelName) {
        EventTracker.track(EVENT_KEY, labelName);
    }

}
