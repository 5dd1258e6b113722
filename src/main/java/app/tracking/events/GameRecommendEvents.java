/*
 * Records game recommendation and assist-tool events under two keys: ASSISTANT_TOOLS_KEY for
 * trackAssistiveTools and trackAssistiveOpen, and GAME_RECOMMEND_KEY for the rest. Labels come
 * from fixed constants, from %s formats filled with a game or tool name, or from a prefix joined
 * with a hyphen. trackClassifyOpen goes through trackAssistiveOpenLabel, so its events land under
 * GAME_RECOMMEND_KEY with the assistiveTools prefix.
 */
package app.tracking.events;

public class GameRecommendEvents {

    // 通用 key：游戏推荐
    public static void trackRecommendAccel(String gameName) {
        EventTracker.track(GAME_RECOMMEND_KEY, String.format(recommendAccelFormat, gameName));
    }

    public static void trackRecommendIconLaunch(String gameName) {
        EventTracker.track(GAME_RECOMMEND_KEY, String.format(recommendIconFormat, gameName));
    }

    public static void trackRecommendLaunch(String gameName) {
        EventTracker.track(GAME_RECOMMEND_KEY, String.format(recommendLaunchFormat, gameName));
    }

    public static void trackRecommendUpdate(String gameName) {
        EventTracker.track(GAME_RECOMMEND_KEY, String.format(recommendUpdateFormat, gameName));
    }

    public static void trackRecommendOverseas() {
        EventTracker.track(GAME_RECOMMEND_KEY, recommendOverseasBoard);
    }

    public static void trackRecommendSearch() {
        EventTracker.track(GAME_RECOMMEND_KEY, recommendSearch);
    }

    public static void trackRecommendSelected() {
        EventTracker.track(GAME_RECOMMEND_KEY, recommendSelected);
    }

    public static void trackRecommendDomestic() {
        EventTracker.track(GAME_RECOMMEND_KEY, recommendDomestic);
    }

    public static void trackRecommendManage() {
        EventTracker.track(GAME_RECOMMEND_KEY, recommendGameManage);
    }

    /**
     * Sends two events per call, the count label first and then the named one. For "射击" they are
     * "辅助工具-分类-打开（点击次数）" and "辅助工具-分类-打开（点击【射击】）".
     */
    public static void trackClassifyOpen(String classifyName) {
        trackAssistiveOpenLabel(classifyOpenCount);
        trackAssistiveOpenLabel(String.format(classifyOpenFormat, classifyName));
    }

    /**
     * Sends a fixed inline label under ASSISTANT_TOOLS_KEY, not under the recommend key.
     */
    public static void trackAssistiveTools() {
        EventTracker.track(ASSISTANT_TOOLS_KEY, "游戏_辅助工具");
    }

    public static void trackAssistiveOpen(String toolName) {
        EventTracker.track(ASSISTANT_TOOLS_KEY, String.format(assistiveOpenFormat, toolName));
    }

    /**
     * Joins assistiveTools and the label with "-", so "x" gives "辅助工具-x", sent under
     * GAME_RECOMMEND_KEY.
     */
    public static void trackAssistiveOpenLabel(String label) {
        EventTracker.track(GAME_RECOMMEND_KEY, String.format("%s-%s", assistiveTools, label));
    }

    /**
     * Prefixes recommendRoot and "-", so "搜索" gives "游戏推荐-搜索", the same text recommendSearch
     * holds.
     */
    public static void trackRecommendWithSuffix(String suffix) {
        EventTracker.track(GAME_RECOMMEND_KEY, recommendRoot + "-" + suffix);
    }


    public static final String GAME_RECOMMEND_KEY = "game_recommend";
    public static final String recommendRoot = "游戏推荐";

    public static final String recommendAccelFormat = "游戏推荐-游戏-加速（点击【%s】）";
    public static final String recommendIconFormat = "游戏推荐-游戏-icon（点击【%s】）";
    public static final String recommendLaunchFormat = "游戏推荐-游戏-启动（点击【%s】）";
    public static final String recommendUpdateFormat = "游戏推荐-游戏-更新（点击【%s】）";

    public static final String recommendOverseasBoard = "游戏推荐-海外游戏";
    public static final String recommendSearch = "游戏推荐-搜索";
    public static final String recommendSelected = "游戏推荐-精选推荐";
    public static final String recommendDomestic = "游戏推荐-国内游戏";
    public static final String recommendGameManage = "游戏推荐-游戏管理";

    public static final String ASSISTANT_TOOLS_KEY = "assistive_tools";
    public static final String classifyOpenCount = "分类-打开（点击次数）";
    public static final String classifyOpenFormat = "分类-打开（点击【%s】）";
    public static final String assistiveTools = "辅助工具";
    public static final String assistiveOpenFormat = "辅助工具_打开（点击【%s】）";
}
