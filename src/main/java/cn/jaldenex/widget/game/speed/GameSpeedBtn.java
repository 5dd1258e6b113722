/*
 * Shows a game's acceleration state on a text button and starts acceleration when it is tapped.
 * bindItem stores the item, takes its game id and registers the button with the VpnStarter
 * singleton for status callbacks. Those callbacks go through onGameSpeedTime, which shows either
 * the elapsed time or the idle label. Every click listener is wrapped, so the caller's listener
 * runs first and handleClick then launches either the plain app or the acceleration flow.
 */
package cn.jaldenex.widget.game.speed;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.image.AppShareHelper;
import app.core.manager.common.time.DateFormatter;
import app.speed.launch.VpnStarter;
import app.speed.launch.SpeedLauncher;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedLocalBean;

import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.listener.OnGameSpeedStatusListener;

public class GameSpeedBtn extends AppCompatTextView implements OnGameSpeedStatusListener {

    public GameSpeedItemBean itemBean;
    /**
     * Last flag passed to setDisplayText; every call shown here passes 512, which replaces the
     * default of 1.
     */
    public int displayFlag = 1;
    public String gameId;
    public SpeedActionCallback listener;
    public String sourcePage = "";
    public String sourceTag = "";
    /**
     * When true, the elapsed time is shown whenever any session is running, without checking the
     * game id, and the launch request carries 1 instead of 0.
     */
    public boolean isTimerMode = false;

    // 连接进行中时置为 true
    public boolean isWaiting;

    public GameSpeedBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateStatus(long time) {
        setTextColor(getResources().getColor(R.color.D0));
        // The idle state covers both no session and a session for another game; only a session
        // whose game id equals this button's shows the time.
        if (!(VpnStarter.getInstance().isRunning() && VpnStarter.getInstance().getGameId().equals(gameId))) {
            setText("加速");
            setBackgroundResource(getStoppedBackground());
        } else {
            setDisplayText(DateFormatter.formatDuration(time, false), 512);
            setBackgroundResource(getRunningBackground());
        }
    }

    public void setDisplayText(String text, int displayFlag) {
        this.displayFlag = displayFlag;
        // The flag is stored before the early returns, so empty text still updates it; text that
        // is equal, ignoring case, skips a redundant setText.
        if (TextUtils.isEmpty(text)) return;
        if (text.equalsIgnoreCase(getText().toString())) return;
        super.setText(text);
    }

    public void setSourceInfo(String sourcePage, String sourceTag) {
        this.sourcePage = sourcePage;
        this.sourceTag = sourceTag;
    }

    @Override
    public void onGameSpeedNetStatus(VPNNetStatusBean vpnNetStatusBean) {
    }

    @Override
    public void onGameSpeedRunning(int netConnectStatus) {
        if (3 == netConnectStatus) {
            onGameSpeedTime(0);
        } else if (1 == netConnectStatus) {
            // Status 1 only marks the connection as pending; the empty text keeps the current
            // label.
            isWaiting = true;
            setDisplayText("", 512);
        }
    }

    @Override
    public void onStopNetConnectFail() {
    }

    @Override
    public void onGameSpeedTime(long time) {
        if (isTimerMode) {
            if (VpnStarter.getInstance().isRunning()) {
                setDisplayText(DateFormatter.formatDuration(time, false), 512);
            } else {
                setText(R.string.lm);
            }
            return;
        }
        updateStatus(time);
    }

    public void bindItem(GameSpeedItemBean itemBean) {
        // Removes this button as the listener for the previous item before the field is replaced.
        VpnStarter.getInstance().unregisterListener(this.itemBean, this);
        this.itemBean = itemBean;
        GameSpeedCCBean gameSpeed = itemBean.speedGame;
        if (gameSpeed == null) {
            setText(R.string.qk);
        } else {
            gameId = gameSpeed.getGameId();
            // Renders the initial state with zero elapsed time before registering for updates.
            onGameSpeedTime(0);
            VpnStarter.getInstance().addListener(ViewUtils.getContext(getContext()), gameId, this);
        }
        // Installs the wrapper with no external listener, so taps still reach handleClick.
        setOnClickListener(null);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener passed in never replaces the launch logic; it only runs before it.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(l);
            }
        });
    }

    public void setListener(SpeedActionCallback listener) {
        this.listener = listener;
    }

    public void handleClick(OnClickListener clickListener) {
        if (null != clickListener) {
            clickListener.onClick(GameSpeedBtn.this);
        }
        if (itemBean == null) return;

        GameSpeedCCBean gameSpeed = itemBean.speedGame;
        if (null == gameSpeed) {
            AppShareHelper.launchApp(ViewUtils.getContext(getContext()), itemBean.packageName);
        } else {
            gameSpeed.packageName = itemBean.packageName;
            if (itemBean.isFakeSpeed()) {
                itemBean.speedGame.fakeSpeedFlag = 2;
            }
            // Without local data, the tip flag defaults to 1 and the tip text to empty.
            int speedSpecialTipFlag = itemBean.localGame != null ? itemBean.localGame.speedSpecialTipFlag : 1;
            String speedSpecialTip = itemBean.localGame != null ? itemBean.localGame.speedSpecialTip : "";
            // The tag joins the source tag, the current label and the game name: source tag
            // "home", label "加速" and name "G" give "home-加速(G)".
            SpeedLauncher.startSpeedWithParams(ViewUtils.getContext(getContext()),
                    itemBean.speedGame, sourcePage, sourceTag + "-" + getText() + "(" + itemBean.getGameName() + ")", itemBean.isFakeSpeed(),
                    itemBean.isNeedGoogleFrame(), speedSpecialTipFlag, speedSpecialTip, isTimerMode ? 1 : 0);
        }
    }

    /**
     * Both hooks return the same drawable here; because they are public and non-final, a subclass
     * can return a different one for each state.
     */
    public int getStoppedBackground() {
        return R.drawable.X1;
    }

    public int getRunningBackground() {
        return R.drawable.X1;
    }

    public interface SpeedActionCallback {
        void onAction();
    }
}
