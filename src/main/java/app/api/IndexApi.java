/*
 * Holds relative endpoint paths for home page popups, notices, icons, gpm lists and categories,
 * and the main and discover index pages.
 */
package app.api;

public class IndexApi {

    /**
     * Path for the notice popup.
     */
    public static final String NOTICE = "notice/popup/getNotice";

    // 获取最新弹窗
    public static final String LAST_POPUP = "activity/appPopupWindow/getLast";

    //获取推荐列表
    public static final String GPM_RECOMMEND_LIST = "auxiliaryTool/gpm/recommendList";
    //获取游戏推荐
    public static final String GAME_RECOMMEND = "index/game/recommend";
    //获取列表
    public static final String GPM_LIST = "auxiliaryTool/gpm/list";
    //获取分类列表
    public static final String GPM_CATEGORY_LIST = "auxiliaryTool/gpm/categoryList";

    // 查询最新有效首页图标
    public static final String LAST_ACTIVITY_ICON = "activity/appIcon/getLastActivityIcon";

    // 首页 - 新 - 主页面
    public static final String APP_INDEX_PAGE = "content/indexPage/getAppIndexPage";
    // 首页 - 新 - 发现
    public static final String FIND_INDEX_PAGE = "content/indexPage/getFindIndexPage";
}
