/*
 * Reports clicks on the VIP page under the same event key as VipMembershipEvents, with one
 * no-argument method per button, each sending a fixed label. Every label shares a VIP-page prefix,
 * and the login button's label doubles as EVENT_LABEL.
 */
package app.tracking.events;

/**
 * VIP会员页面点击统计 (balawu_vip)
 * 
 * 包含的LABEL:
 * - VIP会员_续费
 * - VIP会员_购买记录
 * - VIP会员_免费领取
 * - VIP会员_购买
 * - VIP会员_登录
 * - VIP会员_分享CC加速器
 * 
 * EVENT_KEY: balawu_vip
 * EVENT_LABEL: VIP会员_登录
 */
public class VipPurchaseEvents {
    
    public static final String EVENT_KEY = "balawu_vip";
    public static final String EVENT_LABEL = "VIP会员_登录";
    
    // 页面内label
    public static final String LABEL_RENEW = "VIP会员_续费";
    public static final String LABEL_PURCHASE_RECORD = "VIP会员_购买记录";
    public static final String LABEL_FREE_CLAIM = "VIP会员_免费领取";
    public static final String LABEL_SHARE = "VIP会员_分享CC加速器";
    public static final String LABEL_PURCHASE = "VIP会员_购买";

    /**
     * 上报页面内点击
     */
    public static void trackFreeClaim() {
        EventTracker.track(EVENT_KEY, LABEL_FREE_CLAIM);
    }
    
    public static void trackVipLogin() {
        // The login click sends EVENT_LABEL, so EVENT_LABEL here names a single button rather than
        // the page as a whole.
        EventTracker.track(EVENT_KEY, EVENT_LABEL);
    }

    public static void trackRenew() {
        EventTracker.track(EVENT_KEY, LABEL_RENEW);
    }
    
    public static void trackPurchase() {
        EventTracker.track(EVENT_KEY, LABEL_PURCHASE);
    }

    public static void trackShare() {
        EventTracker.track(EVENT_KEY, LABEL_SHARE);
    }
    
    public static void trackPurchaseRecord() {
        EventTracker.track(EVENT_KEY, LABEL_PURCHASE_RECORD);
    }

}
