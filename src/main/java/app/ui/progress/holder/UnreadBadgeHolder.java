/*
 * Shows the request tracker's total count as a number badge drawn by the base drawContent. The
 * count is read at construction, on every default-preference change (whose key is logged) and on
 * each mode change from the user manager. Each refresh invalidates the host, and detachListeners
 * removes both registrations.
 */
package app.ui.progress.holder;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import app.pay.huawei.UserManager;
import app.message.RequestTimeTracker;
import app.common.listener.ModeListener;

import app.util.ViewUtils;
import app.util.AppLogger;

public class UnreadBadgeHolder extends ViewDecorBase implements SharedPreferences.OnSharedPreferenceChangeListener, ModeListener {

    public UnreadBadgeHolder(View view) {
        super(view);
        badgeCount = RequestTimeTracker.getInstance().getTotalCount();
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(ViewUtils.getContext(view.getContext()));
        preference.registerOnSharedPreferenceChangeListener(this);
        UserManager.getInstance().addListener(this);
    }

    @Override
    public void detachListeners() {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(getContext());
        preference.unregisterOnSharedPreferenceChangeListener(this);
        UserManager.getInstance().removeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        AppLogger.logInfoTag(key);
        // Any key triggers a recount, not only message-related ones.
        badgeCount = RequestTimeTracker.getInstance().getTotalCount();
        invalidateHost();
    }

    @Override
    public void onModeChanged(int mode) {
        badgeCount = RequestTimeTracker.getInstance().getTotalCount();
        invalidateHost();
    }
}
