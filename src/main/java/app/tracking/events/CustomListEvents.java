/*
 * Reports clicks on a list page under one fixed key, building each label at call time by joining a
 * label name and a tab name with an underscore.
 */
package app.tracking.events;

/**
 * 列表自定义数据统计（custom_list）
 * 
 * label格式: {labelName}_{tabName}
 * 
 * EVENT_KEY: custom_list
 * EVENT_LABEL: 最新更新
 */
public class CustomListEvents {
    
    public static final String EVENT_KEY = "custom_list";
    public static final String EVENT_LABEL = "最新更新";
    
    // 页面内label
    public static final String LABEL_RESERVE = "预约";
    public static final String LABEL_HOT_RECOMMEND = "热门推荐";
    public static final String LABEL_SEARCH = "搜索";
    public static final String LABEL_DOWNLOAD_MANAGE = "下载管理";
    public static final String LABEL_BEST_RATED = "口碑最佳";
    public static final String LABEL_DOWNLOAD = "下载";
    public static final String LABEL_INSTALL = "安装";

    /**
     * 上报页面内点击
     * @param labelName 具体的label值
     */
    public static void trackCustomList(String labelName, String tabName) {
        // The label comes from joinWithUnderscore, so a call with "搜索" and tab "全部" reports
        // "搜索_全部".
        EventTracker.track(EVENT_KEY, joinWithUnderscore(labelName, tabName));
    }

    public static String joinWithUnderscore(String labelName, String tabName) {
        // String.format writes a null argument as the text "null", so a missing tab still yields a
        // label such as "下载_null" rather than an exception.
        return String.format("%s_%s", labelName, tabName);
    }


}
