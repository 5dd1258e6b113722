/*
 * Reports taps on the personal page's entries. Each trackX method sends one fixed label, prefixed
 * 我的_, under the event id "mine" through EventTracker.track, which forwards it to TalkingData and
 * Umeng. The methods pass the literal "mine" rather than EVENT_ID. The two hold the same text, so
 * changing the id means editing both the constant and every call. The class keeps no state, so the
 * methods can be called in any order.
 */
package app.tracking.events;

/**
 * 我的
 */
public class ShareHelper {

    /**
     * Declared for callers; the methods below repeat its value as a literal instead of reading it.
     */
    public static final String EVENT_ID = "mine";

    /**
     * Each label is used by exactly one method below and is sent as the label text, so editing a
     * string changes what analytics receives for that entry.
     */
    public static final String POINTS_MALL = "我的_积分商城";
    public static final String FOLLOW_WECHAT = "我的_关注微信";
    public static final String SETTINGS = "我的_设置";
    public static final String PRIVACY_POLICY = "我的_隐私协议";
    public static final String GAME_TOP_UP = "我的_游戏代充";
    public static final String FAQ = "我的_常见问题";
    /**
     * This differs from VipEvents.VIP_MEMBER, which is reported under its own id with a 管理_
     * prefix.
     */
    public static final String VIP_MEMBER = "我的_VIP会员";
    public static final String RESERVED_FAVORITES = "我的_预约收藏";
    public static final String FOLLOWED_GAMES = "我的_我关注的游戏";
    public static final String MY_GIFTS = "我的_我的礼包";
    public static final String SPEED_FEEDBACK = "我的_加速问题反馈";
    public static final String MY_FOLLOWS = "我的_我的关注";
    public static final String SHARE_ACCELERATOR = "我的_分享CC加速器";
    public static final String MEMBER_CENTER = "我的_会员中心";
    public static final String ACCOUNT_PURCHASE = "我的_账号购买";
    public static final String EXCHANGE_MEMBERSHIP = "我的_兑换会员";
    public static final String TOOLS = "我的_实用工具";
    /**
     * A tap on this entry is logged here under "mine"; the labels beginning 我的积分_ go through
     * ScoreEvents under that class's own id.
     */
    public static final String MY_POINTS = "我的_我的积分";
    public static final String GOOGLE_SUITE = "我的_谷歌套件";
    public static final String SHARE_APP = "我的_分享APP";
    public static final String ACTIVITY_SQUARE = "我的_活动广场";
    /**
     * Unlike the others, this label has two levels, 我的_设置_, yet it is still sent under "mine"
     * rather than under a separate id.
     */
    public static final String UPLOAD_SPEED_LOG = "我的_设置_上传加速日志";
    public static final String MY_VIDEOS = "我的_我的视频";
    public static final String INVITE_CODE = "我的_填写邀请码";
    public static final String GAME_DOWNLOAD = "我的_游戏下载";
    public static final String JOIN_PLAYER_GROUP = "我的_加入官方玩家群";
    public static final String USER_AGREEMENT = "我的_用户注册协议";
    public static final String GAME_UPDATE = "我的_游戏更新";
    public static final String MESSAGE_CENTER = "我的_消息中心";
    public static final String CHECK_IN_POINTS = "我的_打卡领积分";
    public static final String EDIT_PROFILE = "我的_修改资料";

    /**
     * Each track method takes no arguments and returns nothing. Calling one twice reports two
     * events, because nothing is deduplicated here.
     */
    public static void trackMyVideos() {
        EventTracker.track("mine", MY_VIDEOS);
    }

    public static void trackInviteCode() {
        EventTracker.track("mine", INVITE_CODE);
    }

    public static void trackFaq() {
        EventTracker.track("mine", FAQ);
    }

    public static void trackSettings() {
        EventTracker.track("mine", SETTINGS);
    }

    public static void trackShareApp() {
        EventTracker.track("mine", SHARE_APP);
    }

    public static void trackAccountPurchase() {
        EventTracker.track("mine", ACCOUNT_PURCHASE);
    }

    public static void trackVipMember() {
        EventTracker.track("mine", VIP_MEMBER);
    }

    public static void trackTools() {
        EventTracker.track("mine", TOOLS);
    }

    public static void trackGameTopUp() {
        EventTracker.track("mine", GAME_TOP_UP);
    }

    public static void trackUserAgreement() {
        EventTracker.track("mine", USER_AGREEMENT);
    }

    public static void trackMyFollows() {
        EventTracker.track("mine", MY_FOLLOWS);
    }

    public static void trackEditProfile() {
        EventTracker.track("mine", EDIT_PROFILE);
    }

    public static void trackGoogleSuite() {
        EventTracker.track("mine", GOOGLE_SUITE);
    }

    public static void trackFollowedGames() {
        EventTracker.track("mine", FOLLOWED_GAMES);
    }

    public static void trackMessageCenter() {
        EventTracker.track("mine", MESSAGE_CENTER);
    }

    public static void trackGameUpdate() {
        EventTracker.track("mine", GAME_UPDATE);
    }

    public static void trackSpeedFeedback() {
        EventTracker.track("mine", SPEED_FEEDBACK);
    }

    public static void trackMyPoints() {
        EventTracker.track("mine", MY_POINTS);
    }

    public static void trackPointsMall() {
        EventTracker.track("mine", POINTS_MALL);
    }

    public static void trackCheckInPoints() {
        EventTracker.track("mine", CHECK_IN_POINTS);
    }

    public static void trackMyGifts() {
        EventTracker.track("mine", MY_GIFTS);
    }

    public static void trackMemberCenter() {
        EventTracker.track("mine", MEMBER_CENTER);
    }

    public static void trackFollowWechat() {
        EventTracker.track("mine", FOLLOW_WECHAT);
    }

    public static void trackReservedFavorites() {
        EventTracker.track("mine", RESERVED_FAVORITES);
    }

    public static void trackPrivacyPolicy() {
        EventTracker.track("mine", PRIVACY_POLICY);
    }

    public static void trackUploadSpeedLog() {
        EventTracker.track("mine", UPLOAD_SPEED_LOG);
    }

    public static void trackExchangeMembership() {
        EventTracker.track("mine", EXCHANGE_MEMBERSHIP);
    }

    public static void trackShareAccelerator() {
        EventTracker.track("mine", SHARE_ACCELERATOR);
    }

    public static void trackActivitySquare() {
        EventTracker.track("mine", ACTIVITY_SQUARE);
    }

    public static void trackJoinPlayerGroup() {
        EventTracker.track("mine", JOIN_PLAYER_GROUP);
    }

    /**
     * Each of these methods is a one-line forward. To add an entry, declare a 我的_ label and a
     * method that passes it with the same "mine" id.
     */
    public static void trackGameDownload() {
        EventTracker.track("mine", GAME_DOWNLOAD);
    }
}
