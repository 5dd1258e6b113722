/*
 * Reports one fixed VIP membership event. Its key equals the key in VipPurchaseEvents, so events
 * from both classes arrive under one key and differ only by label.
 */
package app.tracking.events;

/**
 * VIP会员事件统计
 * 
 * EVENT_KEY: balawu_vip
 */
public class VipMembershipEvents {
    
    public static final String EVENT_KEY = "balawu_vip";
    public static final String EVENT_LABEL = "示例站_VIP会员";

    /**
     * 上报VIP会员
     */
    public static void trackVipMembership() {
        EventTracker.track(EVENT_KEY, EVENT_LABEL);
    }
}
