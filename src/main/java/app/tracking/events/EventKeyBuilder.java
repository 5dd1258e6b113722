/*
 * Holds single-word Chinese keywords and a joiner that glues values together with underscores to
 * build event labels. Subclasses such as Events inherit both, so they can call bindViews on the
 * keywords without a class prefix.
 */
package app.tracking.events;

/**
 * 埋点关键字
 */
public class EventKeyBuilder {

    /**
     * These are pieces meant to be combined by bindViews. Editing one changes every label built
     * from it, and so changes the label reported to analytics.
     */
    public static final String PLAY = "播放";
    public static final String RANK = "排行";
    public static final String MANUFACTURER = "厂商";
    public static final String FEATURED = "特色";
    public static final String VIDEO = "视频";
    public static final String GAME = "游戏";
    public static final String MESSAGE = "消息";
    public static final String TAG = "标签";
    public static final String UPDATE = "更新";
    public static final String FAVORITE = "收藏";
    public static final String FOLLOW = "关注";
    public static final String LATEST = "最新";
    public static final String CATEGORY = "分类";
    public static final String ARCHIVE = "存档";
    public static final String RESULT = "结果";
    public static final String MINE = "我的";
    public static final String DETAIL = "详情";
    public static final String UPLOAD = "上传";
    public static final String START = "开始";
    public static final String SPEED = "加速";
    public static final String COMPLETE = "完成";
    public static final String SUCCESS = "成功";
    public static final String MORE = "更多";
    public static final String FAILURE = "失败";
    public static final String SUBMIT = "提交";
    public static final String CLICK = "点击";
    public static final String HOME = "首页";
    public static final String USE = "使用";
    public static final String CLEAN = "清理";
    public static final String REPORT = "举报";
    public static final String SEARCH = "搜索";
    public static final String LIST = "列表";
    public static final String DOWNLOAD = "下载";
    public static final String RESERVE = "预约";
    public static final String COMMENT = "评论";
    public static final String BUTTON = "按钮";
    public static final String CANCEL = "取消";
    public static final String MANAGE = "管理";
    public static final String REPLY = "回复";
    public static final String HOT = "热门";
    public static final String SHARE = "分享";
    public static final String RECOMMEND = "推荐";
    public static final String TEST = "测试";
    public static final String GIFT = "礼包";

    /**
     * Joins the string form of each argument in order, with "_" between them. For example,
     * bindViews(VIDEO, START) gives "视频_开始". A null argument appears as "null", and a call with no
     * arguments throws ArrayIndexOutOfBoundsException at objects[0].
     */
    public static String bindViews(Object... objects) {
        String val = String.valueOf(objects[0]);
        // Starting at index 1 puts the separator only between pieces, never before the first or
        // after the last.
        for (int i = 1; i < objects.length; i++) {
            val += "_" + objects[i];
        }
        return val;
    }
}
