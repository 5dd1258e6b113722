/*
 * Shows a small dot on the host view whenever the download manager's external count plus the
 * number of upgradable games is positive. Every download callback funnels into onDownloadCancel.
 * That handler and onGameInfo both call the overridden invalidateHost, which recomputes the sum
 * before redrawing, while drawContent only checks it. The constructor registers with both
 * singletons and detachListeners removes both registrations.
 */
package app.ui.progress.holder;

import android.graphics.Canvas;
import android.view.View;

import app.download.speed.action.DownloadListener;
import app.download.speed.action.DownloadManager;
import app.emoji.GameUpdateManager;
import app.common.listener.GameInfoListener;

import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.network.download.DownloadFileBean;

import app.util.DisplayHelper;

public class CountBadgeHolder extends ViewDecorBase implements DownloadListener, GameInfoListener {
    public CountBadgeHolder(View view) {
        super(view);
        // Until the first callback, the count covers only upgradable games, not downloads.
        badgeCount = GameUpdateManager.getInstance().countUpgradable();
        GameUpdateManager.getInstance().addListener(this);
        DownloadManager.getInstance().addListener(this);
    }

    @Override
    public void detachListeners() {
        DownloadManager.getInstance().removeListener(this);
        GameUpdateManager.getInstance().removeListener(this);
    }

    @Override
    public void onGameInfo(GameInfoAndTagBean bean, int totalCount) {
        invalidateHost();
    }

    @Override
    public void onProgress(DownloadFileBean downloadFileInfo) {
        onDownloadCancel(downloadFileInfo);
    }

    @Override
    public void onComplete(DownloadFileBean downloadFileInfo) {
        onDownloadCancel(downloadFileInfo);
    }

    @Override
    public void onError(DownloadFileBean downloadFileInfo) {
        onDownloadCancel(downloadFileInfo);
    }

    @Override
    public void onPrepare(DownloadFileBean downloadFileInfo) {
        onDownloadCancel(downloadFileInfo);
    }

    @Override
    public void onDownloadStart(DownloadFileBean downloadFileInfo) {
        onDownloadCancel(downloadFileInfo);
    }

    @Override
    public void onDownloadPause(DownloadFileBean downloadFileInfo) {
        onDownloadCancel(downloadFileInfo);
    }

    @Override
    public void onStatusUpdate(DownloadFileBean downloadFileInfo) {
        onDownloadCancel(downloadFileInfo);
    }

    @Override
    public void onDownloadCancel(DownloadFileBean downloadFileInfo) {
        invalidateHost();
    }

    @Override
    public void drawCircleBadge(Canvas canvas) {
        // With padding at 1 dp, the dot's center is 10 dp right of and 4 dp below the top-left of
        // the bounds set by layoutBounds, with a 4 dp radius; unlike the base version, this leaves
        // bounds unchanged.
        textPaint.setColor(primaryColor);
        float x = bounds.left + 10 * padding;
        float y = bounds.top + 4 * padding;
        canvas.drawCircle(x, y, DisplayHelper.getInstance().dpToPx(4), textPaint);
    }

    @Override
    public void invalidateHost() {
        // Recounting here means every invalidation path, including all listener callbacks, sees
        // fresh numbers before the view redraws.
        badgeCount = DownloadManager.getInstance().getExternalCount()+GameUpdateManager.getInstance().countUpgradable();
        super.invalidateHost();
    }

    @Override
    public void drawContent(Canvas canvas) {
        // Replaces the base drawContent, so no number is drawn and shouldDrawBadge and
        // shouldDrawDecor are not consulted; exceptions are printed and swallowed so the host's
        // draw continues.
        try {
            if (badgeCount > 0) {
                drawCircleBadge(canvas);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
