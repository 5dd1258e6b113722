/*
 * Reports clicks on the reservation and collection pages under one event key, each method sending
 * a fixed underscore-separated label constant. The collection tab's entry click reuses EVENT_LABEL
 * as its label.
 */
package app.tracking.events;

/**
 * 预约收藏自定义数据统计（manage_collection）
 * 
 * 包含的LABEL:
 * - 我的预约_列表_下载
 * - 我的收藏_列表_下载
 * - 我的预约_列表_游戏详情
 * - 我的收藏_列表_删除
 * - 我的收藏_列表_游戏详情
 * - 预约收藏_我的收藏
 * - 预约收藏_我的预约
 * 
 * EVENT_KEY: manage_collection
 * EVENT_LABEL: 预约收藏_我的收藏
 */
public class ManageCollectionEvents {
    
    public static final String EVENT_KEY = "manage_collection";
    public static final String EVENT_LABEL = "预约收藏_我的收藏";
    
    // 页面内label
    public static final String LABEL_RESERVE_LIST_DOWNLOAD = "我的预约_列表_下载";
    public static final String LABEL_COLLECTION_LIST_DOWNLOAD = "我的收藏_列表_下载";
    public static final String LABEL_RESERVE_LIST_DETAIL = "我的预约_列表_游戏详情";
    public static final String LABEL_COLLECTION_LIST_DETAIL = "我的收藏_列表_游戏详情";
    public static final String LABEL_MY_RESERVE = "预约收藏_我的预约";
    public static final String LABEL_COLLECTION_LIST_DELETE = "我的收藏_列表_删除";
    
    /**
     * 上报页面内点击
     */
    public static void trackMyReserve() {
        EventTracker.track(EVENT_KEY, LABEL_MY_RESERVE);
    }
    
    public static void trackMyCollection() {
        // EVENT_LABEL is the collection tab's label, so this method and trackMyReserve report the
        // two tabs of the same page.
        EventTracker.track(EVENT_KEY, EVENT_LABEL);
    }

    public static void trackCollectionDelete() {
        EventTracker.track(EVENT_KEY, LABEL_COLLECTION_LIST_DELETE);
    }
}
