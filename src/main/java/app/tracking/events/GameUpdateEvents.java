/*
 * Records game update events under GAME_UPDATE_KEY, each method sending one fixed label.
 */
package app.tracking.events;

public class GameUpdateEvents {
    // 通用 key：游戏更新
    public static void trackUpdateLog() {
        EventTracker.track(GAME_UPDATE_KEY, updateListLog);
    }

    public static void trackDownloadManage() {
        EventTracker.track(GAME_UPDATE_KEY, updateDownloadManage);
    }

    public static void trackUpdateOneKey() {
        EventTracker.track(GAME_UPDATE_KEY, updateListOneKey);
    }

    /**
     * Key shared by the three methods. Every label below starts with "游戏更新_".
     */
    public static final String GAME_UPDATE_KEY = "manage_gameUpdate";

    public static final String updateListUpdate = "游戏更新_列表_更新";
    public static final String updateListOneKey = "游戏更新_列表_一键更新";
    public static final String updateListLog = "游戏更新_列表_更新日志";
    public static final String updateDownloadManage = "游戏更新_下载管理";
}
