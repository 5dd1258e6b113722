package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences辅助类
 * 提供通用的 SharedPreferences 操作方法
 * 
 * 子类需要实现：
 * - getContext() - 获取 Context
 * - getPrefsName() - 获取 SharedPreferences 文件名
 */
public abstract class SharedPrefsHelper {

    /**
     * Starts null and is filled on the first getPrefs call. Read it through getPrefs, not
     * directly.
     */
    public SharedPreferences prefs;

    /**
     * 获取 Context
     */
    public abstract Context getContext();

    /**
     * 获取 SharedPreferences 文件名
     */
    public abstract String getPrefsName();

    /**
     * 获取 SharedPreferences 实例（懒加载）
     */
    public SharedPreferences getPrefs() {
        if (prefs == null) {
            // Context and file name come from the subclass. MODE_PRIVATE limits the file to this
            // app.
            prefs = getContext().getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * 获取 Editor 实例
     */
    public SharedPreferences.Editor editor() {
        // Each call returns a new Editor. Its changes take effect only after apply or commit.
        return getPrefs().edit();
    }

    /**
     * 异步保存字符串
     */
    public void putStringAsync(String key, String value) {
        // apply updates memory at once and writes to disk in the background, reporting no result.
        editor().putString(key, value).apply();
    }

    /**
     * 异步保存整数
     */
    public void putIntAsync(String key, int value) {
        editor().putInt(key, value).apply();
    }

    /**
     * 同步保存整数
     */
    public void putIntSync(String key, int value) {
        // commit blocks until the write finishes. Its boolean result is discarded here.
        editor().putInt(key, value).commit();
    }

    /**
     * 异步清除所有数据
     */
    public void clearAsync() {
        editor().clear().apply();
    }

    /**
     * 同步清除所有数据
     */
    public void clearSync() {
        editor().clear().commit();
    }
}
