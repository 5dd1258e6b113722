/*
 * Frame layout that shows a game icon with badge images stacked over it, plus a centred progress
 * overlay for install state. initViews builds the two permanent children and records the drawable
 * resources. The bind methods turn their data into a tag type, gift count and ad flag and pass
 * them to applyGameState, which removes each badge and re-adds it. bindAppData separately handles
 * the booster badge and the progress overlay. Badge views are created fresh on each bind, and each
 * badge field points only at its latest instance.
 */
package cn.jaldenex.widget.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.bean.AppData;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.RegionInfo;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.widget.custom.CustomCircleProgressBar;

import app.util.AppLogger;
import app.util.DisplayHelper;

/**
 * Child 0 is always the game icon and child 1 the progress container. Badge ImageViews are added
 * and removed on top of them by the bind methods.
 */
public class GameIconLayout extends FrameLayout {

    public ImageView iconView;
    /**
     * Inflated from a layout and kept as child 1; it stays hidden until bindAppData sees a status
     * that is not normal.
     */
    public View progressContainer;
    public TextView progressText;
    public ImageView statusIcon;
    public CustomCircleProgressBar circleProgress;
    public ProgressBar progressBar;

    public ImageView tagIcon;
    public ImageView speedIcon;
    public ImageView activityIcon;
    public ImageView localizationIcon;
    public ImageView bottomLeftIcon;
    public ImageView topLeftIcon;
    public ImageView boosterIcon;

    /**
     * Resource chosen for the tag badge by the latest applyGameState; 0 means no tag badge is
     * added.
     */
    public int tagIconRes;
    public int tagType1IconRes;
    public int secondaryTagIconRes;
    public int boosterIconRes;
    public int speedIconRes;
    public int tagType3IconRes;
    public int fakeSpeedIconRes;
    public int activityIconRes;
    public int localizationIconRes;
    public int bottomLeftIconRes;
    public int topLeftIconRes;

    public GameIconLayout(Context context) {
        super(context);
        initViews();
    }

    /**
     * 创建子视图
     */
    public void initViews() {
        iconView = new ImageView(getContext());

        // The icon fills the layout, inset 1dp from the top and left only.
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                        .LayoutParams.MATCH_PARENT);
        int dis = DisplayHelper.getInstance().dpToPx(1.0F);
        layoutParams.setMargins(dis, dis, 0, 0);
        addView(iconView, layoutParams);

        // Only resource IDs are stored here; the badge views are built later by the bind methods,
        // and their > 0 checks treat 0 as no badge.
        bottomLeftIconRes = R.drawable.j4;

        activityIconRes = R.drawable.g4;

        localizationIconRes = R.drawable.l4;

        boosterIconRes = R.drawable.X7;
        tagType1IconRes = R.drawable.k4;
        secondaryTagIconRes = R.drawable.m4;
        speedIconRes = R.drawable.p7;
        tagType3IconRes = R.drawable.i4;
        fakeSpeedIconRes = R.drawable.c7;
        topLeftIconRes = R.drawable.h4;

        // Inflated with a null parent, so the layout root's own params are not used; centred
        // WRAP_CONTENT params are given instead when it is added.
        progressContainer = LayoutInflater.from(getContext()).inflate(R.layout.W8, null);
        progressText = progressContainer.findViewById(R.id.bL);
        statusIcon = progressContainer.findViewById(R.id.Jr);
        circleProgress = progressContainer.findViewById(R.id.f4);
        progressBar = progressContainer.findViewById(R.id.g4);

        // Added second and hidden, so it stays at index 1, which removeExtraChildren keeps.
        progressContainer.setVisibility(GONE);
        FrameLayout.LayoutParams progressParams = generateDefaultLayoutParams();
        progressParams.gravity = Gravity.CENTER;
        addView(progressContainer, progressParams);
    }

    /**
     * 更新游戏标签
     */
    public void applyGameState(GameInfo game, int gift, int indexGameTagType, int adFlag) {

        // Only whether gift is positive matters.
        int hasGift = gift > 0 ? 1 : 0;
        boolean hasAdFlag = adFlag > 0;

        boolean isGenerationFilling;
        boolean isHasActivity;
        boolean isSupportLocalization;
        boolean isBoosterGame;
        boolean isFakeSpeed;
        // A null game turns off all five game-based badges, as bindSpeedItem relies on.
        if (game != null) {
            isGenerationFilling = game.isGenerationFilling();
            isHasActivity = game.isHasActivity();
            isSupportLocalization = game.isSupportLocalization();
            isBoosterGame = game.isBoosterGame();
            isFakeSpeed = game.isFakeSpeed();
        } else {
            isGenerationFilling = false;
            isHasActivity = false;
            isSupportLocalization = false;
            isBoosterGame = false;
            isFakeSpeed = false;
        }

        // Type 1 picks tagType1IconRes, type 2 picks secondaryTagIconRes and type 3 picks
        // tagType3IconRes. Any other value leaves 0, which adds no tag badge.
        int tagIconRes = 0;
        if (indexGameTagType == 1) {
            tagIconRes = tagType1IconRes;
        } else if (indexGameTagType == 2) {
            tagIconRes = secondaryTagIconRes;
        }
        this.tagIconRes = tagIconRes;
        if (indexGameTagType == 3) {
            this.tagIconRes = tagType3IconRes;
        }

        // The previous instance is removed before a new one may be made, so repeated binds do not
        // stack copies of this badge.
        if (bottomLeftIcon != null) {
            removeView(bottomLeftIcon);
        }
        if (isGenerationFilling && bottomLeftIconRes > 0) {
            bottomLeftIcon = new ImageView(getContext());
            bottomLeftIcon.setImageResource(bottomLeftIconRes);
            FrameLayout.LayoutParams layoutParams = generateDefaultLayoutParams();
            // The left margin of 3 is in raw pixels, not dp.
            layoutParams.leftMargin = 3;
            layoutParams.gravity = Gravity.BOTTOM;
            addView(bottomLeftIcon, layoutParams);
        }

        // Fake speed takes precedence over booster, so each call adds at most one of these two
        // bottom-right badges.
        if (isFakeSpeed) {
            addBottomRightIcon(fakeSpeedIconRes);
        } else if (isBoosterGame) {
            addBottomRightIcon(boosterIconRes);
        }

        if (tagIcon != null) {
            removeView(tagIcon);
        }
        // The tag and gift badges are added with the default WRAP_CONTENT params and no gravity,
        // so they sit at the top-left.
        if (this.tagIconRes > 0) {
            tagIcon = new ImageView(getContext());
            tagIcon.setImageResource(this.tagIconRes);
            addView(tagIcon);
        }

        if (speedIcon != null) {
            removeView(speedIcon);
        }

        // The gift badge is stored in speedIcon and drawn from speedIconRes.
        if (hasGift != 0) {
            speedIcon = new ImageView(getContext());
            speedIcon.setImageResource(speedIconRes);
            addView(speedIcon);
        }

        // Both helpers place their badge at the top-right. When both show, the localization badge
        // is added later and drawn over the activity badge.
        updateActivityIcon(isHasActivity);
        updateLocalizationIcon(isSupportLocalization);

        updateTopLeftIcon(hasAdFlag);
    }

    /**
     * 移除除前两个子视图外的所有子视图
     */
    private void removeExtraChildren() {
        // Removing from the last index down keeps the remaining indices valid. Only iconView and
        // progressContainer, added first by initViews, survive.
        int childCount = getChildCount();
        if (childCount > 2) {
            for (int i = childCount - 1; i > 1; i--) {
                removeViewAt(i);
            }
        }
    }

    /**
     * 更新左上角图标
     */
    private void updateTopLeftIcon(boolean show) {
        if (topLeftIcon != null) {
            removeView(topLeftIcon);
        }
        // The margins of 3 are raw pixels. A false flag or a zero resource leaves only the removal
        // above.
        if (show && topLeftIconRes > 0) {
            topLeftIcon = new ImageView(getContext());
            topLeftIcon.setImageResource(topLeftIconRes);
            FrameLayout.LayoutParams layoutParams = generateDefaultLayoutParams();
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            layoutParams.leftMargin = 3;
            layoutParams.topMargin = 3;
            addView(topLeftIcon, layoutParams);
        }
    }

    /**
     * Lets a caller toggle just the top-left badge without rebinding the others; showTopLeftIcon
     * does the same.
     */
    public void setTopLeftIconVisible(boolean show) {
        updateTopLeftIcon(show);
    }

    public void showTopLeftIcon(boolean show) {
        updateTopLeftIcon(show);
    }

    /**
     * 更新活动图标
     */
    private void updateActivityIcon(boolean show) {
        if (activityIcon != null) {
            removeView(activityIcon);
        }
        if (show && activityIconRes > 0) {
            activityIcon = new ImageView(getContext());
            activityIcon.setImageResource(activityIconRes);
            FrameLayout.LayoutParams layoutParams = generateDefaultLayoutParams();
            layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            addView(activityIcon, layoutParams);
        }
    }

    /**
     * 更新汉化图标
     */
    private void updateLocalizationIcon(boolean show) {
        if (localizationIcon != null) {
            removeView(localizationIcon);
        }
        if (show && localizationIconRes > 0) {
            localizationIcon = new ImageView(getContext());
            localizationIcon.setImageResource(localizationIconRes);
            FrameLayout.LayoutParams layoutParams = generateDefaultLayoutParams();
            layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            addView(localizationIcon, layoutParams);
        }
    }

    /**
     * 更新右下角图标
     */
    private void addBottomRightIcon(int resId) {
        // Zero margins put the badge flush at the bottom-end corner, unlike the booster badge from
        // bindAppData, which is inset 3dp.
        int[] margins = {0, 0, 0, 0};
        addIconWithMargins(resId, margins);
    }

    /**
     * 添加图标并设置自定义边距
     */
    private ImageView addIconWithMargins(int resId, int[] margins) {
        // Only bindAppData keeps the returned view in a field; the badges of applyGameState are
        // removed by later binds only through removeExtraChildren.
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(resId);
        FrameLayout.LayoutParams layoutParams = generateDefaultLayoutParams();
        // The array is read as left, top, right, bottom and must hold at least four entries.
        layoutParams.setMargins(margins[0], margins[1], margins[2], margins[3]);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        addView(icon, layoutParams);
        return icon;
    }

    /**
     * 绑定数据
     */
    public void bindAppData(AppData appData, boolean isBooster) {
        // Only the booster badge from the previous bindAppData is removed here; a booster badge
        // from applyGameState is a separate view.
        if (boosterIcon != null) {
            removeView(boosterIcon);
        }
        if (isBooster) {
            // Insets the badge 3dp from the right and bottom edges.
            int[] margins = {0, 0,
                    DisplayHelper.getInstance().dpToPx(3.0F),
                    DisplayHelper.getInstance().dpToPx(3.0F)};
            boosterIcon = addIconWithMargins(boosterIconRes, margins);
        }

        // Start shows MODE_IMPORT with the bar, install shows MODE_INSTALL with the bar, and any
        // other non-normal status shows MODE_UNZIP and sets the progress.
        if (appData.isStatusNormal()) {
            progressContainer.setVisibility(GONE);
        } else {
            progressContainer.setVisibility(VISIBLE);
            // MODE_IMPORT is set first and then reset by whichever branch below applies.
            circleProgress.setMode(CustomCircleProgressBar.MODE_IMPORT);
            if (appData.isStatusStart()) {
                circleProgress.setMode(CustomCircleProgressBar.MODE_IMPORT);
                progressBar.setVisibility(VISIBLE);
            } else if (appData.isStatusInstall()) {
                circleProgress.setMode(CustomCircleProgressBar.MODE_INSTALL);
                progressBar.setVisibility(VISIBLE);
            } else {
                circleProgress.setMode(CustomCircleProgressBar.MODE_UNZIP);
                // Multiplying by 100L before dividing keeps the percentage in long arithmetic. For
                // example, progress 30 of total 120 gives 25. A total not yet known shows 0.
                circleProgress.setProgress(appData.total > 0
                        ? (int) (appData.progress * 100L / appData.total) : 0);
                // In the unzip case the circle shows its own percentage, so the bar is hidden.
                progressBar.setVisibility(GONE);
            }
        }
    }

    /**
     * 绑定bean
     */
    public void bindGameAndTag(GameInfoAndTagBean gameInfoAndTagBean) {
        // Clears every badge above the two permanent children, including bottom-right badges not
        // held in a field, before applyGameState adds them again.
        removeExtraChildren();
        int indexGameTagType = gameInfoAndTagBean.indexGameTagType;
        //是否有 限免GPM 标籤
        if (gameInfoAndTagBean.isHasLimitFreeGpm()) {
            // A limited-free flag replaces whatever tag type the bean holds with 3.
            indexGameTagType = 3;
        }
        AppLogger.logDebugTag(gameInfoAndTagBean.game.name + "indexGameTagType=" + indexGameTagType);
        GameInfo game = gameInfoAndTagBean.getGameInfo();

        int adFlag = 0;
        // Only a detail bean with a baseInfo carries an ad flag. Other beans leave it 0, so no
        // top-left badge is shown.
        if (gameInfoAndTagBean instanceof GameDetailBean) {
            GameDetailBean gameDetailBean = (GameDetailBean) gameInfoAndTagBean;
            if (gameDetailBean.baseInfo != null) {
                adFlag = gameDetailBean.baseInfo.adFlag;
            }
        }
        applyGameState(game, gameInfoAndTagBean.gift, indexGameTagType, adFlag);
    }

    /**
     * 绑定bean
     */
    public void bindGameInfo(GameInfo gameInfo) {
        removeExtraChildren();
        // Gift and ad flag are always 0 here, so the gift and top-left badges are cleared.
        int indexGameTagType = 0;
        if (gameInfo.hasLimitFreeGpm) {//是否有 限免GPM 标籤
            indexGameTagType = 3;
        }
        applyGameState(gameInfo, 0, indexGameTagType, 0);
    }

    public void bindSpeedItem(GameSpeedItemBean speedItemBean) {

        // With no local game the gift count is 0 and no gift badge is shown.
        int gift = speedItemBean.localGame != null ? speedItemBean.localGame.gift : 0;

        boolean isFreeFlag = false;
        // Any region with the free flag gives tag type 3. regions is iterated without a check, so
        // it must be non-null whenever speedGame is set.
        if (speedItemBean.speedGame != null) {
            for (RegionInfo regionInfo : speedItemBean.speedGame.regions) {
                if (regionInfo.isFreeFlag()) {
                    isFreeFlag = true;
                    break;
                }
            }
        }

        // This bind does not call removeExtraChildren first. The null game leaves only the gift
        // and tag badges and clears the field-held game badges.
        applyGameState(null, gift, isFreeFlag ? 3 : 0, 0);
    }

    public ImageView getIconView() {
        return iconView;
    }

    /**
     * Badges added without params get these WRAP_CONTENT FrameLayout params, and the bind helpers
     * start from them before setting gravity and margins.
     */
    @Override
    public FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
    }

    public GameIconLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
}
