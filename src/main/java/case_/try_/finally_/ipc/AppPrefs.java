/*
 * Keeps boolean flags in a private SharedPreferences file named after the package plus
 * ".permission", reached through one lazily created shared instance.
 */
package case_.try_.finally_.ipc;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jaldenex.lib.application.LibApplication;

public class AppPrefs {
    public static volatile AppPrefs instance;

    /**
     * Double-checked locking; the volatile field makes the fully constructed object visible to
     * other threads.
     */
    public static AppPrefs getInstance() {
        if (null == instance) {
            synchronized (AppPrefs.class) {
                if (null == instance) {
                    instance = new AppPrefs();
                }
            }
        }
        return instance;
    }

    public SharedPreferences preferences;

    public static final String TRY_KEY = "try";
    public AppPrefs() {
        preferences = LibApplication.instance.getSharedPreferences(LibApplication.instance.getPackageName() + ".permission", Context.MODE_PRIVATE);
    }
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key,false);
    }

    /**
     * Only ever stores true, and getBoolean returns false for keys never written.
     */
    public void putBoolean(String key) {
        preferences.edit().putBoolean(key, true).apply();
    }
}
