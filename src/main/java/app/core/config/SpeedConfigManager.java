package app.core.config;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jaldenex.lib.application.LibApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 加速列表的本地配置：置顶顺序(逗号分隔的包名)与各包名最近加速时间(毫秒字符串)。
 */
public class SpeedConfigManager {

    public static final String PREFS_NAME = "speed_config";
    public static final String KEY_PINNED_ORDER = "pinned_order";
    public static final String KEY_SPEED_TIME_PREFIX = "speed_time_";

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
