/*
 * Reports clicks on the game search page under one event key, with one no-argument method per
 * control, each sending a fixed label. Every label starts with the same search-page prefix, and
 * the recommended-hot-searches label doubles as EVENT_LABEL.
 */
package app.tracking.events;

/**
 * 搜索结果自定义数据统计 (search_game)
 * 
 * 包含的LABEL:
 * - 搜索_游戏_搜索结果
 * - 搜索_游戏_历史记录
 * - 搜索_游戏_清空记录
 * - 搜索_游戏_热门标签
 * - 搜索_游戏_大家都在搜
 * - 搜索_游戏_推荐热搜
 * - 搜索_游戏_推荐热搜_换一批
 * 
 * EVENT_KEY: search_game
 * EVENT_LABEL: 搜索_游戏_推荐热搜
 */
public class SearchGameEvents {
    
    public static final String EVENT_KEY = "search_game";
    public static final String EVENT_LABEL = "搜索_游戏_推荐热搜";
    
    // 页面内label
    public static final String LABEL_RESULT = "搜索_游戏_搜索结果";
    public static final String LABEL_HISTORY = "搜索_游戏_历史记录";
    public static final String LABEL_HOT_TAG = "搜索_游戏_热门标签";
    public static final String LABEL_EVERYONE_SEARCH = "搜索_游戏_大家都在搜";
    public static final String LABEL_REFRESH_BATCH = "搜索_游戏_推荐热搜_换一批";
    public static final String LABEL_CLEAR_HISTORY = "搜索_游戏_清空记录";
    
    /**
     * 上报页面内点击
     */
    public static void trackSearchResult() {
        EventTracker.track(EVENT_KEY, LABEL_RESULT);
    }
    
    public static void trackHistory() {
        EventTracker.track(EVENT_KEY, LABEL_HISTORY);
    }

    public static void trackHotTag() {
        EventTracker.track(EVENT_KEY, LABEL_HOT_TAG);
    }
    
    public static void trackRecommendHot() {
        // Reports EVENT_LABEL itself. LABEL_REFRESH_BATCH extends this label with one more
        // segment, so grouping by prefix puts the refresh click under recommended searches.
        EventTracker.track(EVENT_KEY, EVENT_LABEL);
    }

    public static void trackEveryoneSearch() {
        EventTracker.track(EVENT_KEY, LABEL_EVERYONE_SEARCH);
    }
    
    public static void trackRefreshBatch() {
        EventTracker.track(EVENT_KEY, LABEL_REFRESH_BATCH);
    }

    public static void trackClearHistory() {
        // Clearing history has its own label separate from LABEL_HISTORY, so history clicks and
        // clears are counted apart.
        EventTracker.track(EVENT_KEY, LABEL_CLEAR_HISTORY);
    }

}
