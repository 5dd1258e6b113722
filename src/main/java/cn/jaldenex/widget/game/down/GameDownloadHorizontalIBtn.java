/*
 * Adapts the base download button to a GameInfo bean: once a bean is bound, the display name,
 * package names, regions and pending flag come from it rather than from the superclass. There are
 * two binding paths. bindGameInfo builds the download data from the bean plus an explicit
 * VersionInfo and passes it to bindData. bindGameInfoWithType builds it from the bean alone, first
 * fills the stats fields from bean.versionInfo, and then branches on the version type: type 1
 * shows a reservation state, type 4 only sets a text, and every other type restores the text
 * colours and calls bindData.
 */
package cn.jaldenex.widget.game.down;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import app.image.ApkManager;
import app.core.manager.common.reserve.GameReserveManager;
import game.app.widget.tag.download.GameDownloadButton;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.RegionInfo;
import cn.jaldenex.bean.game.VersionInfo;
import cn.jaldenex.network.download.DownloadFileBean;

import app.util.AppLogger;
import app.util.ViewUtils;

import java.util.List;

public class GameDownloadHorizontalIBtn extends GameDownloadButton {

    public ActionListener actionListener;
    /**
     * Stays null until a bind method runs; while it is null, every getter override below falls
     * back to the superclass value.
     */
    public GameInfo gameInfo = null;

    public GameDownloadHorizontalIBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getApkName() {
        if (gameInfo != null) {
            return gameInfo.name;
        }
        return super.getApkName();
    }

    @Override
    public boolean isRunningTask() {
        // The superclass result is discarded, so the return value depends only on the checks
        // below.
        super.isRunningTask();
        if (gameInfo == null) {
            return false;
        }
        // Applies only when isAzq() holds and a real package name is present. The installed
        // version codes of packageName and realPackageName are compared; for example, 5 against 3
        // switches the button to the installed text and style and returns true, while 3 against 5
        // returns false.
        if (gameInfo.isAzq() && !TextUtils.isEmpty(gameInfo.realPackageName)) {
            if (ApkManager.getInstance().getVersionCode(gameInfo.packageName)
                    > ApkManager.getInstance().getVersionCode(gameInfo.realPackageName)) {
                setText(R.string.tn);
                applyInstalledStyle();
                return true;
            }
        }
        return false;
    }

    public void bindGameInfo(GameInfo bean, VersionInfo info, boolean showProgress) {
        gameInfo = bean;
        downloadInfo = DownloadFileBean.buildDownloadFileBean(bean, info);
        AppLogger.logInfo("GameDownloadHorizontalIBtn", "setGameInfoBean(GameInfo bean, VersionInfo info, boolean useProgress) " + downloadInfo.savePath);
        bindData(downloadInfo, showProgress);
    }

    public void bindGameInfoWithProgress(GameInfo bean, boolean showProgress, boolean speed) {
        // The speed flag is stored in isPendingAction before delegating with style type 0.
        isPendingAction = speed;
        bindGameInfoWithType(bean, showProgress, 0);
    }

    public void bindGameInfoWithType(GameInfo bean, boolean showProgress, int type) {

        gameInfo = bean;
        styleMode = type;

        setClickable(true);

        // bean.versionInfo must be non-null here, because its id becomes the stats category and
        // its versionType selects the branch below.
        statCategory = String.valueOf(bean.versionInfo.id);
        actionType = bean.versionInfo.versionType;
        refreshStats();

        downloadInfo = DownloadFileBean.buildDownloadFileBean(bean);
        AppLogger.logInfo("GameDownloadHorizontalIBtn", "setGameInfoBean(GameInfo bean, boolean useProgress, int type) " + downloadInfo.savePath);

        // Clears any click listener left from an earlier bind of this same button.
        setOnClickListener(null);

        if (1 == actionType) {
            // 预约
            if (GameReserveManager.getInstance().isReserved(true, String.valueOf(bean.id))) {
                // 已经预约
                onStringSelected(downloadInfo.gameId);
            } else {
                GameReserveManager.getInstance().addListener(ViewUtils.getContext(getContext()), String.valueOf(bean.id), this);
                // 设置文本
                setText(R.string.bl);
                applyReadyStyle();
            }
        } else if (4 == actionType) {
            setText(R.string.te);
        } else {
            // The colour list is loaded once on first use and reused by later binds.
            if (originalTextColors == null) {
                originalTextColors = getResources().getColorStateList(R.color.O1);
            }
            setTextColor(originalTextColors);
            bindData(downloadInfo, showProgress);
        }
    }

    @Override
    public String getPackageName() {
        if (gameInfo != null) {
            return gameInfo.packageName;
        }
        return super.getPackageName();
    }

    @Override
    public String getRealPackageName() {
        if (gameInfo != null) {
            return gameInfo.realPackageName;
        }
        return super.getRealPackageName();
    }

    @Override
    public List<RegionInfo> getRegions() {
        if (gameInfo != null) {
            return gameInfo.regions;
        }
        return super.getRegions();
    }

    @Override
    public boolean isPending() {
        if (gameInfo != null) {
            return gameInfo.isBoosterGame();
        }
        return super.isPending();
    }

    public interface ActionListener {

        void onAction();
    }
}
