/*
 * Keeps the signed-in user's login record and profile in memory, mirrored as JSON strings in a
 * private SharedPreferences file. The constructor restores the login record at once and the
 * profile on a background thread. Login and profile updates write through to preferences; mode
 * changes go to registered ModeListeners, and profile changes go through UserInfoNotifier. logout
 * signs out of the other login services at once but clears both records after a delay. The getters
 * read the shared loginInfo and userInfo objects, which are merged through their update methods
 * rather than replaced.
 */
package app.pay.huawei;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.api.BoosterServerApi;
import app.core.manager.common.time.DateFormatter;
import app.config.CryptoUtils;
import app.message.ConfigManager;
import app.navigation.LoginNavigator;
import app.speed.launch.VpnStarter;
import app.ui.input.ListenerList;
import app.util.AppLogger;
import app.util.ThreadPoolManager;
import app.util.ToastUtils;
import app.view.ripple.JsonUtils;

import app.common.listener.ModeListener;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.user.UserAuthBean;
import cn.jaldenex.bean.user.UserInfoBean;
import cn.jaldenex.bean.user.UserLoginBean;
import cn.jaldenex.bean.user.UserReLoginBean;
import cn.jaldenex.bean.user.UserSpeedTime;

import com.ss.android.helper.VPNStatusHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class UserManager extends ListenerList<ModeListener> implements ModeListener {

    public static final String TAG = "extends";

    public static String PREF_NAME = "UserManager";

    public static String KEY_USER_LOGIN = "user_login";
    public static String KEY_USER_INFO = "user_info";

    public SharedPreferences preferences = null;

    public Application app = null;
    public boolean logined = false;
    public UserInfoBean userInfo = new UserInfoBean();
    public UserLoginBean loginInfo = new UserLoginBean();

    public static volatile UserManager instance;

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reads BoxApplication.instance, so the application object must exist before the first
     * getInstance call.
     */
    public UserManager() {
        initialize(BoxApplication.instance);
    }

    private void initialize(Application app) {
        this.app = app;
        preferences = app.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The login record is read synchronously so isLogin and logined are correct as soon as the
        // constructor returns. Malformed JSON is printed and leaves loginInfo at its defaults.
        String userConfigInfoJson = preferences.getString(KEY_USER_LOGIN, "");
        if (!TextUtils.isEmpty(userConfigInfoJson)) {
            try {
                UserLoginBean config = new UserLoginBean(new JSONObject(preferences.getString(KEY_USER_LOGIN, "")));
                loginInfo.update(config);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        logined = !TextUtils.isEmpty(loginInfo.userToken);

        // The profile is parsed on a pooled thread, so userInfo can still hold defaults just after
        // construction and early getters see those.
        ThreadPoolManager.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                UserInfoBean userInfoBean = JsonUtils.getParser().fromJson(preferences.getString(KEY_USER_INFO, ""), UserInfoBean.class);
                // A null parse result, from an empty or unreadable string, leaves userInfo as it
                // was.
                if (userInfoBean != null) {
                    userInfo.update(userInfoBean);
                }
            }
        });
    }

    /**
     * Returns false and opens the login screen when there is no token; an empty tip falls back to
     * the R.string.wq text.
     */
    public boolean checkLogin(String tip, Boolean skipFinish) {
        if (!isLogin()) {
            ToastUtils.getInstance().showLongImmediate(TextUtils.isEmpty(tip) ? app.getString(R.string.wq) : tip);

            LoginNavigator.showLoginOnce(app, "", skipFinish);
            return false;
        }

        return true;
    }

    /**
     * 构建 ReLogin
     *
     * @param time 时间
     * @return {@link UserReLoginBean}
     */
    public UserReLoginBean buildReLoginBean(String time) {
        UserReLoginBean bean = new UserReLoginBean();
        bean.time = time;
        bean.nickName = getNickName();

        return bean;
    }

    /**
     * 通知重新登录的状态
     *
     * @param isHost   是否是占用
     * @param time     时间
     * @param loginOut 重新登录类型
     */
    public void notifyReLogin(boolean isHost, String time, final int loginOut) {
        // Does nothing when logined is already false, so a second relogin notice after logout is
        // ignored. The nickname is captured into the bean before logout schedules the clearing of
        // userInfo.
        if (logined) {
            UserReLoginBean bean = new UserReLoginBean();
            bean.time = time;
            bean.nickName = getNickName();
            bean.mType = loginOut;
            logout();
            BoxApplication.instance.relogin(isHost, bean);
        }
    }

    public void reLogin(boolean isHost, String time) {
        notifyReLogin(isHost, time, 0);
    }

    /**
     * 退出登录
     */
    public void logout() {
        // logined drops at once, but loginInfo and userInfo are cleared 500 ms later on the main
        // handler, so isLogin, which reads the token, still returns true during that window.
        logined = false;
        HuaweiUtils.getInstance().signOut(BoxApplication.instance);
        QqLoginManager.getInstance().logout();
        // The screen-shot service is stopped and the VPN stop is broadcast only when VpnStarter
        // reports it running.
        if (VpnStarter.getInstance().isRunning()) {
            BoxApplication.instance.stopScreenShotService();
            VPNStatusHelper.sendVPNHasStopNow(app);
        }
        BoosterServerApi.requestRegions();
        BoxApplication.instance.postToMainHandler(new Runnable() {
            @Override
            public void run() {
                // Mode 3 is sent after loginInfo is cleared, so listeners see an empty login. Both
                // keys are written as empty strings, which initialize treats as no saved data.
                loginInfo.clear();
                onModeChanged(3);

                userInfo.clear();
                preferences.edit()
                        .putString(KEY_USER_LOGIN, "")
                        .putString(KEY_USER_INFO, "")
                        .apply();
                UserInfoNotifier.getInstance().onUserInfo(userInfo);
            }
        }, 500);
    }

    public UserInfoBean getUserInfo() {
        AppLogger.logInfo(TAG, "mUserInfoBean", userInfo);
        // Replaces a null profile with an empty one, so callers get a non-null bean; the log call
        // runs before this check.
        if (userInfo == null) {
            userInfo = new UserInfoBean();
        }
        return userInfo;
    }

    public void onLogin(UserLoginBean info) {
        // logined is set and the record saved before mode 1 is broadcast, so listeners already see
        // the new login.
        logined = true;
        saveLogin(info);
        onModeChanged(1);
    }

    /**
     * 保存用户信息
     *
     * @param info 登录成功返回信息
     */
    public void saveLogin(UserLoginBean info) {
        // info is merged into loginInfo, and the merged object, not the argument, is saved under
        // KEY_USER_LOGIN.
        loginInfo.update(info);
        preferences.edit().putString(KEY_USER_LOGIN, JsonUtils.getParser().toJson(loginInfo, UserLoginBean.class)).apply();
    }

    public UserLoginBean getLoginInfoInstance() {
        return loginInfo;
    }

    @Override
    public void onModeChanged(final int mode) {
        execuRunnable(mListeners, new Listener<ModeListener>() {
            @Override
            public void run(ModeListener listener) {
                listener.onModeChanged(mode);
            }
        });
    }

    /**
     * 是否登录
     *
     * @return true 登录成功，false 未登录
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(loginInfo.userToken);
    }

    /**
     * 是否充值会员
     */
    public boolean isVip() {
        // Needs both an active membership and rechargeVip equal to 1.
        return isVipNow() && getUserInfo().rechargeVip == 1;
    }

    /**
     * 会员是否有效
     *
     * @param userInfo 用户信息
     * @return True 有效，False 无效
     */
    public static boolean isVipActive(UserInfoBean userInfo) {
        // Only isVip 2 counts. Once the current time passes endTime, the bean's isVip is rewritten
        // to 1 in place, so later checks on that bean skip the time test.
        if (2 == userInfo.isVip) {
            if (System.currentTimeMillis() > userInfo.endTime) {
                userInfo.isVip = 1;
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 更新用户信息
     *
     * @param info 用户信息
     */
    public void updateUserInfo(UserInfoBean info) {
        // Any profile update resets firstLogin, so isFirstLogin returns false afterwards. The
        // merged profile is saved before listeners are notified.
        loginInfo.firstLogin = 0;
        userInfo.update(info);
        preferences.edit().putString(KEY_USER_INFO, JsonUtils.getParser().toJson(userInfo, UserInfoBean.class)).apply();
        UserInfoNotifier.getInstance().onUserInfo(userInfo);
    }

    /**
     * 更新 头像和昵称
     *
     * @param headIcon 头像
     * @param nickName 昵称
     * @param canModify 能否修改
     */
    public void updateNickAndHeadIcon(String headIcon,String nickName,int canModify){
        // Empty arguments keep the current values; the whole profile is then saved and broadcast
        // through updateUserInfo.
        if (!TextUtils.isEmpty(headIcon)){
            userInfo.headIcon=headIcon;
        }
        if (!TextUtils.isEmpty(nickName)){
            userInfo.setNickName(nickName,canModify);
        }
        updateUserInfo(userInfo);
    }

    /**
     * 更新实名认证信息
     *
     * @param authBean 认证信息
     */
    public void updateAuthInfo(UserAuthBean authBean) {
        if (authBean != null) {
            // realName and idCard are passed through CryptoUtils before being stored. A null bean
            // changes nothing.
            userInfo.antiAddictionStatus = authBean.antiAddictionStatus;
            userInfo.realName = CryptoUtils.decryptName(authBean.realName);
            userInfo.idCard = CryptoUtils.decryptIdCard(authBean.idCard);
            userInfo.realNameAuthStatus = authBean.realNameAuthStatus;
            userInfo.realNameAuthUpdateTimes = authBean.realNameAuthUpdateTimes;
            userInfo.downloadLimitStatus = authBean.downloadLimitStatus;
            updateUserInfo(userInfo);
        }
    }

    /**
     * 同步加速时间
     *
     * @param time             分钟数
     * @param dayTaskAllFinish 当天是否完成
     */
    public void updateSpeedTime(int time, int dayTaskAllFinish) {
        UserSpeedTime speedTime = new UserSpeedTime();
        // The minute count is stored as seconds, so 30 becomes 1800, before it is merged in
        // applySpeedTime.
        speedTime.remainSpeedTime = time * 60;
        speedTime.dayTaskAllFinish = dayTaskAllFinish;

        applySpeedTime(speedTime);
    }

    /**
     * 同步加速时间
     *
     * @param speedTime 加速时间
     */
    public void applySpeedTime(UserSpeedTime speedTime) {
        // Unlike updateUserInfo, this path notifies listeners without writing the profile to
        // preferences.
        userInfo.update(speedTime);
        UserInfoNotifier.getInstance().onUserInfo(userInfo);
    }

    /**
     * 获取 key
     *
     * @return key
     */
    public static String getLoginKey() {
        return KEY_USER_LOGIN;
    }

    /**
     * 获取 UserInfo 的 key
     *
     * @return key
     */
    public static String getUserInfoKey() {
        return KEY_USER_INFO;
    }

    /**
     * 获取免费 + 剩余加速次数
     *
     * @return 加速总次数
     */
    public int getTotalTranslateTimes() {
        // For example, 2 free plus 5 paid gives 7, the total that hasTranslateTimes and needShowAd
        // rely on.
        return userInfo.freeRemainingTranslateTimes + userInfo.remainingTranslateTimes;
    }

    /**
     * 获取免费加速次数
     *
     * @return 免费加速次数
     */
    public int getFreeTranslateTimes() {
        return userInfo.freeRemainingTranslateTimes;
    }

    /**
     * 获取 accountId 字符串
     *
     * @return string
     */
    public String getAccountIdString() {
        if (userInfo == null) {
            return "";
        }
        return String.valueOf(userInfo.accountId);
    }

    /**
     * 是否绑定邀请人
     *
     * @return True 已绑定, False 未绑定
     */
    public boolean isBindInviter() {
        return userInfo.bindInviter == 1;
    }

    /**
     * 标记已绑定邀请人
     */
    public void markInviterBound() {
        userInfo.bindInviter = 1;
        // Saves and broadcasts the whole profile like updateUserInfo, but leaves firstLogin
        // unchanged.
        preferences.edit().putString(KEY_USER_INFO, JsonUtils.getParser().toJson(userInfo, UserInfoBean.class)).apply();
        UserInfoNotifier.getInstance().onUserInfo(userInfo);
    }

    /**
     * 当前是否是 vip
     *
     * @return True 是, False 否
     */
    public boolean isVipNow() {
        return isVipActive(getUserInfo());
    }

    /**
     * 是否有加速次数
     *
     * @return ture 有，false 没有
     */
    public boolean hasTranslateTimes() {
        return getTotalTranslateTimes() > 0;
    }

    /**
     * 设置剩余加速时间
     *
     * @param remainSpeedTime 剩余时间
     */
    public void setRemainSpeedTime(int remainSpeedTime) {
        userInfo.remainSpeedTime = remainSpeedTime;
    }

    /**
     * 获取剩余加速时间
     *
     * @return 剩余时间
     */
    public int getRemainSpeedTime() {
        return userInfo.remainSpeedTime;
    }

    /**
     * 是否绑定了手机号
     *
     * @return True 绑定, False 未绑定
     */
    public boolean isBindPhone() {
        return loginInfo.bindPhone == 1;
    }

    /**
     * 是否是新用户
     *
     * @return True 是, False 否
     */
    public boolean isFirstLogin() {
        return loginInfo.firstLogin == 1;
    }

    /**
     * 当天的任务是否完成
     *
     * @return Ture 完成， False 未完成
     */
    public boolean hasDayTaskFinished() {
        return getUserInfo().dayTaskAllFinish > 0;
    }

    /**
     * 消耗一个次数
     *
     * @return 消耗后剩余次数
     */
    public int consumeTranslateTime(boolean translate) {
        // Free times are spent first: with 2 free and 5 paid, one call leaves 1 and 5 and returns
        // 6. With translate true, both counts are set to 0 and 0 is returned.
        int freeTime = getFreeTranslateTimes();
        int remain = getRemainingTranslateTimes();
        if (translate) {
            freeTime = 0;
            remain = 0;
        } else {
            if (freeTime > 0) {
                freeTime--;
            } else {
                remain--;
            }
        }
        userInfo.updateFreeTime(freeTime);
        userInfo.update(remain);
        UserInfoNotifier.getInstance().onUserInfo(userInfo);
        return freeTime + remain;
    }

    public int getVipRemainingDays(UserInfoBean userInfo) {
        int vipRemainingDays = 0;
        // Returns 0 once endTime has passed; otherwise the remaining milliseconds go to
        // DateFormatter.getDays9PM for the day count.
        if (System.currentTimeMillis() < userInfo.endTime) {
            long millis = userInfo.endTime - System.currentTimeMillis();
            vipRemainingDays = DateFormatter.getInstance().getDays9PM(millis);
        }

        return vipRemainingDays;
    }

    /**
     * 获取剩余加速次数
     *
     * @return num 次
     */
    public int getRemainingTranslateTimes() {
        return userInfo.remainingTranslateTimes;
    }

    /**
     * 实名认证是否修改过
     *
     * @return True 修改过, False 未修改
     */
    public boolean isRealNameAuthModified() {
        return userInfo.hasRealNameAuthModified();
    }

    /**
     * 是否已实名认证
     *
     * @return True 已认证, False 未认证
     */
    public boolean hasRealNameAuth() {
        return userInfo.hasRealNameAuth();
    }

    /**
     * 是否展示防沉迷
     *
     * @return True 展示，False 不展示
     */
    public boolean isShowAntiAddiction() {
        return userInfo.isShowAntiAddiction();
    }

    /**
     * 是否展示下载限制
     *
     * @return True 展示，False 不展示
     */
    public boolean isShowDownloadLimit() {
        return userInfo.isShowDownloadLimit();
    }

    public String getUserId() {
        if (loginInfo == null) {
            return "";
        }
        return loginInfo.userId;
    }

    public String getUserToken() {
        return loginInfo.userToken;
    }

    public int getAge() {
        if (userInfo == null) {
            return 0;
        }
        return userInfo.age;
    }

    public String getRealName() {
        if (userInfo == null) {
            return "";
        }
        return userInfo.realName;
    }

    public String getIdCard() {
        if (userInfo == null) {
            return "";
        }
        return userInfo.idCard;
    }

    public String getPhone() {
        if (userInfo == null) {
            return "";
        }
        return userInfo.phone;
    }

    public String getNickName() {
        if (userInfo == null) {
            return "";
        }
        return userInfo.nickName;
    }

    public String getHeadIcon() {
        if (userInfo == null) {
            return "";
        }
        return userInfo.headIcon;
    }

    public String getInviteCode() {
        return userInfo.inviteCode;
    }

    /**
     * 设置优惠券的张数
     *
     * @param countCall 张数
     */
    public void setDiscountCoupons(final int countCall) {
        userInfo.hasDiscountCoupons = countCall;
        UserInfoNotifier.getInstance().onUserInfo(userInfo);
    }

    /**
     * 是否有加速时间  优先判断vip用户 给于true value
     *
     * @return true 有权限， false 无权限
     */
    public boolean canUseSpeed() {
        // Active members pass whatever time remains; other users need remainSpeedTime above 0.
        if (isVipNow()) {
            return true;
        }
        return getRemainSpeedTime() > 0;
    }

    /**
     * 是否广告
     *
     * @return true 需要展示广告， flase 不展示广告
     */
    public boolean needShowAd() {
        // With ads enabled, an ad is needed when the skip flag is set or no free times remain; for
        // example, 0 free times with the flag off gives true. With ads disabled, the result is
        // false.
        if (ConfigManager.getInstance().isAdConfigEnabled()) {
            boolean adSkippable = ConfigManager.getInstance().isTikTokSkipAdShow();
            int freeTranslateTimes = getFreeTranslateTimes();
            return adSkippable || freeTranslateTimes <= 0;
        }
        return false;
    }

}
