/*
 * Reports which page opened the message centre (the home, mine or discover page), each under the
 * same event key with a fixed label.
 */
package app.tracking.events;

/**
 * 消息中心自定义数据统计 (home_news)
 * 
 * 包含的LABEL:
 * - 首页_消息
 * - 我的_消息中心
 * - 发现_消息
 * 
 * EVENT_KEY: home_news
 * EVENT_LABEL: 首页_消息
 */
public class HomeNewsEvents {
    
    public static final String EVENT_KEY = "home_news";
    public static final String EVENT_LABEL = "首页_消息";
    
    // 页面内label
    
    public static final String LABEL_MINE_MESSAGE_CENTER =  "我的_消息中心";
    public static final String LABEL_DISCOVER_MESSAGE =  "发现_消息";
    

    /**
     * 上报我的页面跳转事件
     */
    public static void trackMineMessageCenter() {
        EventTracker.track(EVENT_KEY, LABEL_MINE_MESSAGE_CENTER);
    }
    
    /**
     * 上报发现页面跳转事件  
     */
    public static void trackDiscoverMessage() {
        EventTracker.track(EVENT_KEY, LABEL_DISCOVER_MESSAGE);
    }
    
    /**
     * 上报首页消息点击 事件
     */
    public static void trackHomeMessage() {
        // The home entry reuses EVENT_LABEL as its label, so it has no separate LABEL_ constant
        // like the other two entries.
        EventTracker.track(EVENT_KEY, EVENT_LABEL);
    }
}
