/*
 * Groups relative endpoint paths for game search, home sections, activity tags, categories, game
 * info, comments, hotwords, news topics and paging data. Related paths sit in static nested
 * classes, and ungrouped ones are constants on the outer class. Callers refer to them as
 * GameApi.Nested.NAME or GameApi.NAME. Only constants are declared, so nothing here needs an
 * instance.
 */
package app.api;

public class GameApi {

    // 站内专区 - 搜索
    public static class GameSearchApi{

        // 站内专区 - 站内专区搜索
        public static final String SEARCH_ON_BT = "game/info/search_on_bt";

        // 申请返利等
        public static final String REBATE_SAVE = "/user/rebate/save";
    }

    /**
     * Path for the list of home page sections.
     */
    public static class IndexAreaApi{
        // 首页版块
        public static final String AREA_LIST = "index/area/list";
    }

    /**
     * Paths for activity tags: the tags and activities for one game, the tag list, and the
     * activities for a tag id.
     */
    public static class ActivityTagApi {

        // 获取游戏活动包含的标签和活动
        public static final String SELECT_BY_GAME_ID = "activity/common/selectByGameId";
        // 首页 - 获取标签列表
        public static final String TAG_LIST = "activity/tag/list";
        // 首页 - 根据标签id获取活动
        public static final String SELECT_BY_TAG_ID = "activity/common/selectByTagId";
    }

    /**
     * Paths for the recommended and hot game lists on the index page.
     */
    public static class IndexPageApi {

        // 推荐列表
        public static final String SPEED_RECOMMEND_LIST = "content/indexPage/getSpeedRecommendList";
        // 热门游戏列表
        public static final String SPEED_RECOMMEND_HOT_LIST = "content/indexPage/getSpeedRecommendHotList";
    }

    /**
     * Paths for special categories and tags. The lookup of games by tag has an original version
     * and a V2 version, and both are kept.
     */
    public static class GameSpecialCategoryApi {

        // 标签分类列表
        public static final String SPECIAL_CATEGORY_LIST_NEW = "game/specialCategory/getList_new";
        // 获取所有标签
        public static final String GAME_TAG_LIST = "game/tag/list";
        // 根据标签ID检索游戏
        public static final String GAMES_BY_TAG = "game/info/getGamesByTag";
        // 栏目标签列表
        public static final String SPECIAL_TAG_LIST = "game/specialCategory/getTagList";
        // 根据标签获取推荐游戏
        public static final String RECOMMEND_GAMES_BY_TAG = "game/tag/getRecommendGames";
        // 获取子分类列表
        public static final String CHILD_TAG_LIST = "game/tag/getChildTagList";
        // 获取所有标签分类
        public static final String TAG_CATEGORY_ALL = "game/tagCatagory/getAll";
        // 栏目列表
        public static final String SPECIAL_CATEGORY_LIST = "game/specialCategory/getList";
        // 游戏检索v2
        public static final String GAMES_BY_TAG_V2 = "game/info/getGamesByTagV2";
    }

    /**
     * Paths for game details, follow and unfollow, complaints, update logs, related games and the
     * third-party download button.
     */
    public static class GameInfoApi {

        // 游戏信息
        public static final String GAME_INFO = "game/info/getGameInfo";
        // 关注游戏
        public static final String FOLLOW = "game/info/follow";
        // 游戏申诉类型
        public static final String GAME_COMPLAINT_TYPES = "game/info/getComplaintTypes";
        // 小类游戏列表
        public static final String SMALL_TYPE_GAMES = "game/info/getSamllTypeGames";
        // 游戏关注状态
        public static final String FOLLOW_STATUS = "game/info/getGameFollowStatus";
        // 取消关注
        public static final String CANCEL_FOLLOW = "game/info/cancelFollow";
        // 游戏申诉
        public static final String GAME_COMPLAINT = "game/info/complaint";
        // 更新日志
        public static final String UPDATE_LOGS = "game/info/getUpdateLogs";

        // 相关游戏
        public static final String RELATED_GAMES = "game/info/getRelatedGames";

        // 根据厂商和游戏ID获取游戏
        public static final String GAME_BY_PUBLISHER_AND_ID = "game/info/getGameByPublisherAndGameId";

        // 第三方下载按钮
        public static final String THIRD_DOWNLOAD_BTN = "ad/thirdDownloadBtn/get";
        // 第三方下载按钮统计信息
        public static final String THIRD_DOWNLOAD_BTN_COUNT_INC = "ad/thirdDownloadBtn/countInc";

        /**
         * Detail endpoint under the auxiliaryTool prefix rather than game/info.
         */
        public static final String GPM_DETAIL = "auxiliaryTool/gpm/detail";
    }

    /**
     * Comment endpoints for games and for app topics. Each has list, reply list, praise and submit
     * paths, and both share the report endpoint.
     */
    public static class GameCommentApi {

        /**
         * game/comment paths cover the comment list, star range, single comment, praise and
         * cancel-praise, reply list, submit and reply.
         */
        public static final String COMMENT_LIST = "game/comment/commentList";
        public static final String STAR_RANGE = "game/comment/getStarRange";
        public static final String COMMENT = "game/comment/getComment";
        public static final String APP_TOPIC_COMMENT_LIST = "appTopic/comment/commentList";
        public static final String COMMENT_PRAISE = "game/comment/praise";
        public static final String COMMENT_REPLY_LIST = "game/comment/replyList";
        public static final String COMMENT_CANCEL_PRAISE = "game/comment/cancelPraise";
        // 评论奖励配置信息
        public static final String PRAISE_POPUP_CONFIG = "praisePopup/config/getConfig";
        public static final String COMMENT_SUBMIT = "game/comment/comment";
        public static final String COMMENT_REPORT = "comment/report/submit";
        public static final String COMMENT_REPLY = "game/comment/reply";

        // 评论回复列表
        public static final String APP_TOPIC_REPLY_LIST = "appTopic/comment/replyList";
        /**
         * Posts a reply to an app topic comment.
         */
        public static final String APP_TOPIC_REPLY = "appTopic/comment/reply";

        // 提交评论
        public static final String APP_TOPIC_COMMENT = "appTopic/comment/comment";
        // 评论点赞
        public static final String APP_TOPIC_COMMENT_PRAISE = "appTopic/comment/praise";
        // 评论删除
        public static final String APP_TOPIC_COMMENT_DELETE = "appTopic/comment/delete";
    }

    /**
     * Paths for hotword lists, tag search, game search and the no-collection feedback. GPM_SEARCH
     * sits under auxiliaryTool.
     */
    public static class GameHotwordApi {

        public static final String HOTWORD_LIST = "game/hotword/getList";
        public static final String TAG_SEARCH = "game/tag/search";
        // 获取热词项
        public static final String HOTWORD_ITEM_SEARCH = "game/hotword/item/search";
        public static final String GAME_SEARCH = "game/info/search";
        // 游戏没有收藏反馈
        public static final String NO_COLLECT_FEEDBACK = "game/feedback/noCollect";
        // 搜索
        public static final String GPM_SEARCH = "auxiliaryTool/gpm/search";
    }

    /**
     * Two hit-tracking endpoints for the limit-time sharing activity: one for the user's first
     * display and one for completion.
     */
    public static class LimitTimeSharingApi {
        public static final String FIRST_DISPLAY_HIT = "activity/LimitTimeSharingActivityHit/getUserFirstDisplayHit";
        public static final String COMPLETE_HIT = "activity/LimitTimeSharingActivityHit/userCompleteHit";
    }

    // 热评
    public static final String HOT_GAME_COMMENT = "game/comment/getHotGameComment";

    // 获取最新版本 - 包名
    public static final String LATEST_VERSION_INFO = "game/info/getLastestVersionInfoByPackageName";

    // 根据客戶端分類獲取游戏
    public static final String GAMES_BY_CATEGORY = "game/info/getGameByCategory";

    // 根据游戏类型获取游戏
    public static final String GAMES_BY_VERSION_TYPE = "game/info/getGameByVersionType";

    // 查询页面数据
    public static final String PAGE_DATA_BY_TOOL_ID = "booster/pageData/getByToolId";
    /**
     * Pairs with PAGE_DATA_BY_TOOL_ID; which one a request uses depends on whether it carries a
     * tool id or a gpm id.
     */
    public static final String PAGE_DATA_BY_GPM_ID = "booster/pageData/getByGpmId";

    // 地区区服列表
    public static final String AREA_GAME = "game/info/getAreaGame";
    // 地区区服列表
    public static final String AREA_GAME_ID = "game/info/getAreaGameId";

    // 满意度反馈提交
    public static final String GPM_RUNTIME_SATISFY_SAVE = "feedback/gpmRuntimeSatisfy/save";

    /**
     * 根据厂商查询游戏
     */
    public static final String GAME_BY_PUBLISHER = "game/info/getGameByPublisher";

    /**
     * 根据品牌查询防掉线教程
     */
    public static final String OFFLINE_TUTORIAL_BY_BRAND = "booster/preventOfflineTutorial/getByBrand";

    /**
     * 下载完成回调
     */
    public static final String DOWNLOAD_COMPLETE = "download/complete";

    /**************************************************** 资讯相关 start ****************************************************/

    // 资讯列表
    public static final String APP_TOPIC_PAGE = "content/appTopic/getPage";
    // 资讯点赞
    public static final String APP_TOPIC_PRAISE = "content/appTopic/praise";

    // 点击资讯
    public static final String APP_TOPIC_VIEW_COUNT_UPDATE = "content/indexPage/updateAppTopicViewCount";

    // 获取游戏资讯详情(新)
    public static final String APP_TOPIC_BY_ID_NEW = "content/appTopic/getByIdNew";
    // 获取游戏资讯详情
    public static final String APP_TOPIC_BY_ID = "content/appTopic/getById";

    // 资讯投诉类型
    public static final String APP_TOPIC_COMPLAINT_TYPES = "content/appTopic/getComplaintTypes";
    // 资讯投诉
    public static final String APP_TOPIC_COMPLAINT = "content/appTopic/complaint";

    // 资讯列表(新)
    public static final String APP_TOPIC_PAGE_NEW = "content/appTopic/getPageNew";

    /**************************************************** 资讯相关 end ****************************************************/


    // 游戏推荐列表
    public static final String GAME_COMMEND_LIST = "content/game/commendList";

    // 游戏点赞
    public static final String GAME_PRAISE = "game/info/praise";
}
