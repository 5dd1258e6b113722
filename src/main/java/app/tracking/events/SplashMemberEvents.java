/*
 * Reports one fixed event for the splash screen's member-centre entry, under a key and label that
 * no caller input can change.
 */
package app.tracking.events;

/**
 * 开屏会员中心统计（init）
 * 
 * EVENT_KEY: init
 * EVENT_LABEL: 开屏_会员中心
 * 
 */
public class SplashMemberEvents {
    
    public static final String EVENT_KEY = "init";
    public static final String EVENT_LABEL = "开屏_会员中心";


    /**
     * 上报page
     */
    public static void trackSplashMember() {
        EventTracker.track(EVENT_KEY, EVENT_LABEL);
    }
}
