/*
 * Answers real-name, download-limit and anti-addiction questions from one RealNameAuthConfigBean,
 * cached in memory and in preferences as JSON. getConfig loads it lazily and never returns null,
 * and saveConfig replaces both copies. Switch checks read that bean, and user state comes from
 * UserManager. Time checks combine a day list (weekday numbers plus legal holidays) with
 * comma-separated "start~end" slots compared against the current hour and minute. Age limits go
 * through AgeGroupConfigManager and the user's age.
 */
package app.message;

import android.text.TextUtils;

import app.core.manager.common.time.DateFormatter;
import app.pay.huawei.UserManager;
import app.util.BaseUtils;
import app.view.ripple.JsonUtils;

import cn.jaldenex.bean.settings.RealNameAuthConfigBean;

import java.util.Arrays;

/**
 * 描述: 实名认证工具类
 */
public class RealNameAuthUtils extends BaseUtils{

    // 缓存实名配置数据的key
    public static final String BEAN_KEY = "KEY_BEAN";
    // 缓存实名配置数据的对象
    public RealNameAuthConfigBean config;

    @Override
    public String getPrefsName() {
        return "RealNameAuthUtils";
    }

    public static volatile RealNameAuthUtils instance;

    /**
     * Double-checked locking on the volatile field, so the cached config lives in a single shared
     * object.
     */
    public static RealNameAuthUtils getInstance() {
        if (instance == null) {
            synchronized (RealNameAuthUtils.class) {
                if (instance == null) {
                    instance = new RealNameAuthUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 获取实名防沉迷配置信息
     *
     * @return 配置信息对象
     */
    public RealNameAuthConfigBean getConfig() {
        // The stored JSON is parsed only while nothing is cached. After the first call the
        // in-memory copy is used until saveConfig replaces it.
        if (config == null) {
            String json = preferences.getString(BEAN_KEY, "");
            config = JsonUtils.getInstance().fromJson(json, RealNameAuthConfigBean.class);
        }
        // Falls back to a default bean when the stored JSON does not parse to an object, so
        // callers never receive null.
        if (config == null) {
            config = new RealNameAuthConfigBean();
        }
        return config;
    }

    /**
     * 保存配置信息
     *
     * @param config 配置信息
     */
    public void saveConfig(RealNameAuthConfigBean config) {
        // 缓存对象到内存
        this.config = config;
        // 将配置对象转为json保存在本地
        String json = JsonUtils.getInstance().toJson(config, RealNameAuthUtils.class);
        // apply writes asynchronously, but the field above is already set, so reads in this
        // process see the new config at once.
        preferences.edit().putString(BEAN_KEY, json).apply();
    }

    // 获取实名认证的相关配置

    /**
     * 是否开启实名认证
     */
    public boolean isRealNameOpen() {
        return getConfig().isOpenRealName();
    }

    /**
     * 是否开启下载限制
     */
    public boolean isDownloadLimitOpen() {
        return getConfig().isOpenDownloadLimit();
    }

    /**
     * 是否开启修改头像、昵称实名认证
     *
     * @return true 开启; false 未开启
     */
    public boolean isModifyIconNickNameOpen() {
        return getConfig().isOpenModifyIconNickNameRealName();
    }

    /**
     * 是否开启防沉迷模式
     */
    public boolean isAntiAddictionOpen() {
        return getConfig().isOpenAntiAddiction();
    }

    /**
     * 开启实名服务-评论回复
     *
     * @return true 开启; false 未开启
     */
    public boolean isCommentReplyRealNameOpen() {
        return getConfig().isOpenCommentReplyRealName();
    }

    /**
     * 实名认证是否强制
     *
     * @return true 强制;false：不强制
     */
    public boolean isRealNameForced() {
        return getConfig().isRealNameForced();
    }

    /**
     * 实名认证是否不强制
     *
     * @return true 不强制;false：强制
     */
    public boolean isRealNameNotForced() {
        return getConfig().isRealNameNotForced();
    }

    /**
     * 判断当前是否处于防沉迷时间段内
     */
    public boolean isAntiAddictionInTimeSlot() {
        // 今天是防沉迷日期 且 当前时间处于设置的时间段内
        return isInTimeSlot(isTodayInAntiAddictionDates(), getConfig().antiAddictionTimeSlot);
    }

    /**
     * 判断是否下载限制时间段，当前时间是否在设置的时间段内
     */
    public boolean isDownloadLimitInSlot() {
        // Same rule as the anti-addiction slot check, applied to the download-limit day list and
        // slots.
        return isInTimeSlot(isDownloadLimitDay(), getConfig().downloadLimitTimeSlot);
    }

    /**
     * 判断是否开启-评论回复实名-且开启-实名认证
     */
    public boolean isCommentReplyRealNameEnabled() {
        return isRealNameOpen() && isCommentReplyRealNameOpen();
    }

    /**
     * 是否展示-用户上传图标、昵称实名认证
     *
     * @return 开启实名且开启修改头像昵称实名，返回true
     */
    public boolean isModifyIconNickNameRealNameOn() {
        return isRealNameOpen() && isModifyIconNickNameOpen();
    }

    /**
     * 是否开启实名且开启下载限制
     *
     * @return true: 开启; false: 未开启
     */
    public boolean isRealNameAndDownloadLimitOn() {
        return isRealNameOpen() && isDownloadLimitOpen();
    }

    /**
     * 是否开启实名且开启防沉迷
     *
     * @return true: 开启; false: 未开启
     */
    public boolean isRealNameAndAntiAddictionOn() {
        return isRealNameOpen() && isAntiAddictionOpen();
    }

    /**
     * 用户的实名认证信息是否已修改
     */
    public boolean isRealNameAuthModified() {
        return UserManager.getInstance().isRealNameAuthModified();
    }

    /**
     * 用户是否已实名认证
     */
    public boolean hasRealNameAuth() {
        return UserManager.getInstance().hasRealNameAuth();
    }

    /**
     * 下载限制开启 && 需要展示下载限制
     *
     * @return true:打开限制弹窗
     */
    public boolean isDownloadLimitAndShown() {
        // Unlike isRealNameAndDownloadLimitOn, this does not require the real-name switch to be
        // on.
        boolean isDownloadLimitOpen = isDownloadLimitOpen();
        // 是否展示下载限制
        boolean isShowDownloadLimit = UserManager.getInstance().isShowDownloadLimit();
        return isDownloadLimitOpen && isShowDownloadLimit;
    }

    /**
     * 防沉迷开启 && 需要展示防沉迷
     *
     * @return true:打开弹窗
     */
    public boolean isAntiAddictionAndShown() {
        boolean isAntiAddictionOpen = isAntiAddictionOpen();
        boolean isShowAntiAddiction = UserManager.getInstance().isShowAntiAddiction();
        return isAntiAddictionOpen && isShowAntiAddiction;
    }

    /**
     * 下载限制是否生效
     *
     * @return true:受下载限制
     */
    public boolean isAntiAddictionAllowed(boolean declareOut, int timeSlot) {
        // 是否开启下载限制
        boolean on = declareOut && isDownloadLimitOpen();
        // When declareOut is false or the download switch is off, downloads are never limited,
        // regardless of time or age.
        if (!on) {
            return false;
        }
        boolean show = UserManager.getInstance().isShowDownloadLimit();
        // 需要展示且不在下载限制时间段内，或年龄未达到要求
        boolean showDownloadLimit = show && !isDownloadLimitInSlot();
        // Downloads are limited when the user must see the limit and now is outside every limit
        // slot, or when the user is younger than timeSlot. timeSlot is used here as an age
        // threshold. Example: show true, now inside a slot, age 20 and timeSlot 18 gives false.
        return showDownloadLimit || isTimeSlotAllowed(timeSlot);
    }

    /**
     * 防沉迷限制是否生效
     *
     * @return true:不可玩这个游戏
     */
    public boolean isRealNameAndAntiAddictionLimit(boolean declareOut, int min) {
        // Same shape as the download check: declareOut false or the anti-addiction switch off
        // means no limit.
        if (!declareOut) {
            return false;
        }
        // 是否开启防沉迷
        boolean on = isAntiAddictionOpen();
        if (!on) {
            return false;
        }
        boolean show = UserManager.getInstance().isShowAntiAddiction();
        // 需要展示且不在防沉迷时间段内
        boolean showAntiAddiction = show && !isAntiAddictionInTimeSlot();
        // 或者年龄未达到要求
        return showAntiAddiction || isTimeSlotAllowed(min);
    }

    /**
     * 开启实名且用户未实名认证
     *
     * @return true:展示实名认证入口，false：不展示实名认证入口
     */
    public boolean isRealNameOpenWithoutAuth() {
        // 实名开启&&未认证
        return isRealNameOpen() && !hasRealNameAuth();
    }

    // 调用方使用的名称

    public boolean isConfigE0Enabled() {
        return hasRealNameAuth();
    }

    public boolean isRealNameOpenNotE0() {
        return isRealNameOpenWithoutAuth();
    }

    public boolean isAntiAddictionAndO0() {
        return isAntiAddictionAndShown();
    }

    public boolean isDownloadLimitAndP0() {
        return isDownloadLimitAndShown();
    }

    public boolean isSwitchF0On() {
        return isRealNameAuthModified();
    }

    public boolean isAntiAddictionTimeLimitOn() {
        return isRealNameAndAntiAddictionOn();
    }

    /**
     * 今天是否属于防沉迷日期（配置的星期或法定节假日）
     *
     * @return true:属于防沉迷日期
     */
    private boolean isTodayInAntiAddictionDates() {
        return isDateInList(getConfig().antiAddictionDates);
    }

    /**
     * 判断是否在下载限制日期内
     *
     * @return true:在下载限制日期内
     */
    private boolean isDownloadLimitDay() {
        return isDateInList(getConfig().downloadLimitDates);
    }

    /**
     * 判断用户年龄是否小于要求的年龄
     *
     * @param min 要求的年龄
     * @return true:不能玩; false:可以玩
     */
    public boolean isTimeSlotAllowed(int min) {
        // 该年龄段配置是否开启
        if (!AgeGroupConfigManager.getInstance().isAgeGroupOpenGame(min)) {
            // 开关没有开启
            return false;
        }
        // 当前用户的年龄
        int age = UserManager.getInstance().getAge();
        // An age of 0 or below counts as unknown and never blocks, and so does a min of 0 or
        // below. Example: min 18 with age 16 gives true, while age 0 or age 18 gives false.
        if (min > 0) {
            // 玩家年龄小于设置
            return age > 0 && age < min;
        }
        return false;
    }

    /**
     * 今天是否在配置的星期列表中，或是法定节假日
     *
     * @param week 逗号分隔的星期列表
     * @return true:在列表中
     */
    private boolean isDateInList(String week) {
        // 通过当前的时间戳获取到周几
        long currentTimeStamp = System.currentTimeMillis();
        // The current weekday index is compared as text, and an index of 0 is rewritten as "7"
        // before matching.
        int weekIndex = DateFormatter.getInstance().getWeekIndex(currentTimeStamp);
        // 日期
        String dateStr = String.valueOf(weekIndex);
        // 这里又等于0，说明当前是星期天
        if ("0".equals(dateStr)) {
            // 将dateStr 赋值为"7"
            dateStr = "7";
        }
        // 今天是否在配置的星期中
        boolean contains = !android.text.TextUtils.isEmpty(week) && Arrays.asList(week.split(",")).contains(dateStr);
        // 如果不在，并且法定节假日不为空
        if (!contains && !android.text.TextUtils.isEmpty(getConfig().legalHolidays)) {
            // 通过，分隔
            String[] splitStr = getConfig().legalHolidays.split(",");
            // The holiday list is checked only when the weekday did not match. Each entry must
            // equal the dash-formatted current date exactly.
            String currentData = DateFormatter.getInstance().formatDateDash(currentTimeStamp);
            for (String date : splitStr) {
                if (currentData.equals(date)) {
                    return true;
                }
            }
        }
        return contains;
    }

    /**
     * 判断当前时间是否在指定的时间段内
     *
     * @param isDate      当天的日期是否被允许
     * @param timeStrings 时间段字符串
     * @return true:在指定的时间段内, false:不在指定的时间段内
     */
    private boolean isInTimeSlot(boolean isDate, String timeStrings) {
        // Any parse or split failure is caught and yields false. This includes a slot without "~",
        // which leaves times[1] missing.
        try {
            if (!isDate) {
                return false;
            }
            // 获取当前的时间戳
            long currentTimeMillis = System.currentTimeMillis();
            // 解析出当前的时间
            String currentTimeString = DateFormatter.getInstance().formatHourMinute(currentTimeMillis);
            // 将当前的定义转成时间戳
            long currentTime = DateFormatter.getInstance().parseHourMinute(currentTimeString);
            // 通过逗号分隔时间段
            if (!android.text.TextUtils.isEmpty(timeStrings)) {
                String[] timeSlots = timeStrings.split(",");
                for (String timeSlot : timeSlots) {
                    String[] times = timeSlot.split("~");
                    String startTime = times[0];
                    String endTime = times[1];
                    long startTimeValue = DateFormatter.getInstance().parseHourMinute(startTime);
                    long endTimeValue = DateFormatter.getInstance().parseHourMinute(endTime);
                    // The start is inclusive and the end exclusive, and a slot whose bound parsed
                    // to 0 is skipped. Slots are tried in listed order and the first one
                    // containing now wins.
                    if (startTimeValue != 0 && endTimeValue != 0 && currentTime >= startTimeValue && currentTime < endTimeValue) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取当前时间距离结束时间的差，单位毫秒
     *
     * @return 毫秒
     */
    public long getAntiAddictionRemainingMillis() {
        // Returns 0 when today is not an anti-addiction day, before any slot is read.
        if (!isTodayInAntiAddictionDates()) {
            return 0;
        }
        try {
            // 获取当前的时间戳
            long currentTimeMillis = System.currentTimeMillis();
            // 解析出当前的时间
            String currentTimeString = DateFormatter.getInstance().formatHourMinute(currentTimeMillis);
            // 将当前的定义转成时间戳
            long currentTime = DateFormatter.getInstance().parseHourMinute(currentTimeString);
            // 通过逗号分隔时间段
            String antiAddictionTimeSlot = getConfig().antiAddictionTimeSlot;
            // 将时间段 转成数组 有可能是多个时间段
            if (!android.text.TextUtils.isEmpty(antiAddictionTimeSlot)) {
                String[] timeSlots = antiAddictionTimeSlot.split(",");
                for (String timeSlot : timeSlots) {
                    String[] times = timeSlot.split("~");
                    String startTime = times[0];
                    String endTime = times[1];
                    long startTimeValue = DateFormatter.getInstance().parseHourMinute(startTime);
                    long endTimeValue = DateFormatter.getInstance().parseHourMinute(endTime);
                    // The first slot, in listed order, whose end lies after now gives the result.
                    // Its start value is parsed but not compared.
                    if (endTimeValue != 0) {
                        // 距离结束时间的差
                        long timeDiff = endTimeValue - currentTime;
                        if (timeDiff > 0) {
                            return timeDiff;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Parsing errors and malformed slots end here and the method returns 0.
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 防沉迷结束前10分钟提示
     *
     * @return 今日在防沉迷时间内 && 如果当前时间戳距离结束时间大于0 && 距离结束时间小于等于10分钟时，可以弹窗提示
     */
    public long getAntiAddictionRemainingCapped() {
        // 拿到毫秒数
        long millis = getAntiAddictionRemainingMillis();
        // 如果大于0，并且小于等于十分钟
        if (millis > 0 && millis <= 10 * 60 * 1000) {
            // 10 * 60 * 1000 is 600000 ms. For example, 300000 ms left is returned as is, while
            // 900000 ms left returns 0, as does no time left.
            return millis;
        }
        return 0L;
    }

}
