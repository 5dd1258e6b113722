/*
 * Reports clicks on one feature page's entry, list, activation, import, login, line selection and
 * launch controls, each under a shared event key with a fixed label. Every method is a one-line
 * call with no arguments. Every label begins with the text of EVENT_LABEL, so reports from this
 * page can be grouped by that prefix.
 */
package app.tracking.events;

/**
 * 谷歌空间事件统计（balawu_googleSpace）
 * 
 * 包含的LABEL:
 * - CC加速器_谷歌空间
 * - CC加速器_谷歌空间_列表
 * - CC加速器_谷歌空间_激活空间
 * - CC加速器_谷歌空间_列表_删除
 * - CC加速器_谷歌空间_导入
 * - CC加速器_谷歌空间_登录谷歌账号
 * - CC加速器_谷歌空间_选择线路
 * - CC加速器_谷歌空间_启动
 * 
 * EVENT_KEY: balawu_googleSpace
 * EVENT_LABEL: CC加速器_谷歌空间
 */
public class GoogleSpaceEvents {
    
    public static final String EVENT_KEY = "balawu_googleSpace";
    public static final String EVENT_LABEL = "CC加速器_谷歌空间";
    
    // 页面内label
    public static final String LABEL_LIST = "CC加速器_谷歌空间_列表";
    public static final String LABEL_ACTIVATE = "CC加速器_谷歌空间_激活空间";
    public static final String LABEL_LIST_PLAY = "CC加速器_谷歌空间_列表_去玩";
    public static final String LABEL_LIST_DELETE =  "CC加速器_谷歌空间_列表_删除";
    public static final String LABEL_IMPORT = "CC加速器_谷歌空间_导入";
    public static final String LABEL_LOGIN_GOOGLE = "CC加速器_谷歌空间_登录谷歌账号" ;
    public static final String LABEL_SELECT_LINE = "CC加速器_谷歌空间_选择线路";
    public static final String LABEL_LAUNCH = "CC加速器_谷歌空间_启动";
    
    /**
     * 上报页面内点击
     */
    public static void trackLoginGoogle() {
        EventTracker.track(EVENT_KEY, LABEL_LOGIN_GOOGLE);
    }
    public static void trackSelectLine() {
        EventTracker.track(EVENT_KEY, LABEL_SELECT_LINE);
    }
    public static void trackLaunch() {
        EventTracker.track(EVENT_KEY, LABEL_LAUNCH);
    }
    
    public static void trackImport() {
        EventTracker.track(EVENT_KEY, LABEL_IMPORT);
    }

    public static void trackListDelete() {
        EventTracker.track(EVENT_KEY, LABEL_LIST_DELETE);
    }

    public static void trackGoogleSpaceRoot() {
        // The entry click reports EVENT_LABEL itself, which is also the prefix of every other
        // label here, so grouping by prefix counts it alongside the page's inner clicks.
        EventTracker.track(EVENT_KEY, EVENT_LABEL);
    }

    public static void trackList() {
        EventTracker.track(EVENT_KEY, LABEL_LIST);
    }
    
    public static void trackGoogleSpaceActive() {
        EventTracker.track(EVENT_KEY, LABEL_ACTIVATE);
    }
}
