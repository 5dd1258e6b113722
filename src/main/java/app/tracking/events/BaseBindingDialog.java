/*
 * Reports interactions with the search-result list. Each method sends one fixed label under the
 * shared "search_result" event id through EventTracker.track.
 */
package app.tracking.events;

/**
 * 搜索结果
 */
public class BaseBindingDialog {

    /**
     * The labels are full literal strings that share the 搜索结果 prefix; none of them is built with
     * EventKeyBuilder.
     */
    public static final String EVENT_ID = "search_result";
    public static final String LIST_DOWNLOAD = "搜索结果_列表_下载";
    public static final String LIST_GAME_DETAIL = "搜索结果_列表_游戏详情";
    public static final String LIST = "搜索结果_列表";


    public static void trackListDownload() {
        EventTracker.track(EVENT_ID, LIST_DOWNLOAD);
    }

    public static void trackList() {
        EventTracker.track(EVENT_ID, LIST);
    }

    public static void trackListGameDetail() {
        EventTracker.track(EVENT_ID, LIST_GAME_DETAIL);
    }
}
