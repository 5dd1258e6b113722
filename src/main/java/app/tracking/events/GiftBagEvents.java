/*
 * Reports clicks on the gift-bag page, each under the same event key with a fixed label chosen by
 * the method called. No method takes arguments, so every label is a constant.
 */
package app.tracking.events;

/**
 * 我的礼包自定义数据统计 (manage_giftBage)
 * 
 * 包含的LABEL:
 * - 我的礼包_下载管理
 * - 我的礼包_列表_游戏下载
 * - 我的礼包_列表_复制礼包码
 * 
 * EVENT_KEY: manage_giftBage
 * EVENT_LABEL: 我的礼包_搜索游戏
 */
public class GiftBagEvents {
    
    public static final String EVENT_KEY = "manage_giftBage";
    public static final String EVENT_LABEL = "我的礼包_搜索游戏";
    
    // 页面内label
    public static final String LABEL_DOWNLOAD_MANAGE = "我的礼包_下载管理";
    public static final String LABEL_LIST_GAME_DOWNLOAD = "我的礼包_列表_游戏下载";
    public static final String LABEL_LIST_COPY_CODE = "我的礼包_列表_复制礼包码";
    

    /**
     * 上报【我的礼包】点击搜索游戏按钮事件
     */
    public static void trackSearchGame() {
        // The search button reuses EVENT_LABEL rather than a separate LABEL_ constant, so changing
        // EVENT_LABEL changes what this click reports.
        EventTracker.track(EVENT_KEY, EVENT_LABEL);
    }
    
    
    /**
     * 上报【我的礼包】点击复制礼包码按钮事件
     */
    public static void trackCopyCode() {
        EventTracker.track(EVENT_KEY, LABEL_LIST_COPY_CODE);
    }
    

    /**
     * 上报【我的礼包】点击下载管理按钮事件
     */
    public static void trackDownloadManage() {
        EventTracker.track(EVENT_KEY, LABEL_DOWNLOAD_MANAGE);
    }
    
    

}
