/*
 * Shows the number of upgradable games as a number badge drawn by the base drawContent. Each
 * game-info callback re-reads the count from the game update manager and redraws the host, and
 * detachListeners undoes the constructor's registration.
 */
package app.ui.progress.holder;

import android.view.View;

import app.emoji.GameUpdateManager;
import app.common.listener.GameInfoListener;

import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class DownloadCountHolder extends ViewDecorBase implements GameInfoListener {

    public DownloadCountHolder(View view) {
        super(view);
        badgeCount = GameUpdateManager.getInstance().countUpgradable();
        GameUpdateManager.getInstance().addListener(this);
    }

    @Override
    public void detachListeners() {
        GameUpdateManager.getInstance().removeListener(this);
    }

    @Override
    public void onGameInfo(GameInfoAndTagBean bean, int totalCount) {
        badgeCount = GameUpdateManager.getInstance().countUpgradable();
        invalidateHost();
    }
}
