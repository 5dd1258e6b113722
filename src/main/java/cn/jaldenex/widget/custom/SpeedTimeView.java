/*
 * Shows either the remaining free speed time or a VIP top-up prompt, together with an action
 * button. It registers with VpnStarter for speed events. onGameSpeedRunning decides whether the
 * countdown applies to the current game, and each onGameSpeedTime tick turns elapsed seconds into
 * a remaining count that reaches timeListener and the views. Callers can also push settings
 * through the four-argument update. All view changes go through refreshState on the main thread,
 * which also sets timeUp to choose where the button leads.
 */
package cn.jaldenex.widget.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import speed.CountListener;
import app.message.ConfigManager;
import app.navigation.WebPageNavigator;
import app.speed.launch.VpnStarter;
import app.core.manager.common.time.DateFormatter;
import app.tracking.events.SpeedListEvents;
import app.pay.huawei.UserManager;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.RegionInfo;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;

import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.listener.OnGameSpeedStatusListener;

public class SpeedTimeView extends LinearLayout implements OnGameSpeedStatusListener {

    public TextView titleView;
    public TextView timeView;
    public TextView actionButton;

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Allowance in the same unit as runSeconds in onGameSpeedTime, from which the remaining count
     * is derived.
     */
    public int totalTime;
    public int vipDays;

    public boolean showPromo;
    public boolean limitFree;
    public boolean timeUp;
    public boolean showTimer = true;
    public boolean enabled;

    public CountListener timeListener;

    public SpeedTimeView(Context context) {
        super(context);
        initView(context, null);
    }

    public SpeedTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SpeedTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.T7, this);

        titleView = findViewById(R.id.VK);
        timeView = findViewById(R.id.TK);

        actionButton = findViewById(R.id.UK);
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // timeUp is set by the last refreshState, so the button opens the VIP page once
                // time has run out or the promo applies, and the free-time popup otherwise.
                if (timeUp) {
                    SpeedListEvents.trackDurationVip();
                    WebPageNavigator.openEmptyWebPage(getContext());
                } else {
                    SpeedListEvents.trackDurationTask();
                    WebPageNavigator.openFreeSpeedPopup(getContext());
                }
            }
        });
        // The listener is added at construction and again on every attach, and removed on every
        // detach.
        VpnStarter.getInstance().addListener(this);
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setVipDays(int vipDays) {
        this.vipDays = vipDays;
    }

    public void setShowPromo(boolean showPromo) {
        this.showPromo = showPromo;
    }

    public void setLimitFree(boolean limitFree) {
        this.limitFree = limitFree;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        VpnStarter.getInstance().addListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        VpnStarter.getInstance().removeListener(this);
    }

    @Override
    public void onGameSpeedRunning(int speedState) {
        // Only state 1 is handled; for it showTimer is reset to true and then cleared by any
        // disqualifying condition.
        if (1 == speedState) {
            GameSpeedCCBean bean = VpnStarter.getInstance().parseSpeedGame();
            if (bean == null) {
                return;
            }
            showTimer = true;
            for (RegionInfo region : bean.regions) {
                // && binds tighter than ||, so this is true for a region that matches the game's
                // mapping id while the game is limit-free, or for any region when the game is a
                // fake speed. With no regions the loop finds nothing.
                if (region.mappingId == bean.mappingId && bean.isLimitFree || bean.isFakeSpeed()) {
                    showTimer = false;
                    break;
                }
            }
            if (bean.isAssistPlugGame) {
                showTimer = false;
            }
        }
    }

    @Override
    public void onGameSpeedTime(long runSeconds) {
        // VIP users get no countdown updates at all.
        if (UserManager.getInstance().isVipNow()) {
            return;
        }
        // The long difference is cast to int and floored at zero: totalTime 600 with runSeconds
        // 650 gives 0.
        int remaining = Math.max(0, (int) (totalTime - runSeconds));
        if (showTimer) {
            if (timeListener != null) {
                timeListener.onCount(remaining);
            }
            update(remaining);
        }
    }

    @Override
    public void onGameSpeedNetStatus(VPNNetStatusBean vpnStatusBean) {

    }

    @Override
    public void onStopNetConnectFail() {

    }

    public void setTimeListener(CountListener timeListener) {
        this.timeListener = timeListener;
    }

    public void update(boolean showPromo, int vipDays, int totalTime, boolean limitFree) {
        setShowPromo(showPromo);
        setVipDays(vipDays);
        setTotalTime(totalTime);
        setLimitFree(limitFree);
        // The full allowance is shown as the remaining time until the next tick.
        update(totalTime);
    }

    public void update(final int remaining) {
        // Views may only be changed on the main thread, so calls from any other thread are posted
        // to mainHandler.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    refreshState(remaining);
                }
            });
        } else {
            refreshState(remaining);
        }
    }

    private void refreshState(int remaining) {
        // timeUp starts false on each refresh, so only the two branches below can leave it true.
        timeUp = false;
        if (showPromo) {
            // In promo mode the view is shown only when ConfigManager approves a VIP tip for
            // vipDays, and is hidden otherwise.
            if (ConfigManager.getInstance().shouldShowVipTip(vipDays)) {
                timeUp = true;
                setVisibility(VISIBLE);
                titleView.setText(Html.fromHtml(getResources().getString(R.string.Un, vipDays)));
                titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.O3, 0, 0, 0);
                timeView.setText("");
                actionButton.setText("点此充值会员");
            } else {
                setVisibility(GONE);
            }
        } else {
            setVisibility(VISIBLE);
            actionButton.setVisibility(VISIBLE);
            // Outside promo mode both non-expired cases show the same texts. Only a limit-free
            // allowance at zero or below switches to the used-up message and sets timeUp, for
            // example limitFree with remaining 0.
            if (!limitFree) {
                updateTexts(remaining,
                        getResources().getString(R.string.in),
                        getResources().getString(R.string.Vh));
            } else if (remaining <= 0) {
                timeUp = true;
                updateTexts(remaining, "今日剩余免费时长已用完", "开通会员");
            } else {
                updateTexts(remaining,
                        getResources().getString(R.string.in),
                        getResources().getString(R.string.Vh));
            }
        }
    }

    private void updateTexts(int remaining, String title, String button) {
        titleView.setText(title);
        // A zero or negative count shows a fixed zero time instead of being formatted.
        if (remaining > 0) {
            timeView.setText(DateFormatter.formatDuration(remaining, true));
        } else {
            timeView.setText("00:00:00");
        }
        actionButton.setText(button);
    }

}
