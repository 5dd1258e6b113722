/*
 * Base for unread-message counters kept in the default shared preferences. Subclasses supply a
 * count key and a time key. The count is stored per user, while the last-sent time is shared
 * across users and mirrored in lastSentTime.
 */
package app.message.counter;

import android.preference.PreferenceManager;

import app.pay.huawei.UserManager;

import app.util.AppLogger;
import app.util.BaseUtils;

public abstract class MsgCounter extends BaseUtils {
    public long lastSentTime;
    public boolean enabled = true;

    public MsgCounter() {
        // Replaces the inherited preferences with the default store, so all counters share one
        // file and rely on distinct keys.
        preferences = PreferenceManager.getDefaultSharedPreferences(getAppContext().getContext());
        lastSentTime = preferences.getLong(getTimeKey(), 0);
    }

    // The count is stored per user
    private String buildCountKey() {
        // Example: count key user_msg_count and user id 42 give user_msg_count42.
        return getCountKey() + UserManager.getInstance().getUserId();
    }

    public boolean hasMessages() {
        return preferences.getInt(buildCountKey(), 0) > 0;
    }

    public long getLastSentTime() {
        return lastSentTime;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Disabling clears the stored count, and recordMessage then ignores new messages until the
        // counter is enabled again.
        if (!enabled) {
            clearCount();
        }
    }

    public void recordMessage(String tag) {
        AppLogger.logInfo(getClass().getSimpleName(), "writeMsgCount", enabled);
        if (!enabled) return;
        int currentCount = preferences.getInt(buildCountKey(), 0);
        lastSentTime = System.currentTimeMillis();
        // Count and time go in one edit so they are applied together.
        preferences.edit().putInt(buildCountKey(), currentCount + 1).putLong(getTimeKey(), lastSentTime).apply();
    }

    public void clearCount() {
        AppLogger.logInfo(getClass().getSimpleName(), "clearMsgCount", enabled);
        lastSentTime = 0;
        preferences.edit().putInt(buildCountKey(), 0).putLong(getTimeKey(), lastSentTime).apply();
    }

    public int getCount() {
        return preferences.getInt(buildCountKey(), 0);
    }

    public abstract String getCountKey();

    public abstract String getTimeKey();
}
