/*
 * Tracks the latest home-recommend and new-game request timestamps against the last values the
 * user has seen, so the UI can show a new-content marker. set*Count methods record the latest
 * value and notify the matching listener. save*Time methods copy it into the saved value, persist
 * it in default SharedPreferences and notify again, and has* methods compare the two. Saved values
 * are read back in the constructor, so markers survive restarts. It also sums message counts for
 * logged-in users.
 */
package app.message;

import android.preference.PreferenceManager;

import app.listener.HomeRecommendChangeListener;
import app.listener.NewGameChangeListener;
import app.message.counter.SystemMsgCounter;
import app.message.counter.UserMsgCounter;
import app.pay.huawei.UserManager;
import app.util.BaseUtils;

/**
 * 描述: 首页推荐与新游的请求时间记录
 * 1. 当前请求的时间戳与保存的时间戳，用于判断是否有新内容
 * 2. 两个事件监听器，一个是首页推荐的监听器，一个是新游的监听器
 */
public class RequestTimeTracker extends BaseUtils {

    /**
     * 首页推荐的事件监听器
     */
    public HomeRecommendChangeListener homeListener = null;

    /**
     * 新游的事件监听器
     */
    public NewGameChangeListener newGameListener = null;

    /**
     * 首页推荐请求的时间
     */
    public long homeRecommendCount = 0L;

    /**
     * 保存首页推荐请求的时间
     */
    public long savedHomeRecommendTime = 0L;

    /**
     * key 存储首页请求时间戳
     */
    public static final String HOME_RECOMMEND_KEY = "home_recommend_request_time ";

    // 新游请求时间戳
    public long newGameRequestCount = 0L;

    /// 保存新游请求时间戳 来控制红点ui显示
    public long savedNewGameTime = 0L;

    /// key 存储新游请求时间戳
    public static final String NEW_GAME_KEY = "new_game_request_time ";

    /// 请求的开关
    public boolean requestEnabled = true;

    public static volatile RequestTimeTracker instance;

    /**
     * Reads default SharedPreferences through the app context, so that context must be available
     * before the first getInstance call.
     */
    public RequestTimeTracker() {
        // 读取缓存的首页请求时间和游戏请求时间
        preferences = PreferenceManager.getDefaultSharedPreferences(getAppContext().getContext());
        savedHomeRecommendTime = preferences.getLong(HOME_RECOMMEND_KEY, 0L);
        savedNewGameTime = preferences.getLong(NEW_GAME_KEY, 0L);
    }

    public static RequestTimeTracker getInstance() {
        if (instance == null) {
            synchronized (RequestTimeTracker.class) {
                if (instance == null) {
                    instance = new RequestTimeTracker();
                }
            }
        }
        return instance;
    }

    public void onDestroy() {
    }

    // 设置首页推荐监听器。
    public void setHomeListener(HomeRecommendChangeListener listener) {
        // Holds a single listener; a later call replaces the earlier one, and passing null stops
        // notifications.
        homeListener = listener;
    }

    // 设置新游监听器。
    public void setNewGameListener(NewGameChangeListener listener) {
        newGameListener = listener;
    }

    // 请求开关关闭时直接返回。
    public void checkRequestEnabled() {
        if (!requestEnabled) {
            return;
        }
    }

    // 判断是否需要新首页推荐，比较请求时间和保存时间。
    public boolean hasNewHomeRecommend() {
        // True only while the latest value is strictly greater. Latest 200 and saved 150 gives
        // true, and after saveHomeRecommendTime both are 200, giving false.
        return homeRecommendCount > savedHomeRecommendTime;
    }

    // 已登录且有系统消息或用户消息时返回true。
    public boolean isRequestAllowed() {
        if (!UserManager.getInstance().isLogin()) {
            return false;
        }

        boolean hasUserInfo = SystemMsgCounter.getInstance().hasMessages();

        // Either counter having messages is enough, and the user counter is not queried when the
        // system counter already has some.
        return hasUserInfo || UserMsgCounter.getInstance().hasMessages();
    }

    // 判断是否有新游，比较请求时间和保存时间。
    public boolean hasNewNewGame() {
        return newGameRequestCount > savedNewGameTime;
    }

    // 设置请求开关状态。
    public void setRequestEnabled(boolean enabled) {
        requestEnabled = enabled;
    }

    // 保存新游请求时间戳到缓存，更新保存的时间，并通知监听器。
    public void saveNewGameTime() {
        savedNewGameTime = newGameRequestCount;
        // The in-memory value changes before the asynchronous write, so hasNewNewGame turns false
        // at once.
        preferences.edit().putLong(NEW_GAME_KEY, newGameRequestCount).apply();
        if (newGameListener != null) {
            newGameListener.onChanged();
        }
    }

    // 更新首页时间戳到缓存，更新保存的时间，并通知监听器。
    public void saveHomeRecommendTime() {
        savedHomeRecommendTime = homeRecommendCount;
        // Same order as saveNewGameTime: the memory copy first, then persistence, then the
        // listener, so the listener already sees hasNewHomeRecommend as false.
        preferences.edit().putLong(HOME_RECOMMEND_KEY, homeRecommendCount).apply();
        if (homeListener != null) {
            homeListener.onChanged();
        }
    }

    // 设置新游请求时间戳，并通知监听器。
    public void setNewGameCount(long count) {
        newGameRequestCount = count;
        if (newGameListener != null) {
            newGameListener.onChanged();
        }
    }

    // 获取系统消息和用户消息的总数，未登录时为0。
    public int getTotalCount() {
        if (UserManager.getInstance().isLogin()) {
            // Both counters are summed only for a logged-in user; otherwise the total is 0.
            return SystemMsgCounter.getInstance().getCount() + UserMsgCounter.getInstance().getCount();
        }
        return 0;
    }

    // 设置首页推荐请求时间戳，并通知监听器。
    public void setHomeRecommendCount(long count) {
        homeRecommendCount = count;
        if (homeListener != null) {
            homeListener.onChanged();
        }
    }
}
