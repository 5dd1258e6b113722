/*
 * Records taps on home-screen controls. Each method sends one fixed label under the "home" event
 * id via EventTracker.track.
 */
package app.tracking.events;

/**
 * 首页
 */
public class FloatViewTracker {

    public static final String EVENT_ID = "home";
    /**
     * SPEED, MANAGE and RECOMMEND share names with EventKeyBuilder's keywords, but here they are
     * complete labels prefixed 首页_ and are passed to the SDKs unchanged.
     */
    public static final String SPEED = "首页_加速";
    public static final String MANAGE = "首页_管理";
    public static final String ACTIVITY_ICON = "首页_活动图标";
    public static final String ACTIVITY_ICON_CLOSE = "首页_活动图标_关闭";
    public static final String RECOMMEND = "首页_推荐";

    public static void trackManage() {
        EventTracker.track(EVENT_ID, MANAGE);
    }

    public static void trackRecommend() {
        EventTracker.track(EVENT_ID, RECOMMEND);
    }

    public static void trackSpeed() {
        EventTracker.track(EVENT_ID, SPEED);
    }

    public static void trackActivityIcon() {
        EventTracker.track(EVENT_ID, ACTIVITY_ICON);
    }

    public static void trackActivityIconClose() {
        EventTracker.track(EVENT_ID, ACTIVITY_ICON_CLOSE);
    }
}
