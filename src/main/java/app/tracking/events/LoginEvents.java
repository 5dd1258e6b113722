/*
 * Reports a login event with one fixed key and label, so every call sends the identical pair.
 */
package app.tracking.events;

/**
 * 登录统计（login）
 * 
 * EVENT_KEY: login
 * EVENT_LABEL: 登录
 * 
 */
public class LoginEvents {
    
    public static final String EVENT_KEY = "login";
    public static final String EVENT_LABEL = "登录";


    /**
     * 上报page
     */
    public static void trackLogin() {
        EventTracker.track(EVENT_KEY, EVENT_LABEL);
    }
}
