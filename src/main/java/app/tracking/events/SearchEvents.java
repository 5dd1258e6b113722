/*
 * Holds search event key constants, each built once at class load by the inherited bindViews.
 */
package app.tracking.events;

public class SearchEvents extends EventKeyBuilder {

    // 通用 key：搜索-游戏
    public static final String SEARCH_KEY = "search_game";

    /**
     * This must stay declared first, because the later initializers read searchRootKey and static
     * fields initialize in textual order.
     */
    public static final String searchRootKey = bindViews("搜索", "游戏");
    public static final String searchHotKey = bindViews(searchRootKey, "热门搜索");
    public static final String searchResultKey = bindViews(searchRootKey, "搜索结果");
    public static final String searchListClickKey = bindViews(searchRootKey, "列表", "点击");
    public static final String searchListDownloadKey = bindViews(searchRootKey, "列表", "下载");
}
