/*
 * Static helpers that send user-account requests and push the replies into the UserManager
 * singleton. Each method builds a request object, attaches a CallbackDispatcher subclass whose
 * overrides call the super handler first, and then executes the request. fetchUserInfo and
 * fetchSpeedTime do nothing unless a user is logged in. submitRealNameAuth goes on to
 * fetchSpeedTime once the check passes, and it relays every outcome to the caller's callback. The
 * class also holds request path strings as constants.
 */
package app.api;

import app.pay.huawei.UserManager;
import app.request.user.RealNameAuthCheck;
import app.request.user.RemainSpeedTime;
import app.request.user.UserInfo;
import app.net.request.ApiRequest;
import app.net.request.callback.CallbackDispatcher;
import app.net.request.callback.RequestCallback;
import app.util.AppLogger;

import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserAuthBean;
import cn.jaldenex.bean.user.UserInfoBean;
import cn.jaldenex.bean.user.UserSpeedTime;

public class UserApi {

    /**
     * Returns without sending anything for a logged-out user. On success, bean.data is handed
     * straight to updateUserInfo.
     */
    public static void fetchUserInfo() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }

        ApiRequest<UserInfoBean> request = new UserInfo();
        // The listener must be attached before execute runs the request. Calling super first keeps
        // the dispatcher's default handling ahead of the user update.
        request.setListener(new CallbackDispatcher<UserInfoBean>() {
            @Override
            public void onSuccess(EntityResponseBean<UserInfoBean> bean) {
                super.onSuccess(bean);
                UserManager.getInstance().updateUserInfo(bean.data);
            }
        });
        request.execute();
    }

    /**
     * callback must be non-null, because every path dereferences it. A reply that reaches
     * onSuccess with null data, or with any status other than 1, is reported to callback.onFailure
     * with the same bean.
     */
    public static void submitRealNameAuth(String realName, String certNo, final RequestCallback<UserAuthBean> callback) {
        RealNameAuthCheck request = new RealNameAuthCheck();
        request.setRealName(realName);
        request.setIdCard(certNo);
        request.setListener(new CallbackDispatcher<UserAuthBean>() {
            @Override
            public void onFinish(EntityResponseBean<UserAuthBean> bean) {
                super.onFinish(bean);
                callback.onFinish(bean);
            }

            @Override
            public void onSuccess(EntityResponseBean<UserAuthBean> bean) {
                super.onSuccess(bean);
                UserAuthBean data = bean.data;
                // status 1 means the real-name check passed
                if (data != null && data.realNameAuthStatus == 1) {
                    // The auth info is stored and the speed-time refresh is started before
                    // callback.onSuccess runs.
                    UserManager.getInstance().updateAuthInfo(data);
                    fetchSpeedTime();
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure(bean);
                }
            }

            // Dispatcher-level failures are forwarded to the caller unchanged.
            @Override
            public void onFailure(EntityResponseBean<UserAuthBean> bean) {
                super.onFailure(bean);
                callback.onFailure(bean);
            }
        });
        request.execute();
    }

    public static final String SET_INVITE_CODE = "user/center/setInviteCode";
    public static final String APPLY_DESTROY = "user/applyDestroy";
    public static final String LOGIN_AFTER_APPLY_DESTROY = "user/loginAfterApplyDestroy";
    public static final String GET_USER_INFO = "user/getUserInfo";
    public static final String BIND_WECHAT = "user/bindWechat";
    public static final String BIND_QQ = "user/bindQq";
    public static final String GET_REMAIN_SPEED_TIME_NEW = "user/center/getRemainSpeedTimeNew";
    public static final String GET_MY_FOLLOW_GAMES = "user/getMyFollowGames";
    public static final String BESPEAK_GAME = "game/bespeak/bespeak";
    public static final String GET_BESPEAK_RECORDS = "game/bespeak/getBespeakRecords";
    public static final String GET_MY_BESPEAK_GAMES = "game/bespeak/getMyBespeakGames";
    public static final String GET_MY_ALL_COUPON_LIST = "UserCoupon/getMyAllCouponList";
    public static final String GET_OPEN_APP_UNREAD_COUPON = "UserCoupon/getOpenAppUnreadCoupon";
    public static final String CONVERT_VIP_CDKEY = "activity/vipCdkey/convert";
    public static final String GOOGLE_FRAME_LIST = "googleFrame/list";
    public static final String BIND_PHONE = "user/bindPhone";
    public static final String BIND_PHONE_NEW = "user/bindPhoneNew";
    public static final String UPDATE_PROFILE = "user/updateProfile";
    public static final String CHECK_ID_CARD = "realNameAuth/info/checkIdCard";
    public static final String PREVENT_OFFLINE_TUTORIAL_BY_BRAND = "booster/preventOfflineTutorial/getByBrand";

    /**
     * The class is not static, but it holds only compile-time constant strings, which Java allows
     * in an inner class. They are read as UserApi.PlayGameUrls.GET_PLAY_GAMES without any
     * instance.
     */
    public class PlayGameUrls {
        public static final String GET_PLAY_GAMES = "user/getPlayGames";
        public static final String SUBMIT_PLAY_GAMES = "user/submitPlayGames";
        public static final String DELETE_PLAY_GAME = "user/deletePlayGame";
    }

    /**
     * The debug tag is logged even when no user is logged in, because the log call comes before
     * the login check. A reply with null data leaves UserManager untouched.
     */
    public static void fetchSpeedTime() {
        AppLogger.logDebugTag("getUserSpeedTime");
        if (!UserManager.getInstance().isLogin()) {
            return;
        }

        ApiRequest<UserSpeedTime> request = new RemainSpeedTime();
        request.setListener(new CallbackDispatcher<UserSpeedTime>() {
            @Override
            public void onSuccess(EntityResponseBean<UserSpeedTime> bean) {
                super.onSuccess(bean);
                if (bean.data != null) {
                    UserManager.getInstance().applySpeedTime(bean.data);
                }
            }
        });
        request.execute();
    }
}
