package app.core.helper.tracking;

import app.tracking.events.EventTracker;
import app.tracking.events.SearchEvents;

/**
 * 搜索结果页面统计 (search_game)
 */
public class SearchResultEvents {

    /**
     * 搜索结果页展示
     */
    public static void trackResultView() {
        EventTracker.track(SearchEvents.SEARCH_KEY, SearchEvents.searchResultKey);
    }
}
