/*
 * Declares relative endpoint paths for switching games: lists, hot search, search, comments,
 * praise, feedback and the FAQ list. Each constant is marked with the JetBrains @NotNull
 * annotation, so null-checking tools and Kotlin callers treat the values as non-null.
 */
package app.api;

import org.jetbrains.annotations.NotNull;

public final class SwitchGameApi {

    // 获取切换游戏列表
    @NotNull
    static public final String SWITCH_GAME_LIST = "switchGame/info/list";

    // 获取热搜推荐游戏列表
    @NotNull
    static public final String SWITCH_HOT_SEARCH = "switchGame/info/hotSearchRecommendList";

    // 切换游戏搜索
    @NotNull
    static public final String SWITCH_GAME_SEARCH = "switchGame/info/search";

    // 点赞
    @NotNull
    static public final String SWITCH_PRAISE = "switchGame/comment/praise";

    // 获取评论
    @NotNull
    static public final String SWITCH_GET_COMMENT = "switchGame/comment/getComment";

    // 星级范围
    @NotNull
    static public final String SWITCH_STAR_RANGE = "switchGame/comment/getStarRange";

    // 回复列表
    @NotNull
    static public final String SWITCH_REPLY_LIST = "switchGame/comment/replyList";

    // 评论列表
    @NotNull
    static public final String SWITCH_COMMENT_LIST = "switchGame/comment/commentList";

    // 取消点赞
    @NotNull
    static public final String SWITCH_CANCEL_PRAISE = "switchGame/comment/cancelPraise";

    // 提交评论
    @NotNull
    static public final String SWITCH_COMMENT = "switchGame/comment/comment";

    // 提交评论回复
    @NotNull
    static public final String SWITCH_REPLY = "switchGame/comment/reply";

    // 反馈
    @NotNull
    static public final String SWITCH_NO_COLLECT = "switchGame/feedback/noCollect";

    // 反馈问题列表
    @NotNull
    static public final String SWITCH_FAQ_LIST = "switch/faq/list";

    // 提交反馈信息
    @NotNull
    static public final String SWITCH_SPEED_FEEDBACK = "switchGame/speed/feedback/submit";

    /**
     * A single shared instance of the empty nested Companion class, reachable as
     * SwitchGameApi.Companion.
     */
    public static final Companion Companion = new Companion();

    /**
     * Declares no fields or methods apart from a public no-argument constructor.
     */
    public static final class Companion {
        public Companion() {}
    }
}
