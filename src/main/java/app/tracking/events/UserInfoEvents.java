/*
 * Records personal-info events under USER_INFO_KEY, each method sending one fixed label through
 * EventTracker.track.
 */
package app.tracking.events;

public class UserInfoEvents {
    // 通用 key：个人信息
    public static void trackUserInfo() {
        EventTracker.track(USER_INFO_KEY, userInfoLabel);
    }

    public static void trackUserNick() {
        EventTracker.track(USER_INFO_KEY, userNickLabel);
    }

    public static void trackUserPhoneBind() {
        EventTracker.track(USER_INFO_KEY, userPhoneBindLabel);
    }

    public static void trackUserAvatar() {
        EventTracker.track(USER_INFO_KEY, userAvatarLabel);
    }

    public static final String USER_INFO_KEY = "UserInfo";

    /**
     * Base label sent by trackUserInfo; the other three labels extend it with an underscore and an
     * action.
     */
    public static final String userInfoLabel = "个人信息";

    public static final String userNickLabel = "个人信息_修改昵称";
    public static final String userPhoneBindLabel = "个人信息_绑定手机号码";
    public static final String userAvatarLabel = "个人信息_修改头像";
}
