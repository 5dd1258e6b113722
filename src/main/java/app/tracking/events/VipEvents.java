/*
 * Sends one fixed VIP-entry label under "manage_VIP" through EventTracker.track.
 */
package app.tracking.events;

/**
 * 管理-VIP会员
 */
public class VipEvents {

    public static final String EVENT_ID = "manage_VIP";

    public static final String VIP_MEMBER = "管理_VIP会员";

    public static void vipItem() {
       EventTracker.track(EVENT_ID, VIP_MEMBER);
    }
}
