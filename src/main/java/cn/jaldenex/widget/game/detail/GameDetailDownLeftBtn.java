/*
 * Shows a game-detail download button that can replace its waiting and progress text with the
 * region the user picked locally. It draws a trailing icon while such a region is cached, and
 * handles taps on that icon apart from the main click. bindGame clears the cached region, binds
 * the game and, in shared mode, subscribes to RegionInfoNotifier; onRegionChanged then refreshes
 * the text, and unregisterListener ends the subscription. Each style hook calls the inherited one
 * first and then applies its highlight background, so the highlight wins.
 */
package cn.jaldenex.widget.game.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.download.speed.action.DownloadListener;
import app.prefs.CommonPreferences;
import app.speed.launch.RegionInfoListener;
import app.speed.launch.RegionInfoNotifier;
import app.ui.progress.TrailingIconDrawable;
import app.view.game.detail.GameDetailActionView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.RegionInfo;
import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

import java.util.List;

public class GameDetailDownLeftBtn extends GameDownloadHorizontalIBtn implements RegionInfoListener {
    public boolean highlighted = false;
    public String gameId;
    public TrailingIconDrawable arrowIcon = new TrailingIconDrawable();
    public Rect touchBounds = new Rect();
    public GameDetailActionView detailActionView = null;
    public boolean forceHighlight = false;
    public boolean sharedRegion = false;
    public boolean touchInside;

    public GameDetailDownLeftBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Replaces the text with the locally selected region's name when one matches the game's regions.
    private CharSequence resolveRegionText(CharSequence text) {
        // Only pending-action mode with bound download info is rewritten; otherwise the inherited
        // text passes through unchanged.
        if (!isPendingAction || downloadInfo == null) {
            return text;
        }
        // The saved region is looked up by the download's game id. A match sets cachedRegion even
        // when its belongRegion is empty, and the loop moves on to the next match. Example: saved
        // mappingId 5 with regions [A(5, empty), B(5, "East")] leaves cachedRegion at B and
        // returns "East". When nothing matches, cachedRegion keeps its earlier value.
        RegionInfo regionInfo = CommonPreferences.getInstance().getRegionInfo(String.valueOf(downloadInfo.gameId));
        List<RegionInfo> regionInfoList = downloadInfo.regions;
        if (regionInfo != null && regionInfoList != null && regionInfoList.size() > 0) {
            for (RegionInfo upload : regionInfoList) {
                if (upload != null && regionInfo.mappingId == upload.mappingId) {
                    cachedRegion = upload;
                    if (!TextUtils.isEmpty(upload.belongRegion)) {
                        return upload.belongRegion;
                    }
                }
            }
        }
        return text;
    }

    @Override
    public void applyIdleStyle() {
        super.applyIdleStyle();
        // Idle is the one state where forceHighlight also selects this background; the other hooks
        // check only highlighted.
        if (this.highlighted || this.forceHighlight) {
            setBackgroundResource(R.drawable.u1);
        }
    }

    @Override
    public void applyFailedStyle() {
        super.applyFailedStyle();
        if (this.highlighted) {
            setBackgroundResource(R.drawable.S1);
        }
    }

    @Override
    public void applyDownloadingStyle() {
        super.applyDownloadingStyle();
        if (this.highlighted) {
            setBackgroundResource(R.drawable.hj);
        }
    }

    @Override
    public void applyReadyStyle() {
        super.applyReadyStyle();
        if (this.highlighted) {
            setBackgroundResource(R.drawable.W1);
        }
    }

    @Override
    public void applyDisabledStyle() {
        super.applyDisabledStyle();
        if (this.highlighted) {
            setBackgroundResource(R.drawable.rj);
        }
    }

    @Override
    public void resetStyle() {
        super.resetStyle();
        if (!this.highlighted) {
            return;
        }
        setBackgroundResource(R.drawable.s1);
    }

    @Override
    public void applyInstalledStyle() {
        super.applyInstalledStyle();
        if (this.highlighted) {
            setBackgroundResource(R.drawable.D1);
        }
    }

    @Override
    public CharSequence getProgressText() {
        // Progress and waiting text both pass through resolveRegionText, which may also change
        // cachedRegion and so decide whether onDraw shows the icon.
        return resolveRegionText(super.getProgressText());
    }

    public void unregisterListener() {
        RegionInfoNotifier.getInstance().removeListener(this);
    }

    @Override
    public CharSequence getIdleText() {
        // With forceHighlight set, the idle label is a fixed resource string instead of the
        // inherited one.
        return this.forceHighlight ? getStringById(R.string.kk): super.getIdleText();
    }

    public void setUnusedFlag(boolean flag) {
    }

    @Override
    public void startDownloadAction(boolean useDelay) {
        super.startDownloadAction(useDelay);
    }

    public void setDetailActionView(GameDetailActionView actionView) {
        this.detailActionView = actionView;
    }

    public void bindGame(GameInfo gameInfo, boolean min, int versionCode,boolean shared, DownloadListener downloadListener, ActionListener actionListener) {
        // gameInfo must be non-null. cachedRegion is cleared before the inherited bind so a region
        // from a previously bound game does not linger; only a later resolveRegionText match or a
        // region event sets it again.
        setStatusListener(downloadListener);
        this.sharedRegion = shared;
        this.gameId = String.valueOf(gameInfo.id);
        this.isPendingAction = shared;
        this.actionListener = actionListener;
        this.cachedRegion = null;
        super.bindGameInfoWithType(gameInfo, min, versionCode);
        if (shared) {
            RegionInfoNotifier.getInstance().addListener(this);
        }
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        // Turning highlight off only clears the flag; nothing here restores the earlier background
        // or progress drawable.
        if (highlighted) {
            setBackgroundResource(R.drawable.u1);
            progressDrawable = getResources().getDrawable(R.drawable.fi);
        }
    }

    public void setForceHighlight(boolean highlight) {
        this.forceHighlight = highlight;
        if (highlight) {
            setBackgroundResource(R.drawable.u1);
        }
    }

    @Override
    public CharSequence getWaitingText() {
        return resolveRegionText(super.getWaitingText());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.cachedRegion != null) {
            this.arrowIcon.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (this.arrowIcon == null) {
            return;
        }
        // The icon and its touch area share the full-height strip of the icon's intrinsic width at
        // the right edge. Example: width 300 and icon width 48 give the rectangle (252, 0, 300,
        // height).
        int width = getWidth();
        int arrowLeft = getWidth() - this.arrowIcon.getIntrinsicWidth();
        int height = getHeight();
        this.touchBounds.set(arrowLeft, 0, width, height);
        this.arrowIcon.setBounds(arrowLeft, 0, width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no cached region the icon is not drawn, so every touch keeps the inherited
        // behavior.
        if (this.cachedRegion == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();
        // touchInside records whether the gesture began on the icon; if it did, every event of that
        // gesture is consumed here, so the base click never fires.
        if (action == MotionEvent.ACTION_DOWN) {
            touchInside = touchBounds.contains(eventX, eventY);
        }
        if (touchInside) {
            if (MotionEvent.ACTION_UP == action) {
                // A tap on the trailing icon drops the locally chosen region.
                if (touchBounds.contains(eventX, eventY)) {
                    handleClickWithCheck(false);
                    if (downloadInfo != null) {
                        downloadInfo.isUseLocalRegion = false;
                    }
                }
                // Reset after the lift so the next gesture is judged by its own ACTION_DOWN; a
                // lift outside the icon is still consumed without any action.
                touchInside = false;
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void handleClick(View.OnClickListener clickListener) {
        // The action listener is notified first and the click then continues to the checks below.
        // downloadInfo must be non-null here.
        if (forceHighlight && actionListener != null) {
            actionListener.onAction();
        }
        // Status 257 skips the inherited click and only asks the detail view to refresh; without a
        // detail view the click does nothing more.
        if (downloadInfo.status == 257) {
            GameDetailActionView actionView = this.detailActionView;
            if (actionView != null) {
                actionView.refreshDetail();
            }
            return;
        }
        super.handleClick(clickListener);
    }

    @Override
    public void onRegionChanged(String gameId, RegionInfo updatedRegion) {
        // An empty id is ignored. For a matching id the passed region, which may be null, replaces
        // cachedRegion; setText then calls getProgressText, which may overwrite it again from the
        // saved preference.
        if (TextUtils.isEmpty(gameId)) {
            return;
        }
        if (TextUtils.equals(gameId, this.gameId)) {
            this.cachedRegion = updatedRegion;
            setText(getProgressText());
        }
    }
}
