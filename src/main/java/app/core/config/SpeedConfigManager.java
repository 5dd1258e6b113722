package app.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.jaldenex.lib.application.LibApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 加速的本地配置：置顶顺序(逗号分隔的包名)、各包名最近加速时间(毫秒字符串)、防断线教程提示。
 */
public class SpeedConfigManager {

    public static final String PREFS_NAME = "speed_config";
    public static final String KEY_PINNED_ORDER = "pinned_order";
    public static final String KEY_SPEED_TIME_PREFIX = "speed_time_";
    public static final String KEY_TUTORIAL_TIP = "tutorial_tip_agreed";

    public static final SpeedConfig SPEED_CONFIG = new SpeedConfig();

    public static SpeedConfig getSpeedConfig() {
        return SPEED_CONFIG;
    }

    public static class SpeedConfig {

        public SharedPreferences getPrefs() {
            return LibApplication.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }

        public String getPinnedOrder() {
            return getPrefs().getString(KEY_PINNED_ORDER, "");
        }

        /**
         * 记录该包名本次加速的时间，并把它放到置顶顺序的最前面：加速列表按置顶顺序排列
         */
        public void saveKey(String packageName) {
            List<String> order = new ArrayList<>(Arrays.asList(getPinnedOrder().split(",")));
            order.remove(packageName);
            order.remove("");
            order.add(0, packageName);
            getPrefs().edit().putString(KEY_SPEED_TIME_PREFIX + packageName, String.valueOf(System.currentTimeMillis()))
                    .putString(KEY_PINNED_ORDER, TextUtils.join(",", order)).apply();
        }

        /**
         * 防断线教程提示：勾选"不再提示"后不再弹出
         */
        public boolean isTipShown() {
            return getPrefs().getBoolean(KEY_TUTORIAL_TIP, false);
        }

        public void setTipAgreed(boolean agreed) {
            getPrefs().edit().putBoolean(KEY_TUTORIAL_TIP, agreed).apply();
        }

        /**
         * 包名 -> 最近加速时间
         */
        public Map<String, String> getSpeedTimes() {
            Map<String, String> times = new HashMap<>();
            for (Map.Entry<String, ?> entry : getPrefs().getAll().entrySet()) {
                if (entry.getKey().startsWith(KEY_SPEED_TIME_PREFIX)) {
                    times.put(entry.getKey().substring(KEY_SPEED_TIME_PREFIX.length()), String.valueOf(entry.getValue()));
                }
            }
            return times;
        }
    }
}
