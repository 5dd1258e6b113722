/*
 * Keeps string and long values in the private SharedPreferences file net_data. prefs is opened in
 * onPostInit; until then, reads return "" or 0 and writes are dropped. Writes use apply, so they
 * reach disk asynchronously.
 */
package cn.jaldenex.application;

import android.content.SharedPreferences;

public class NetApplication extends UserApplication {

    public static final String PREFS_NAME = "net_data";

    public SharedPreferences prefs;

    public String getStringPref(String key) {
        if (prefs == null) {
            return "";
        }
        return prefs.getString(key, "");
    }

    public void putStringPref(String key, String value) {
        if (prefs == null) {
            return;
        }
        prefs.edit().putString(key, value).apply();
    }

    public long getLongPref(String key) {
        if (prefs == null) {
            return 0;
        }
        return prefs.getLong(key, 0);
    }

    public void putLongPref(String key, long value) {
        if (prefs == null) {
            return;
        }
        prefs.edit().putLong(key, value).apply();
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
    }
}
