/*
 * Reports clicks on the acceleration list page under one event key. Some labels are sent as fixed
 * constants, while others are format patterns filled with a caller-supplied name. The article,
 * banner, speed and assistant clicks go through trackWithListPrefix, which prepends the list
 * label. Each of those four grouped clicks sends two events in order, a total-count label first
 * and then the per-item label, so the total counts at least as many clicks as any single item.
 */
package app.tracking.events;

/**
 * 加速列表事件统计 (speed)
 * 
 * 包含的LABEL:
 * - 加速列表-游戏（点击【%s】）
 * - 加速列表-游戏icon（点击【%s】）
 * - 加速列表-搜索
 * - 加速列表-更新（点击【%s】）
 * - 加速列表-提示板块关闭
 * - 加速列表-加速时长-完成任务/开通会员
 * 
 * 以下label上报时加上"加速列表-"前缀:
 * 加速（点击总数）
 * 加速（点击【%s】）
 * 文章（点击总数）
 * 文章（点击【%s】）
 * banner（点击总数）
 * banner（点击【%s】）
 * 游戏助手（点击总数）
 * 游戏助手（点击【%s】）
 * 
 * EVENT_KEY: speed
 * EVENT_LABEL: 加速列表
 */
public class SpeedListEvents {
    
    public static final String EVENT_KEY = "speed";
    public static final String EVENT_LABEL = "加速列表";
    
    // 页面内label
    public static final String LABEL_UPDATE_CLICK = "加速列表-更新（点击【%s】）";
    public static final String LABEL_GAME_ICON_CLICK = "加速列表-游戏icon（点击【%s】）";
    public static final String LABEL_GO_NOW = "加速列表-立即前往";
    public static final String LABEL_TIP_CLOSE = "加速列表-提示板块关闭";
    public static final String LABEL_DURATION_TASK = "加速列表-加速时长-完成任务";
    public static final String LABEL_GAME_CLICK = "加速列表-游戏（点击【%s】）";
    public static final String LABEL_DURATION_VIP = "加速列表-加速时长-开通会员";
    /**
     * Labels without the built-in "加速列表-" prefix, such as this one, gain it only when sent through
     * trackWithListPrefix.
     */
    public static final String LABEL_SPEED_TOTAL = "加速（点击总数）";
    public static final String LABEL_BANNER_TOTAL = "banner（点击总数）";
    public static final String LABEL_BANNER_CLICK = "banner（点击【%s】）";
    public static final String LABEL_ASSISTANT_TOTAL = "游戏助手（点击总数）";
    public static final String LABEL_ASSISTANT_CLICK = "游戏助手（点击【%s】）";
    public static final String LABEL_ARTICLE_TOTAL = "文章（点击总数）";
    public static final String LABEL_SEARCH = "加速列表-搜索";
    public static final String LABEL_ARTICLE_CLICK = "文章（点击【%s】）";
    public static final String LABEL_SPEED_CLICK = "加速（点击【%s】）";
    public static final String LABEL_GAME_MANAGE = "加速列表-游戏管理";
    public static final String LABEL_LOCAL_GAME_APPLY = "加速列表-本地游戏申请加速";

    
    public static void trackGameManage(){
        EventTracker.track(EVENT_KEY, LABEL_GAME_MANAGE);
    }
    

    /**
     * 上报页面内点击
     * @param labelName 具体的label值
     */
    public static void trackGameIconClick(String labelName) {
        EventTracker.track(EVENT_KEY, String.format(LABEL_GAME_ICON_CLICK,labelName));
    }
    public static void trackGameClick(String labelName) {
        EventTracker.track(EVENT_KEY, String.format(LABEL_GAME_CLICK,labelName));
    }
    public static void trackSpeedTotal(){
        trackWithListPrefix(LABEL_SPEED_TOTAL);
    }
    public static void trackSpeedClick(String labelName){
        // Sends the total first, then the named item; with the name "X" the second label becomes
        // "加速列表-加速（点击【X】）".
        trackWithListPrefix(LABEL_SPEED_TOTAL);
        trackWithListPrefix(String.format(LABEL_SPEED_CLICK,labelName));
    }
    public static void trackSearch(){
        EventTracker.track(EVENT_KEY, LABEL_SEARCH);
    }
    public static void trackUpdateClick(String labelName) {
        EventTracker.track(EVENT_KEY, String.format(LABEL_UPDATE_CLICK,labelName));
    }

    public static void trackTipClose(){
        EventTracker.track(EVENT_KEY, LABEL_TIP_CLOSE);
    }
    public static void trackArticleClick(String labelName){
        trackWithListPrefix(LABEL_ARTICLE_TOTAL);
        trackWithListPrefix(String.format(LABEL_ARTICLE_CLICK,labelName));
    }

    // 上报时加上"加速列表-"前缀
    public static void trackWithListPrefix(String labelName) {
        // For example, LABEL_BANNER_TOTAL is reported as "加速列表-banner（点击总数）".
        EventTracker.track(EVENT_KEY, String.format("%s-%s", EVENT_LABEL, labelName));
    }
    public static void trackAssistantClick(String labelName) {
        trackWithListPrefix(LABEL_ASSISTANT_TOTAL);
        trackWithListPrefix(String.format(LABEL_ASSISTANT_CLICK, labelName));
    }
    public static void trackDurationTask(){
        EventTracker.track(EVENT_KEY, LABEL_DURATION_TASK);
    }
    public static void trackGoNow(){
        EventTracker.track(EVENT_KEY, LABEL_GO_NOW);
    }
    public static void trackDurationVip(){
        EventTracker.track(EVENT_KEY, LABEL_DURATION_VIP);
    } 
    
    //banner
    public static void trackBanner(String labelName){
        trackWithListPrefix(LABEL_BANNER_TOTAL);
        trackWithListPrefix(String.format(LABEL_BANNER_CLICK, labelName));
    }

    // 进入加速列表
    public static void trackSpeedListEnter() {
        // Entering the list reports the bare EVENT_LABEL, which is the same text used as the
        // prefix for grouped clicks.
        EventTracker.track(EVENT_KEY, EVENT_LABEL);
    }

    public static void trackLocalGameApply() {
        EventTracker.track(EVENT_KEY, LABEL_LOCAL_GAME_APPLY);
    }
}
