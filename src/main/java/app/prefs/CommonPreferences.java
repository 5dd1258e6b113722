/*
 * Persists app-wide flags, counters and small collections in one SharedPreferences file, reached
 * through a lazily created shared instance. Most setters write a single key with apply(), and the
 * matching getter reads it back with a fixed default, so a key that was never written reads as
 * false, 0, -1 or an empty string. Some keys have the current user id or build suffix appended,
 * which gives each user or build its own value. List and map values are read, changed in memory
 * and written back whole as a JSON or comma-separated string. Many later methods are alternate
 * names that forward to earlier accessors, so several names share one stored key.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.speed.launch.RegionInfoNotifier;
import app.core.manager.common.time.DateFormatter;
import app.pay.huawei.UserManager;
import app.net.request.config.UrlConfig;
import app.main.listener.game.NameListener;
import app.view.ripple.JsonUtils;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.RegionInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonPreferences extends SharedPrefsHelper{

    public static final String KEY_SHOW_POPUP_ACTIVITY = "key_show_popup_activity";
    public static final String KEY_ANNOUNCEMENT_NOTICE_ID = "key_announcement_notice_id";

    public static final String KEY_OPEN_APP = "key_open_app";
    public static final String KEY_HAS_FAKE_SPEED = "key_has_fake_speed";
    public static final String KEY_CLEAR_DOWNLOAD_INFO_CODE = "key_clear_download_info_code";
    public static final String KEY_HAS_PANEL_SPEED = "key_has_panel_speed";
    public static final String KEY_HAS_HINT_DIS_CONNECT = "key_has_hint_dis_connect";
    public static final String KEY_HAS_HINT_GOOGLE_FRAME = "key_has_hint_google_frame";
    public static final String KEY_HAS_HINT_SPECIAL = "key_has_hint_special";
    public static final String KEY_USER_MODIFY_ICON = "key_user_modify_icon";
    public static final String KEY_PRIVACY_AGREEMENT = "key_privacy_agreement";
    public static final String KEY_INIT_PRIVACY = "key_init_privacy";
    public static final String KEY_HAS_FIRST_LOGIN = "key_has_first_login";
    public static final String KEY_GAME_SPEED_ITEM = "key_game_speed_item";
    public static final String KEY_GAME_SPEED_MAP = "key_game_speed_map";

    public static final String KEY_GAME_SPEED_REGIONINFOS = "key_game_speed_regioninfos";
    public static final String KEY_GAME_TO_SPEED_PACKAGENAME = "key_game_to_speed_packagename";

    public static final String KEY_VERSION_CHANNEL_SHOW_AD = "key_version_channel_showAd";
    public static final String KEY_VERSION_CHANNEL_OPEN_UPDATE = "key_version_channel_open_update";
    public static final String KEY_VERSION_CHANNEL_SHOWBUY = "key_version_channel_showbuy";
    public static final String KEY_VERSION_CHANNEL_MARKET = "key_version_channel_market";
    public static final String KEY_SHOW_HONG_MENG_DLG = "key_show_hong_meng_dlg";

    /**
     * 累计开启次数
     */
    public static final String KEY_OPEN_APP_TIME = "key_open_app_time";
    public static final String KEY_GOOD_DAY = "key_good_day";
    public static final String KEY_GOOD_LIST = "key_good_list";
    public static final String KEY_CC_TO_BACKGROUND_TIME = "key_cc_to_background_time";

    public static final String KEY_TWO_CHANNEL_MODE = "key_two_channel_mode";
    public static final String KEY_TWO_CHANNEL_MODE_HIDE_SMART_TIPS = "key_two_channel_mode_hide_smart_tips";
    public static final String KEY_TWO_CHANNEL_NO_CONFIRM = "key_two_channel_no_confirm";
    public static final String KEY_ARTICLE_NOT_REMIND = "key_article_not_remind";
    public static final String KEY_SPEED_TIP_CONFIRMED = "key_speed_tip_confirmed";

    /**
     * 是否显示插屏视频
     */
    public static final String KEY_SHOW_INTERSTITIAL_FULL_VIDEO_AD = "key_show_interstitial_full_video_ad";

    /**
     * Shared instance, created on the first getInstance call; each static accessor below returns
     * it.
     */
    public static CommonPreferences instance;

    /**
     * Creates the instance when the field is still null and returns that same object on later
     * calls.
     */
    public static CommonPreferences getInstance() {
        if (null == instance) {
            synchronized (CommonPreferences.class) {
                instance = new CommonPreferences();
            }
        }
        return instance;
    }

    @Override
    public String getPrefsName() {
        return "CommonPreferences";
    }

    @Override
    public Context getContext() {
        // Returns the application context held by BoxApplication rather than any activity context.
        return BoxApplication.appContext;
    }

    // 设置二合一模式
    public void setTwoChannelMode(int mode) {
        getPrefs().edit().putInt(KEY_TWO_CHANNEL_MODE, mode).apply();
    }

    public int getTwoChannelMode() {
        // 0 is returned until a mode has been saved; getChannel and saveChannel read and write
        // this same key.
        return getPrefs().getInt(KEY_TWO_CHANNEL_MODE, 0);
    }

    // 标记二合一智能加速提示已隐藏
    public void markSmartTipsHidden() {
        getPrefs().edit().putInt(KEY_TWO_CHANNEL_MODE_HIDE_SMART_TIPS, 1).apply();
    }

    // 是否显示二合一智能加速提示 (0 显示，1 隐藏)
    public boolean shouldShowSmartTips() {
        return getPrefs().getInt(KEY_TWO_CHANNEL_MODE_HIDE_SMART_TIPS, 0) == 0;
    }

    /**
     * 点击好
     */
    private boolean isInGoodList(String packageName) {
        // Linear scan of this user's stored list; an empty or unset value gives an empty list and
        // therefore false.
        List<String> goodList = getGoodList();

        for (String s : goodList) {
            if (s.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records a per-user, per-day mark for the package and returns true only when a new entry was
     * added. The stored day is only a day of the month, compared with today's. Example: with 14
     * stored and today the 15th, the list is cleared, [pkg] and day 15 are stored, and true is
     * returned; a second call for the same package on the 15th returns false.
     */
    public boolean tryAddDailyGood(String packageName) {
        // Because equals is called on pendingValue, a null packageName returns false here and
        // nothing is stored.
        if (!BoxApplication.pendingValue.equals(packageName)) {
            return false;
        }

        String userId = UserManager.getInstance().getUserId();
        int day = getPrefs().getInt(KEY_GOOD_DAY + userId, 0);
        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        if (day == currentDay) {
            if (!isInGoodList(packageName)) {
                addToGoodList(packageName);
                return true;
            }
            return false;
        } else {
            // The old day's list is dropped before the new entry is added, so the list only holds
            // packages marked on the stored day.
            clearGoodList();
            addToGoodList(packageName);
            editor().putInt(KEY_GOOD_DAY + userId, currentDay).apply();
            return true;
        }
    }

    /**
     * Reads this user's list from a JSON array string; an empty or unset value returns a new empty
     * ArrayList.
     */
    private List<String> getGoodList() {
        String userId = UserManager.getInstance().getUserId();
        String goodListStr = getPrefs().getString(KEY_GOOD_LIST + userId, "");

        if (!TextUtils.isEmpty(goodListStr)) {
            return JsonUtils.getInstance().parseList(goodListStr, String.class);
        }
        return new ArrayList<>();
    }

    /**
     * Re-reads the whole list, appends without a duplicate check and writes the JSON back; the
     * duplicate check happens in tryAddDailyGood.
     */
    private void addToGoodList(String packageName) {
        List<String> goodList = getGoodList();

        goodList.add(packageName);
        String goodListStr = JsonUtils.getInstance().toJsonString(goodList);

        String userId = UserManager.getInstance().getUserId();
        editor().putString(KEY_GOOD_LIST + userId, goodListStr).apply();
    }

    public void clearGoodList() {
        String userId = UserManager.getInstance().getUserId();
        // Writes an empty string instead of removing the key; getGoodList treats both the same
        // way.
        editor().putString(KEY_GOOD_LIST + userId, "").apply();
    }

    /**
     * Stores four channel flags under keys ending in the current build suffix, so each build
     * suffix keeps its own set. The matching getters read the same suffixed keys and default to
     * false. All four writes go through one editor and a single apply.
     */
    public void setVersionChannelConfig(boolean channelExtra, boolean widthExtra, boolean adExtra, boolean openExtra) {
        String buildSuffix = UrlConfig.getBuildSuffix();

        SharedPreferences.Editor editor = editor();
        editor.putBoolean(KEY_VERSION_CHANNEL_MARKET + buildSuffix, channelExtra);
        editor.putBoolean(KEY_VERSION_CHANNEL_SHOWBUY + buildSuffix, widthExtra);
        editor.putBoolean(KEY_VERSION_CHANNEL_SHOW_AD + buildSuffix, adExtra);
        editor.putBoolean(KEY_VERSION_CHANNEL_OPEN_UPDATE + buildSuffix, openExtra);
        editor.apply();
    }

    public Boolean getVersionMarket() {
        String buildSuffix = UrlConfig.getBuildSuffix();
        return getPrefs().getBoolean(KEY_VERSION_CHANNEL_MARKET + buildSuffix, false);
    }

    public Boolean getVersionShowBuy() {
        String buildSuffix = UrlConfig.getBuildSuffix();
        return getPrefs().getBoolean(KEY_VERSION_CHANNEL_SHOWBUY + buildSuffix, false);
    }

    public Boolean getVersionShowAd() {
        String buildSuffix = UrlConfig.getBuildSuffix();
        return getPrefs().getBoolean(KEY_VERSION_CHANNEL_SHOW_AD + buildSuffix, false);
    }

    public Boolean getVersionOpenUpdate() {
        String buildSuffix = UrlConfig.getBuildSuffix();
        return getPrefs().getBoolean(KEY_VERSION_CHANNEL_OPEN_UPDATE + buildSuffix, false);
    }

    /**
     * 初始化
     */
    public void setPrivacyInitialized() {
        editor().putBoolean(KEY_INIT_PRIVACY, true).apply();
    }

    /**
     * 清空隐私政策
     */
    public void clearPrivacyAgreement() {
        editor().putBoolean(KEY_PRIVACY_AGREEMENT, false).apply();
    }

    /**
     * 隐私政策
     */
    public boolean isPrivacyAgreed() {
        return getPrefs().getBoolean(KEY_PRIVACY_AGREEMENT, false);
    }

    public boolean isPrivacyInitialized() {
        return getPrefs().getBoolean(KEY_INIT_PRIVACY, false);
    }

    public void setAppOpened() {
        editor().putBoolean(KEY_OPEN_APP, true).apply();
    }

    public boolean isAppOpened() {
        return getPrefs().getBoolean(KEY_OPEN_APP, false);
    }

    public void setHasFakeSpeed(boolean hasSpeed) {
        editor().putBoolean(KEY_HAS_FAKE_SPEED, hasSpeed).apply();
    }

    public boolean hasFakeSpeed() {
        return getPrefs().getBoolean(KEY_HAS_FAKE_SPEED, false);
    }

    public void setClearDownloadInfoCode(int clearDownloadInfoCode) {
        editor().putInt(KEY_CLEAR_DOWNLOAD_INFO_CODE, clearDownloadInfoCode).apply();
    }

    public int getClearDownloadInfoCode() {
        return getPrefs().getInt(KEY_CLEAR_DOWNLOAD_INFO_CODE, 0);
    }

    /**
     * Sets the panel flag, then passes the key name to the registered listener if one is set.
     */
    public void setPanelSpeedShown() {
        editor().putBoolean(KEY_HAS_PANEL_SPEED, true).apply();
        if (null != listener) {
            listener.onNameChanged(KEY_HAS_PANEL_SPEED);
        }
    }

    public boolean hasPanelSpeed() {
        return getPrefs().getBoolean(KEY_HAS_PANEL_SPEED, false);
    }

    public void setShowInterstitialFullVideoAd(boolean showInterstitialFullVideoAd) {
        editor().putBoolean(KEY_SHOW_INTERSTITIAL_FULL_VIDEO_AD, showInterstitialFullVideoAd).apply();
    }

    /**
     * Returns the stored flag and then sets it to true. On a fresh install the first call returns
     * false, and later calls return true until setShowInterstitialFullVideoAd(false) is called.
     */
    public boolean consumeInterstitialFullVideoAd() {
        boolean showInterstitialFullVideoAd = getPrefs().getBoolean(KEY_SHOW_INTERSTITIAL_FULL_VIDEO_AD, false);
        setShowInterstitialFullVideoAd(true);
        return showInterstitialFullVideoAd;
    }

    public void setHasHintDisConnect(boolean hasHintDisConnect) {
        editor().putBoolean(KEY_HAS_HINT_DIS_CONNECT, hasHintDisConnect).apply();
    }

    public boolean hasHintDisConnect() {
        return getPrefs().getBoolean(KEY_HAS_HINT_DIS_CONNECT, false);
    }

    public void setHasHintGoogleFrame(boolean hasHintGoogleFrame) {
        editor().putBoolean(KEY_HAS_HINT_GOOGLE_FRAME, hasHintGoogleFrame).apply();
    }

    public boolean hasHintGoogleFrame() {
        return getPrefs().getBoolean(KEY_HAS_HINT_GOOGLE_FRAME, false);
    }

    public void setShowHongMengDlg(boolean showHongMengDlg) {
        editor().putBoolean(KEY_SHOW_HONG_MENG_DLG, showHongMengDlg).apply();
    }

    public Boolean isShowHongMengDlg() {
        return getPrefs().getBoolean(KEY_SHOW_HONG_MENG_DLG, false);
    }

    public void setHasHintSpecial(boolean hasHintSpecial) {
        editor().putBoolean(KEY_HAS_HINT_SPECIAL, hasHintSpecial).apply();
    }

    public boolean hasHintSpecial() {
        return getPrefs().getBoolean(KEY_HAS_HINT_SPECIAL, false);
    }

    /**
     * Stores the time formatted by DateFormatter.formatDateDash under a per-user key;
     * getUserModifyIcon returns that string, or an empty one for a user with nothing stored.
     */
    public void setUserModifyIcon(long time) {
        String userId = UserManager.getInstance().getUserId();
        String currentTime = DateFormatter.getInstance().formatDateDash(time);
        editor().putString(KEY_USER_MODIFY_ICON + userId, currentTime).apply();
    }

    public String getUserModifyIcon() {
        String userId = UserManager.getInstance().getUserId();
        return getPrefs().getString(KEY_USER_MODIFY_ICON + userId, "");
    }

    public void setFirstLoginDone() {
        editor().putBoolean(KEY_HAS_FIRST_LOGIN, true).apply();
    }

    public boolean hasFirstLogin() {
        return getPrefs().getBoolean(KEY_HAS_FIRST_LOGIN, false);
    }

    public String getGameSpeedItem() {
        return getPrefs().getString(KEY_GAME_SPEED_ITEM, "");
    }

    /**
     * Keeps a comma-separated list of package names with the most recent first. Example: with
     * 'a,b,c' stored, adding 'b' gives 'b,a,c' and a new 'd' gives 'd,a,b,c'; with nothing stored,
     * just 'd' is written.
     */
    public void addGameSpeedItem(String packageName) {
        String gameSpeedItem = getGameSpeedItem();

        if (!TextUtils.isEmpty(gameSpeedItem)) {
            String[] strings = gameSpeedItem.split(",");

            if (null != strings) {
                StringBuilder stringBuilder = new StringBuilder();

                List<String> gameList = new ArrayList<>(Arrays.asList(strings));
                if (gameList.contains(packageName)) {
                    // List.remove(Object) removes only the first match, and the package is then
                    // inserted at index 0.
                    gameList.remove(packageName);
                }
                gameList.add(0, packageName);

                for (String string : gameList) {
                    if (0 < stringBuilder.length()) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(string);
                }

                editor().putString(KEY_GAME_SPEED_ITEM, stringBuilder.toString()).apply();
            }
        } else {
            editor().putString(KEY_GAME_SPEED_ITEM, packageName).apply();
        }
    }

    /**
     * Parses the stored JSON object with JsonUtils into a raw Map; when nothing is stored, a new
     * mutable HashMap is returned.
     */
    public Map<String, String> getGameSpeedMap() {
        String mapStr = getPrefs().getString(KEY_GAME_SPEED_MAP, "");

        if (!TextUtils.isEmpty(mapStr)) {
            return (Map) JsonUtils.getInstance().fromJson(mapStr, Map.class);
        }
        return new HashMap<>();
    }

    /**
     * Keeps the highest speed seen for each package as a decimal string. Example: with '300'
     * stored, speed 200 keeps 300, while speed 450 replaces it with '450'. Long.parseLong throws
     * NumberFormatException if the stored value is not a decimal number.
     */
    public void putGameSpeedMap(String packageName, long speed) {
        Map<String, String> gameSpeedMap = getGameSpeedMap();

        if (gameSpeedMap.containsKey(packageName)) {
            String oldSpeed = gameSpeedMap.get(packageName);
            long speedValue = Long.parseLong(oldSpeed);

            // 说明已经有值了，我们只拿最大的值
            if (speed < speedValue) {
                speed = speedValue;
            }
        }

        gameSpeedMap.put(packageName, String.valueOf(speed));

        String gameSpeedMapStr = JsonUtils.getInstance().toJsonString(gameSpeedMap);
        editor().putString(KEY_GAME_SPEED_MAP, gameSpeedMapStr).apply();
    }

    // 记录打开通知id
    public void setAnnouncementNoticeId(int id) {
        editor().putInt(KEY_ANNOUNCEMENT_NOTICE_ID, id).apply();
    }

    // 获取通知id
    public int getAnnouncementNoticeId() {
        // -1 means no notice id has been saved.
        return getPrefs().getInt(KEY_ANNOUNCEMENT_NOTICE_ID, -1);
    }

    /**
     * Maps each game id to a RegionInfo serialized as its own JSON string, so the stored value is
     * JSON whose values are themselves JSON strings.
     */
    private Map<String, String> getRegionInfoMap() {
        String regionStr = getPrefs().getString(KEY_GAME_SPEED_REGIONINFOS, "");

        if (!TextUtils.isEmpty(regionStr)) {
            return (Map) JsonUtils.getInstance().fromJson(regionStr, Map.class);
        }
        return new HashMap<>();
    }

    /**
     * Returns null for a null or empty game id, an unknown id or an empty stored entry; otherwise
     * it decodes the inner JSON string into a RegionInfo.
     */
    public RegionInfo getRegionInfo(String gameId) {
        if (!TextUtils.isEmpty(gameId)) {
            Map<String, String> infoMap = getRegionInfoMap();
            String info = infoMap.get(gameId);
            if (TextUtils.isEmpty(info)) {
                return null;
            } else {
                return JsonUtils.getInstance().fromJson(info, RegionInfo.class);
            }
        }
        return null;
    }

    /**
     * Empty game ids are ignored. RegionInfoNotifier is told about the change before the map is
     * re-read, updated and written back whole.
     */
    public void putRegionInfo(String gameId, RegionInfo regionInfo) {
        if (!TextUtils.isEmpty(gameId)) {
            RegionInfoNotifier.getInstance().onRegionChanged(gameId, regionInfo);
            Map<String, String> infoMap = getRegionInfoMap();
            infoMap.put(gameId, JsonUtils.getInstance().toJsonString(regionInfo));
            String mapStr = JsonUtils.getInstance().toJsonString(infoMap);
            editor().putString(KEY_GAME_SPEED_REGIONINFOS, mapStr).apply();
        }
    }

    /**
     * A null or empty name leaves the previous value in place; clearGameToSpeedPackageName removes
     * it.
     */
    public void setGameToSpeedPackageName(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            editor().putString(KEY_GAME_TO_SPEED_PACKAGENAME, packageName).apply();
        }
    }

    public void clearGameToSpeedPackageName() {
        editor().remove(KEY_GAME_TO_SPEED_PACKAGENAME).apply();
    }

    public String getGameToSpeedPackageName() {
        return getPrefs().getString(KEY_GAME_TO_SPEED_PACKAGENAME, "");
    }

    /**
     * Read, increment, write, starting from the -1 default, so the first call stores 0 and the
     * second stores 1.
     */
    public void incrementOpenAppTime() {
        int openAppTime = getOpenAppTime();
        openAppTime++;
        editor().putInt(KEY_OPEN_APP_TIME, openAppTime).apply();
    }

    public int getOpenAppTime() {
        return getPrefs().getInt(KEY_OPEN_APP_TIME, -1);
    }

    /**
     * Increments the counter on every call and returns true only when the new value is exactly 1.
     * Example: unset (-1) becomes 0 and returns false, then 0 becomes 1 and returns true, then 2
     * returns false.
     */
    public boolean isFirstOpenOfDay() {
        incrementOpenAppTime();
        return getOpenAppTime() == 1;
    }

    public void saveCcToBackgroundTime() {
        // Records the current wall-clock time in milliseconds; getCcToBackgroundTime returns 0
        // when nothing is stored or after clearCcToBackgroundTime.
        editor().putLong(KEY_CC_TO_BACKGROUND_TIME, System.currentTimeMillis()).apply();
    }

    public long getCcToBackgroundTime() {
        return getPrefs().getLong(KEY_CC_TO_BACKGROUND_TIME, 0);
    }

    public void clearCcToBackgroundTime() {
        editor().remove(KEY_CC_TO_BACKGROUND_TIME).apply();
    }

    /**
     * Single callback slot that setListener replaces; setPanelSpeedShown is its only caller here.
     */
    public NameListener listener;

    public void setListener(NameListener listener) {
        this.listener = listener;
    }

    /**
     * Parses the stored JSON into a raw map keyed by activity id; an empty value gives a new
     * HashMap.
     */
    private Map<Integer, Integer> getPopupActivityMap() {
        String mapStr = getPrefs().getString(KEY_SHOW_POPUP_ACTIVITY, "");

        if (TextUtils.isEmpty(mapStr)) {
            return new HashMap<>();
        }
        return (Map) JsonUtils.getInstance().fromJson(mapStr, Map.class);
    }

    /**
     * Re-reads the whole map, sets this activity's value and writes the map back as JSON.
     */
    public void putPopupActivity(int activityId, int isPopup) {
        Map<Integer, Integer> popupActivityMap = getPopupActivityMap();
        popupActivityMap.put(activityId, isPopup);

        String resultMapText = JsonUtils.getInstance().toJsonString(popupActivityMap);
        editor().putString(KEY_SHOW_POPUP_ACTIVITY, resultMapText).apply();
    }

    public int getPopupActivity(int activityId) {
        Map<Integer, Integer> popupActivityMap = getPopupActivityMap();

        Integer isPopup = popupActivityMap.get(activityId);
        // An activity with no stored value yields -1.
        return null == isPopup ? -1 : isPopup;
    }
    // 二合一模式的读写（调用方名称）
    public int getChannel() {
        return getTwoChannelMode();
    }

    public void saveChannel(int mode) {
        setTwoChannelMode(mode);
    }

    /**
     * 切换二合一模式前是否需要确认，确认框勾选不再提示后不再需要
     */
    public boolean needConfirm() {
        // Returns true until clear() writes the no-confirm flag as true.
        return !getPrefs().getBoolean(KEY_TWO_CHANNEL_NO_CONFIRM, false);
    }

    /**
     * Sets the no-confirm flag, after which needConfirm returns false; no other key is touched.
     */
    public void clear() {
        editor().putBoolean(KEY_TWO_CHANNEL_NO_CONFIRM, true).apply();
    }

    public void setNotRemind(boolean notRemind) {
        editor().putBoolean(KEY_ARTICLE_NOT_REMIND, notRemind).apply();
    }

    public boolean isNotRemind() {
        return getPrefs().getBoolean(KEY_ARTICLE_NOT_REMIND, false);
    }

    public RegionInfo getSelectedRegion(String gameId) {
        return getRegionInfo(gameId);
    }

    public RegionInfo getRegionByGameId(String gameId) {
        return getRegionInfo(gameId);
    }

    public String getSpeedPackageName() {
        return getGameToSpeedPackageName();
    }

    /**
     * Returns the panel-speed flag written by setPanelSpeedShown.
     */
    public boolean isSpeedDisabled() {
        return hasPanelSpeed();
    }

    /**
     * Sets the panel-speed flag to true and notifies the listener through setPanelSpeedShown.
     */
    public void clearSpeedState() {
        setPanelSpeedShown();
    }

    /**
     * 加速流程读写的记录(调用方名称)：区服、谷歌框架提示不再提醒、下载提示已确认
     */
    public static CommonPreferences getAccountState() {
        return getInstance();
    }

    public void saveRegion(String gameId, RegionInfo region) {
        putRegionInfo(gameId, region);
    }

    public RegionInfo getSavedRegion(String gameId) {
        return getRegionInfo(gameId);
    }

    /**
     * Reads the same key that setAgreed and setHasHintGoogleFrame write.
     */
    public boolean isSpeedLocked() {
        return hasHintGoogleFrame();
    }

    public void setAgreed(boolean agreed) {
        setHasHintGoogleFrame(agreed);
    }

    public boolean isConfirmed() {
        return getPrefs().getBoolean(KEY_SPEED_TIP_CONFIRMED, false);
    }

    public void setConfirmed(boolean confirmed) {
        editor().putBoolean(KEY_SPEED_TIP_CONFIRMED, confirmed).apply();
    }

    /**
     * 纯净模式提示已显示过
     */
    public boolean isEnabled() {
        // Returns the flag written by setShowHongMengDlg.
        return isShowHongMengDlg();
    }

    /**
     * Shares the KEY_HAS_HINT_SPECIAL flag with hasHintSpecial and setTipShown.
     */
    public boolean isTipShown() {
        return hasHintSpecial();
    }

    public void setTipShown(boolean shown) {
        setHasHintSpecial(shown);
    }

    /**
     * 上传加速日志使用的账号id
     */
    public String getAccountId() {
        return UserManager.getInstance().getUserId();
    }

    /**
     * 清除本机保存的加速记录
     */
    public void reset() {
        // Removes the four speed-record keys with one apply; other flags, counters and per-user
        // keys are kept.
        editor().remove(KEY_GAME_SPEED_ITEM).remove(KEY_GAME_SPEED_MAP).remove(KEY_GAME_SPEED_REGIONINFOS)
                .remove(KEY_GAME_TO_SPEED_PACKAGENAME).apply();
    }
    /**
     * Static alias like getAccountState and getSpeedPrefs; all of them return the shared instance.
     */
    public static CommonPreferences getPrefsHelper() {
        return getInstance();
    }

    public static CommonPreferences getSpeedPrefs() {
        return getInstance();
    }

    public int getLastNoticeId() {
        return getAnnouncementNoticeId();
    }

    public void setLastNoticeId(int id) {
        setAnnouncementNoticeId(id);
    }

    /**
     * 上次加速的游戏：切换列表把它排在最前，反馈页只对它显示加速日志
     */
    public void saveSpeedPackage(String packageName) {
        // Writes the same key as markFeedbackShown and setGameToSpeedPackageName; empty names are
        // ignored.
        setGameToSpeedPackageName(packageName);
    }

    /**
     * 活动弹窗保存的显示标记，未保存时为 -1
     */
    public int getShowCount(int activityId) {
        return getPopupActivity(activityId);
    }

    public void saveShowFlag(int activityId, int showFlag) {
        putPopupActivity(activityId, showFlag);
    }

    /**
     * 加速开始时记下游戏，回到应用后只对这个游戏请求评价，提交后清除
     */
    public void markFeedbackShown(String packageName) {
        setGameToSpeedPackageName(packageName);
    }

    /**
     * True only for a non-empty name equal to the stored package. After markSubmitted or reset,
     * the stored value reads as empty, so this returns false for every name.
     */
    public boolean isFeedbackEnabled(String packageName) {
        return !TextUtils.isEmpty(packageName) && packageName.equals(getGameToSpeedPackageName());
    }

    public boolean isPackageAllowed(String packageName) {
        return isFeedbackEnabled(packageName);
    }

    /**
     * Removes the key rather than writing an empty string; the getter then returns its empty
     * default.
     */
    public void markSubmitted() {
        clearGameToSpeedPackageName();
    }
}
