/*
 * Logs clicks on the acceleration page. Each trackX method records two events: a running total and
 * one that names the game package. Both go through logDetail, which prefixes 加速页面- and sends the
 * label under "speed_detail".
 */
package app.tracking.events;

/**
 * 加速页面统计
 */
public class StatisticsLogger {

    public static final String EVENT_ID = "speed_detail";

    public static final String TOP_ARTICLE_TOTAL = "置顶文章（点击总数）";
    public static final String ASSISTANT_ENTRY_TOTAL = "游戏助手入口（点击总数）";
    /**
     * Each *_FORMAT label takes the package name in its single %s slot.
     */
    public static final String TOP_ARTICLE_FORMAT = "置顶文章（点击【%s】）";
    public static final String START_GAME_TOTAL = "启动游戏（点击总数）";
    public static final String START_GAME_FORMAT = "启动游戏（点击【%s】）";
    public static final String ASSISTANT_ENTRY_FORMAT = "游戏助手入口（点击【%s】）";
    public static final String STOP_GAME_TOTAL = "停止游戏（点击总数）";
    public static final String ASSISTANT_TOTAL = "游戏助手（点击总数）";
    public static final String STOP_GAME_FORMAT = "停止游戏（点击【%s】）";
    public static final String ASSISTANT_FORMAT = "游戏助手（点击【%s】）";
    public static final String SPEED_PAGE = "加速页面";

    /**
     * For example, trackStartGame("com.a.b") sends "加速页面-启动游戏（点击总数）" and then
     * "加速页面-启动游戏（点击【com.a.b】）". A null package name is formatted as "null".
     */
    public static void trackStartGame(String packageName) {
        logDetail(START_GAME_TOTAL);
        logDetail(String.format(START_GAME_FORMAT, packageName));
    }

    public static void trackStopGame(String packageName) {
        logDetail(STOP_GAME_TOTAL);
        logDetail(String.format(STOP_GAME_FORMAT, packageName));
    }

    public static void trackTopArticle(String packageName) {
        logDetail(TOP_ARTICLE_TOTAL);
        logDetail(String.format(TOP_ARTICLE_FORMAT, packageName));
    }

    public static void trackGameAssistant(String packageName) {
        logDetail(ASSISTANT_TOTAL);
        logDetail(String.format(ASSISTANT_FORMAT, packageName));
    }

    /**
     * This method is public, so callers can log other keys with the same prefix; the format puts a
     * hyphen between the page name and the key.
     */
    public static void logDetail(String key) {
        EventTracker.track(EVENT_ID, String.format("%s-%s", SPEED_PAGE, key));
    }

    public static void trackGameAssistantEntry(String packageName) {
        logDetail(ASSISTANT_ENTRY_TOTAL);
        logDetail(String.format(ASSISTANT_ENTRY_FORMAT, packageName));
    }
}
