/*
 * Draws a dot, never a number, when any game can be upgraded or the request tracker's
 * isRequestAllowed returns true. The class holds no count of its own. Game-info events and changes
 * to the system_msg_count or user_msg_count preferences only invalidate the host, and
 * shouldDrawBadge re-reads both sources at draw time.
 */
package app.ui.progress.holder;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;

import app.emoji.GameUpdateManager;
import app.common.listener.GameInfoListener;
import app.message.RequestTimeTracker;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

import app.util.ViewUtils;

public class MessageBadgeHolder extends ViewDecorBase implements GameInfoListener,
        SharedPreferences.OnSharedPreferenceChangeListener {

    public MessageBadgeHolder(View view) {
        super(view);
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(ViewUtils.getContext(getContext()));
        preference.registerOnSharedPreferenceChangeListener(this);
        GameUpdateManager.getInstance().addListener(this);
    }

    @Override
    public void detachListeners() {
        GameUpdateManager.getInstance().removeListener(this);
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(getContext());
        preference.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onGameInfo(GameInfoAndTagBean bean, int totalCount) {
        invalidateHost();
    }

    @Override
    public boolean shouldDrawBadge() {
        // The upgrade check runs first, so isRequestAllowed is queried only when nothing is
        // upgradable.
        boolean show = GameUpdateManager.getInstance().countUpgradable() > 0;
        if (show) {
            return true;
        }
        return RequestTimeTracker.getInstance().isRequestAllowed();
    }

    @Override
    public void drawCountBadge(Canvas canvas) {
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Keys match case-insensitively; any other preference change is ignored.
        if ("system_msg_count".equalsIgnoreCase(key)
                || "user_msg_count".equalsIgnoreCase(key)) {
            invalidateHost();
        }
    }

}
