/*
 * Records game submission events under GAME_SUBMIT_KEY with two fixed labels. The success label is
 * the base label with "_选择提交成功" appended.
 */
package app.tracking.events;

public class GameSubmitEvents {

    // 通用 key：游戏提交
    public static void trackGameSubmit() {
        EventTracker.track(GAME_SUBMIT_KEY, submitLabel);
    }

    public static void trackGameSubmitSuccess() {
        EventTracker.track(GAME_SUBMIT_KEY, submitSuccessLabel);
    }

    public static final String GAME_SUBMIT_KEY = "balawu_gameSubmit";

    public static final String submitLabel = "示例盒_游戏提交";
    public static final String submitSuccessLabel = "示例盒_游戏提交_选择提交成功";
}
