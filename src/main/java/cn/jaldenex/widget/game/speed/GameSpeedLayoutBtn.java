/*
 * A LinearLayout button that shows a game's acceleration state and, when tapped, either opens the
 * game or starts a speed-up session. bindItem, or bindSwitchItem, which first sets the switch-mode
 * fields, stores the item, restores the last chosen region from preferences and registers the view
 * with VpnStarter. VpnStarter then calls onGameSpeedRunning and onGameSpeedTime, which redraw the
 * label, region container, mode icon and background. Taps on the whole view, the status text or
 * the region container all end in startSpeed with different flags. Child views are found in
 * onFinishInflate, and the status callbacks return early until it has run.
 */
package cn.jaldenex.widget.game.speed;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import app.prefs.CommonPreferences;
import app.prefs.SwitchSpeedPrefs;
import app.image.AppShareHelper;
import app.core.manager.common.time.DateFormatter;
import app.speed.launch.SpeedLauncher;
import app.speed.launch.VpnStarter;
import app.tracking.events.SpeedListEvents;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.RegionInfo;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;

import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.listener.OnGameSpeedStatusListener;

import app.util.AppLogger;
import app.util.ViewUtils;

import java.util.List;

public class GameSpeedLayoutBtn extends LinearLayout implements OnGameSpeedStatusListener {

    /**
     * Passed to SpeedLauncher; the tag is joined with the current label and game name.
     */
    public String statsPage = "";
    public String statsTag = "";

    public ViewGroup containerView;
    public LinearLayout speedContainer;
    public TextView statusText;
    public LinearLayout detailContainer;
    public ImageView iconView;
    /**
     * Chooses the assist background and is passed to SpeedLauncher as 1 or 0.
     */
    public boolean isDetail;
    public String gameId;
    /**
     * Set in onFinishInflate; until then the child view fields are null, so the status callbacks
     * do nothing.
     */
    public boolean isInflated;
    public int assistId;
    public boolean isAssist;
    public RegionInfo region;
    public int displayState = 1;

    public GameSpeedItemBean speedItem;
    public ClickListener clickListener;
    public DetailListener detailListener;
    public boolean isRunning;
    /**
     * Loaded from SwitchSpeedPrefs in bindSwitchItem; 1 and 2 each select a mode icon in
     * onGameSpeedTime, and any nonzero mode the bean supports lets the region container show.
     */
    public int switchMode;//0：无切换状态
    /**
     * Set only by bindSwitchItem and never cleared in this class, so a view rebound through plain
     * bindItem keeps the switch-mode rules.
     */
    public boolean isSwitchMode;

    public GameSpeedLayoutBtn(Context context) {
        this(context, null);
    }

    public GameSpeedLayoutBtn(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameSpeedLayoutBtn(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * True keeps only the left padding, used when the region container is visible; false pads both
     * sides.
     */
    private void updatePadding(boolean isPadding) {
        int padding = (int) getResources().getDimension(R.dimen.U0);
        if (isPadding) {
            setPadding(padding, 0, 0, 0);
        } else {
            setPadding(padding, 0, padding, 0);
        }
    }

    /**
     * Whatever listener is passed is wrapped, so a click runs it first and then startSpeed with
     * both flags true; passing null, as bindItem does, still installs the wrapper.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startSpeed(l, true, true);
            }
        });
    }

    /**
     * 无加速配置时直接启动游戏，否则发起加速
     */
    public void startSpeed(View.OnClickListener l, boolean permitServeFreeChoice, boolean userClick) {
        // The caller's listener runs before the null check, so it fires even when no item is
        // bound.
        if (l != null) {
            l.onClick(this);
        }

        if (speedItem == null) {
            return;
        }

        // Without a speed configuration the package is launched directly and no speed session
        // starts.
        if (speedItem.speedGame == null) {
            AppShareHelper.launchApp(ViewUtils.getContext(getContext()), speedItem.packageName);
        } else {
            // An empty package name on the item leaves the speed bean's own package name
            // unchanged.
            if (!TextUtils.isEmpty(speedItem.packageName)) {
                speedItem.speedGame.packageName = speedItem.packageName;
            }
            if (speedItem.isFakeSpeed()) {
                speedItem.speedGame.fakeSpeedFlag = 2;
            }
            //谷歌游戏框架
            if (speedItem.isNeedGoogleFrame()) {
                speedItem.speedGame.needGoogleGameFrame = 2;
            }

            // Tip flag defaults to 1 and tip text to empty when there is no local game record.
            int flag = 1;
            if (null != speedItem.localGame) {
                flag = speedItem.localGame.speedSpecialTipFlag;
            }
            String txt = "";
            if (null != speedItem.localGame) {
                txt = speedItem.localGame.speedSpecialTip;
            }
            // The total-speed tracking event is sent only for non-assist games.
            if (!isAssist) {
                SpeedListEvents.trackSpeedTotal();
            }
            // The stats tag is built as tag-label(name), e.g. "list", "Asia" and "Game" give
            // "list-Asia(Game)"; statusText must already exist, so the view has to be inflated.
            SpeedLauncher.startSpeedInternal(ViewUtils.getContext(getContext()), speedItem.speedGame, statsPage,
                    statsTag + "-" + statusText.getText() + "(" + speedItem.getGameName() + ")",
                    speedItem.isFakeSpeed(), speedItem.isNeedGoogleFrame(), flag, txt, permitServeFreeChoice, isAssist, isDetail ? 1 : 0, userClick);
        }
    }

    public LinearLayout getSpeedContainer() {
        return speedContainer;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setStatsInfo(String statsPage, String statsTag) {
        this.statsPage = statsPage;
        this.statsTag = statsTag;
    }

    public void setDetailListener(DetailListener detailListener) {
        this.detailListener = detailListener;
    }

    public int getActiveBackgroundRes() {
        if (isDetail && isAssist) {
            return R.drawable.t1;
        }
        return R.drawable.X1;
    }

    /**
     * Unregistering the previous item first stops a reused view from getting callbacks for the
     * game it showed before.
     */
    public void bindItem(GameSpeedItemBean speedItem) {
        //清除原有事件监听
        VpnStarter.getInstance().unregisterListener(this.speedItem, this);

        this.speedItem = speedItem;

        if (this.speedItem.speedGame != null) {

            isAssist = this.speedItem.speedGame.isAssistPlugGame;
            gameId = this.speedItem.speedGame.getGameId();
            assistId = this.speedItem.speedGame.getAssistId();
            // Cleared so a region from the previous item is never kept.
            region = null;
            List<RegionInfo> regions = this.speedItem.speedGame.regions;
            RegionInfo lastRegionInfo = CommonPreferences.getInstance().getRegionInfo(gameId);
            //找到配置文件中的对应选服数据
            if (null != lastRegionInfo && null != regions && regions.size() > 0) {
                for (RegionInfo r : regions) {
                    if (lastRegionInfo.mappingId == r.mappingId) {
                        region = r;
                        break;
                    }
                }
            }

            // Paints the current state before the listener is added; if speedGame is null, no
            // listener is added and gameId and assistId keep their old values.
            onGameSpeedTime(0L);
            VpnStarter.getInstance().addListener(ViewUtils.getContext(getContext()), gameId, this);
        }

        // Installs the start-speed click wrapper even with no outside listener.
        setOnClickListener(null);
    }

    /**
     * Used for the running state; gives the same drawable as getActiveBackgroundRes for each
     * combination of flags.
     */
    public int getBackgroundResId() {
        int backgroundResId = R.drawable.X1;
        if (isDetail && isAssist) {
            backgroundResId = R.drawable.t1;
        }
        return backgroundResId;
    }

    @Override
    public void onGameSpeedRunning(int status) {
        if (!isInflated) {
            return;
        }

        if (3 == status) {
            onGameSpeedTime(0L);
        } else if (1 == status) {
            isRunning = true;
            setStatus("", 512);
        }
    }

    /**
     * displayState is stored even when the text is empty, and a label equal to the current one
     * ignoring case is not set again.
     */
    public void setStatus(String status, int displayState) {
        if (!isInflated) {
            return;
        }
        this.displayState = displayState;
        if (TextUtils.isEmpty(status)) {
            return;
        }
        if (status.equalsIgnoreCase(statusText.getText().toString())) {
            return;
        }
        this.statusText.setText(status);
    }

    @Override
    public void onGameSpeedTime(long time) {
        if (!isInflated) {
            return;
        }

        boolean isRun = VpnStarter.getInstance().isRunningGame(gameId, assistId);

        speedContainer.setVisibility(GONE);
        updatePadding(false);
        if (!isRun) {
            if (isSwitchMode && region != null && speedItem.speedGame.isHasTwoSwitchMode()) {
                if (switchMode != 0 && speedItem.speedGame.mSwitchSpeedItemBean.hasSelectSpeedMode(switchMode)) {
                    speedContainer.setVisibility(VISIBLE);
                    updatePadding(true);
                }
            } else if (!isSwitchMode && region != null) {
                speedContainer.setVisibility(VISIBLE);
                updatePadding(true);
            }

        }
        if (switchMode == 2) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.O4, null));
        } else if (switchMode == 1) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.P4, null));
        } else {
            iconView.setVisibility(GONE);
        }

        if (isDetail) {
            AppLogger.logInfo("GameSpeedLayoutBtn", "onGameSpeedTime mIsDetail", isRun, gameId, assistId);
        } else {
            AppLogger.logInfo("GameSpeedLayoutBtn", "onGameSpeedTime", isRun, gameId, assistId);
        }

        // While running the label shows the elapsed duration; otherwise it shows the region name,
        // or a fixed label that differs for assist games.
        if (isRun) {
            setStatus(DateFormatter.formatDuration(time, false), 512);
            setBackgroundResource(getBackgroundResId());
        } else {

            // These labels go straight to statusText and bypass setStatus, so displayState is left
            // as it was.
            if (null != region) {
                statusText.setText(region.belongRegion);
            } else {
                String txtRes = "\u52a0\u901f";
                if (isAssist) {
                    txtRes = "\u6253\u5f00";
                }
                statusText.setText(txtRes);
            }
            setBackgroundResource(getActiveBackgroundRes());
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        isInflated = true;
        containerView = (ViewGroup) findViewById(R.id.Mu);
        iconView = (ImageView) findViewById(R.id.it);
        iconView.setVisibility(GONE);
        statusText = (TextView) findViewById(R.id.SK);
        detailContainer = (LinearLayout) findViewById(R.id.ov);
        speedContainer = (LinearLayout) findViewById(R.id.Ot);

        statusText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != detailListener) {
                    detailListener.onDetailClick();
                }
                startSpeed(null, true, true);
            }
        });
        speedContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickListener) {
                    clickListener.onContainerClick();
                }
                startSpeed(null, false, false);
            }
        });
    }

    public void setDetail(boolean detail) {
        isDetail = detail;
    }

    public TextView getStatusText() {
        return statusText;
    }

    /**
     * Network status updates and stop failures are ignored by this view.
     */
    @Override
    public void onGameSpeedNetStatus(VPNNetStatusBean netStatusBean) {

    }

    @Override
    public void onStopNetConnectFail() {

    }

    /**
     * Switch fields are set before bindItem because bindItem calls onGameSpeedTime, which reads
     * them.
     */
    public void bindSwitchItem(SwitchSpeedItemBean switchSpeedItemBean) {
        isSwitchMode = true;
        switchMode = SwitchSpeedPrefs.INSTANCE.getSpeedMode(switchSpeedItemBean.getPackageName());
        bindItem(GameSpeedItemBean.buildItemBean(GameSpeedCCBean.SwitchSpeedBean.buildBean(switchSpeedItemBean)));
    }

    /**
     * Notified on a region-container tap, before startSpeed runs.
     */
    public interface ClickListener {
        void onContainerClick();
    }

    /**
     * Notified on a status-text tap, before startSpeed runs.
     */
    public interface DetailListener {
        void onDetailClick();
    }
}
