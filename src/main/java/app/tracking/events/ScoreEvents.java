/*
 * Reports actions on the points page. Each method pairs the "manage_myScore" event id with one
 * fixed label beginning 我的积分_ and sends it through EventTracker.track to both analytics SDKs.
 */
package app.tracking.events;

/**
 * 我的积分
 */
public class ScoreEvents {

    /**
     * The id must stay non-empty, because EventTracker.track returns without sending anything when
     * the id is empty.
     */
    public static final String EVENT_ID = "manage_myScore";

    /**
     * Labels are sent verbatim as the event's label value.
     */
    public static final String EXCHANGE_MALL = "我的积分_兑换商城";
    public static final String DETAIL = "我的积分_明细";
    public static final String REFRESH = "我的积分_刷新";
    public static final String SHARE_GAME_BOX = "我的积分_分享游戏盒";
    public static final String EARLY_CHECK_IN = "我的积分_早起打卡";
    public static final String BIND_PHONE = "我的积分_绑定手机号";

    public static void trackDetail() {
        EventTracker.track(EVENT_ID, DETAIL);
    }

    public static void trackRefresh() {
        EventTracker.track(EVENT_ID, REFRESH);
    }

    public static void trackShareGameBox() {
        EventTracker.track(EVENT_ID, SHARE_GAME_BOX);
    }

    public static void trackEarlyCheckIn() {
        EventTracker.track(EVENT_ID, EARLY_CHECK_IN);
    }

    public static void trackExchangeMall() {
        EventTracker.track(EVENT_ID, EXCHANGE_MALL);
    }

    public static void trackBindPhone() {
        EventTracker.track(EVENT_ID, BIND_PHONE);
    }
}
