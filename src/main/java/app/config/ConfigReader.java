package app.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 一键登录与设备标识的本地配置，保存在 sdk_config 中
 */
public class ConfigReader {

    public static final String PREFS_NAME = "sdk_config";

    public static final String oaidKey = "oaid";

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static long getLongConfig(Context context, String key, long defValue) {
        return getPrefs(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    public static void save(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }
}
