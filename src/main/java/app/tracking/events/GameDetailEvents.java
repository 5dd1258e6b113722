/*
 * Records game-detail events, all under GAME_DETAIL_KEY. Most methods send one fixed label
 * constant. trackDetailWithSuffix builds a label by prefixing "游戏详情-". trackTopArticle and
 * trackGameDetailAssist each call it twice: first with a total-click label, then with a per-title
 * label filled into a %s format. The three trackRecommend methods fill a game name into a format,
 * but they send it under GAME_DETAIL_KEY rather than the recommendation key that
 * GameRecommendEvents uses.
 */
package app.tracking.events;

/** 游戏详情相关埋点 */
public class GameDetailEvents {
    /**
     * Labels in this class are sent as the event value. Those containing %s are String.format
     * templates that receive a title or a game name.
     */
    public static final String detailHistoryVersion = "游戏详情_历史版本";
    public static final String assistantClickFormat = "游戏助手（点击【%s】）";
    public static final String topArticleCount = "置顶文章（点击总数）";
    public static final String topArticleClickFormat = "置顶文章（点击【%s】）";
    /**
     * Event key shared by every method in this class.
     */
    public static final String GAME_DETAIL_KEY = "game_detail";
    public static final String detailReviewReply = "游戏详情_评价_回复";
    public static final String detailReviewMyScore = "游戏详情-评价-我的评价-评分";
    public static final String detailReviewScore = "游戏详情-评价-参与评分";

    public static void trackDetailReviewScore() {
        EventTracker.track(GAME_DETAIL_KEY, detailReviewScore);
    }

    public static void trackDetailHistory() {
        EventTracker.track(GAME_DETAIL_KEY, detailHistoryVersion);
    }

    public static void trackDetailReviewMine() {
        EventTracker.track(GAME_DETAIL_KEY, detailReviewMyScore);
    }

    public static void trackDetailReport() {
        EventTracker.track(GAME_DETAIL_KEY, detailReport);
    }

    public static void trackDetailDeveloper() {
        EventTracker.track(GAME_DETAIL_KEY, detailDeveloper);
    }

    public static void trackDetailReviewReply() {
        EventTracker.track(GAME_DETAIL_KEY, detailReviewReply);
    }

    /**
     * Joins "游戏详情-" (with a hyphen) to the suffix, so "视频" gives "游戏详情-视频". This differs from the
     * underscore-joined constants such as detailVideo, "游戏详情_视频", so the two are separate labels.
     */
    public static void trackDetailWithSuffix(String suffix) {
        EventTracker.track(GAME_DETAIL_KEY, "游戏详情-" + suffix);
    }

    /**
     * Emits two events in order, first the count label and then the per-title label. For title
     * "攻略" they are "游戏详情-置顶文章（点击总数）" and "游戏详情-置顶文章（点击【攻略】）", so the count event fires on every
     * call whatever the title.
     */
    public static void trackTopArticle(String title) {
        trackDetailWithSuffix(topArticleCount);
        trackDetailWithSuffix(String.format(topArticleClickFormat, title));
    }

    /**
     * Uses the same two-event pattern as trackTopArticle with the assistant labels. For title "X"
     * it sends "游戏详情-游戏助手（点击总数）" and then "游戏详情-游戏助手（点击【X】）".
     */
    public static void trackGameDetailAssist(String title) {
        trackDetailWithSuffix(assistantTotalClicks);
        trackDetailWithSuffix(String.format(assistantClickFormat, title));
    }

    public static void trackDetailVideo() {
        EventTracker.track(GAME_DETAIL_KEY, detailVideo);
    }

    public static void trackDetailTags() {
        EventTracker.track(GAME_DETAIL_KEY, detailTags);
    }

    public static void trackDetailFavorite() {
        EventTracker.track(GAME_DETAIL_KEY, detailFavorite);
    }

    public static void trackDetailShare() {
        EventTracker.track(GAME_DETAIL_KEY, detailShare);
    }

    public static void trackDetailReview() {
        EventTracker.track(GAME_DETAIL_KEY, detailReview);
    }

    public static void trackDetailReviewNew() {
        EventTracker.track(GAME_DETAIL_KEY, detailReviewNewest);
    }

    public static void trackDetailReviewHot() {
        EventTracker.track(GAME_DETAIL_KEY, detailReviewHottest);
    }

    public static void trackDetailReviewDefault() {
        EventTracker.track(GAME_DETAIL_KEY, detailReviewDefault);
    }

    public static void trackDetailLike() {
        EventTracker.track(GAME_DETAIL_KEY, detailReviewLike);
    }

    public static void trackDetailInfo() {
        EventTracker.track(GAME_DETAIL_KEY, detailInfoTab);
    }

    public static void trackDetailWriteReview() {
        EventTracker.track(GAME_DETAIL_KEY, detailWriteReview);
    }

    public static void trackDetailReviewEdit() {
        EventTracker.track(GAME_DETAIL_KEY, detailReviewEdit);
    }

    public static void trackDetailWarmTip() {
        EventTracker.track(GAME_DETAIL_KEY, detailWarmTipJump);
    }

    /**
     * String.format fills gameName into the %s slot; a null name is formatted as "null".
     */
    public static void trackRecommendAccel(String gameName) {
        EventTracker.track(GAME_DETAIL_KEY, String.format(recommendAccelFormat, gameName));
    }

    public static void trackRecommendLaunch(String gameName) {
        EventTracker.track(GAME_DETAIL_KEY, String.format(recommendGameLaunchFormat, gameName));
    }

    public static void trackRecommendUpdate(String gameName) {
        EventTracker.track(GAME_DETAIL_KEY, String.format(recommendUpdateFormat, gameName));
    }


    /**
     * Total-click label that trackGameDetailAssist sends before its per-title event.
     */
    public static final String assistantTotalClicks = "游戏助手（点击总数）";
    public static final String detailInfo = "游戏详情";
    public static final String detailVideo = "游戏详情_视频";
    public static final String detailTags = "游戏详情_标签";
    public static final String detailFavorite = "游戏详情_收藏";
    public static final String detailShare = "游戏详情_分享";
    public static final String detailReport = "游戏详情_举报";
    public static final String detailDeveloper = "游戏详情_开发商";
    public static final String detailReview = "游戏详情_评价";
    public static final String detailReviewNewest = "游戏详情_评价_最新";
    public static final String detailReviewHottest = "游戏详情_评价_最热";
    public static final String detailReviewDefault = "游戏详情_评价_默认";
    public static final String detailReviewLike = "游戏详情_评价_点赞";
    public static final String detailReviewEdit = "游戏详情_评价_修改我的评价";
    public static final String detailWriteReview = "游戏详情_写评价";
    public static final String detailUpdateLogDownload = "游戏详情_更新日志_下载";
    public static final String detailWarmTipJump = "游戏详情_温馨提示_跳转点击";

    /**
     * Formats used by the three trackRecommend methods here. Their text matches the
     * GameRecommendEvents formats, but they are separate fields, so editing one does not change
     * the other.
     */
    public static final String recommendUpdateFormat = "游戏推荐-游戏-更新（点击【%s】）";
    public static final String recommendAccelFormat = "游戏推荐-游戏-加速（点击【%s】）";
    public static final String recommendGameLaunchFormat = "游戏推荐-游戏-启动（点击【%s】）";

    public static final String detailInfoTab = "游戏详情_详情";


}
