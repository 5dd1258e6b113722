/*
 * Runs a speed-up screen in which a GameSpeedPresenter drives a running view through the
 * GameSpeedCallback methods. onGameSpeedRunning stores each reported status in speedStatus, and
 * the click handlers, back handling and net-status updates then branch on that stored value.
 * initView must run before these callbacks, because it sizes runningView from presenter values and
 * wires its start and stop listeners. When ads are switched on, a banner is loaded into
 * adContainer and reloaded repeatedly through the shared handler. The lifecycle methods pass
 * resume, pause and release on to runningView.
 */
package cn.jaldenex.fragment.game.speed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import common.ui.ad.AdViewListener;
import common.ui.util.DisplayUtil;
import common.ui.util.ToastHelper;
import common.ui.util.ViewHelper;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.speed.GameHelperTypeItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedTopBean;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.game.speed.GameSpeedDetailRunningView;
import cn.jaldenex.widget.game.speed.GameSpeedDetailStatusView;

import com.garnorio.ad.AdApplication;
import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.helper.VPNStatusHelper;

import java.util.List;

import ken.android.view.FindView;

import app.core.dialog.ActionSheet;
import app.core.dialog.ConfirmDialog;
import app.core.helper.account.AccountManager;
import app.core.helper.ad.AdSwitchHelper;
import app.core.helper.navigation.LoginNavigator;
import app.core.helper.manager.DialogManager;
import app.core.helper.manager.time.DateFormatter;
import app.core.helper.manager.vpn.VpnManager;
import app.core.view.game.speed.GameSpeedCallback;
import app.core.presenter.game.speed.GameSpeedPresenter;
import app.core.listener.ConfirmListener;

public class GameSpeedDetailNewFragment extends TitleFragment<GameSpeedPresenter> implements GameSpeedCallback {

    public static final String TAG = GameSpeedDetailNewFragment.class.getSimpleName();

    /**
     * Banner currently attached to adContainer, kept so the next banner can replace it; it is null
     * until the first banner is ready.
     */
    public View adView;

    @FindView(R.id.Th)
    public ViewGroup adContainer;

    @FindView(R.id.Sh)
    public GameSpeedDetailStatusView statusView;

    @FindView(R.id.Rh)
    public GameSpeedDetailRunningView runningView;

    /**
     * Last status passed to onGameSpeedRunning; it starts at 0 and is compared against 1, 3 and 5
     * by the handlers below.
     */
    public int speedStatus;

    public GameSpeedDetailNewFragment() {
        this.speedStatus = 0;
    }

    @Override
    public void onTopBeanLoaded(GameSpeedTopBean gameSpeedTopBean) {
    }

    @Override
    public void onHelperTypeList(List<GameHelperTypeItemBean> list, String versionCode) {

    }

    @Override
    public void refreshStatusButton() {
    }

    @Override
    public String getFragmentName() {
        // Same name as GameSpeedDetailNormalFragment returns, so both screens report under one
        // name.
        return "GameSpeedDetailFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.l4;
    }

    @Override
    public CharSequence getTitleText() {
        return "";
    }

    /**
     * Requests a banner 92 dp tall, converted to pixels. The repost below is scheduled no matter
     * what the listener receives, so once called the loop keeps running on handler.
     */
    private void showAd() {
        AdApplication.showBanner(getActivity(), DisplayUtil.getInstance().dp2px(92.0F), new AdViewListener() {

            @Override
            public void onAdViewReady(View adView) {
                // The previous banner is removed from adContainer before the new one is added.
                if (GameSpeedDetailNewFragment.this.adView != null) {
                    adContainer.removeView(GameSpeedDetailNewFragment.this.adView);
                }
                // The banner fills the whole container.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                adContainer.addView(adView, layoutParams);
                GameSpeedDetailNewFragment.this.adView = adView;
            }

            @Override
            public ViewGroup getAdContainer() {
                return adContainer;
            }
        });
        // Reload the banner every 5 seconds
        ViewHelper.postDelayed(handler, new Runnable() {

            @Override
            public void run() {
                showAd();
            }
        }, 5000L);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        toolbar.fitStatusBar();
        // The running view's range and start value come from the presenter. Its button stays
        // disabled until onGameSpeedRunning reports a status other than 5.
        runningView.setMaxValue(this.presenter.getMaxHeight());
        runningView.setValue(this.presenter.getCurrentValue());
        runningView.setClickable(true);
        runningView.setButtonEnabled(false);
        runningView.setOnStopClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only status 1 cancels; a stop click in any other state does nothing.
                if (1 == speedStatus) {
                    presenter.cancelSpeed();
                }
            }
        });
        runningView.setAnimating(false);
        runningView.setOnStartClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starts directly, with no login check, unlike onStartClick.
                presenter.startSpeed(v);
            }
        });
        if (AdSwitchHelper.getInstance().isAdOpen()) {
            showAd();
        }
    }

    @Override
    public boolean handleBackPressed() {
        // At status 5, back is consumed and a toast shown. Returning false lets the host handle
        // back normally.
        if (5 == this.speedStatus) {
            ToastHelper.getInstance().showToast(R.string.Kl);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        runningView.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.runningView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.runningView.pause();
    }

    @Override
    public void onStartSuccess() {
        // Replays only status 1 through onGameSpeedRunning, which refreshes the view and sends the
        // ping start again.
        if (1 == this.speedStatus) {
            onGameSpeedRunning(this.speedStatus);
        }
    }

    @Override
    public void onStopNetConnectFail() {
        // Sets view state 3, then shows a sheet that can't be cancelled. Positive retries with
        // runningView as the source view; negative finishes the activity.
        runningView.setSpeedState(3);
        ActionSheet actionSheet = new ActionSheet(this.activity).setTitle(R.string.j2).setPositiveText(LibApplication.context.getString(R.string.J0)).setNegativeText(LibApplication.context.getString(R.string.G0));
        actionSheet.setPositiveListener(new ConfirmListener() {

            @Override
            public void onConfirm(View v, ConfirmDialog dialog) {
                presenter.startSpeed(runningView);
            }
        });
        actionSheet.setNegativeListener(new ConfirmListener() {

            @Override
            public void onConfirm(View v, ConfirmDialog dialog) {
                activity.finish();
            }
        });
        actionSheet.setCancelable(false);
        DialogManager.getInstance().show(actionSheet);
    }

    @Override
    public void onGameSpeedNetStatus(VPNNetStatusBean vpnNetStatusBean) {
        // Passes ping, loss and the speed point from VpnManager as text; the last argument is true
        // whenever the status is not 1.
        this.statusView.updateStatus(vpnNetStatusBean.getMs(), vpnNetStatusBean.getLostPoint(), String.valueOf(VpnManager.getStatus().getSpeedPoint()), 1 != this.speedStatus);
    }

    @Override
    public void onGameSpeedRunning(int status) {
        // Example: status 5 is stored, leaves the button and animation untouched, and sets view
        // state 5. Status 3 clears the readouts with an empty bean, stops the ping and finishes
        // the activity, then still enables the button and animation and sets view state 3.
        speedStatus = status;
        if (5 != status) {
            if (3 == status) {
                onGameSpeedNetStatus(new VPNNetStatusBean());
                VPNStatusHelper.sendVPNPingServerStop(activity);
                activity.finish();
            }
            runningView.setButtonEnabled(true);
            runningView.setAnimating(true);
        }
        if (1 == status) {
            // At status 1 the ping service starts with the current VPN data.
            VPNStatusHelper.sendVPNPingServerStart(activity, VpnManager.getStatus().getVPNDataBean());
            if (!this.presenter.isVpnPrepared()) {
                presenter.setVpnPrepared(false);
            }
        }
        runningView.setSpeedState(status);
    }

    @Override
    public void onGameSpeedTime(long time) {
        // The duration is formatted with formatDuration(time, true) and inserted into a string
        // resource.
        runningView.setTimeText(LibApplication.context.getResources().getString(R.string.sd, DateFormatter.formatDuration(time, true)));
    }

    @Override
    public void onNavigationClick() {
        activity.onBackPressed();
    }

    public void onStartClick(View v) {
        // A login is required to start; otherwise the login screen opens.
        if (AccountManager.getInstance().isLogin()) {
            presenter.startSpeed(v);
        } else {
            LoginNavigator.toLogin(this.activity);
        }
    }

    @Override
    public void onStartAction() {
        // runningView is passed as the source view, the same way onStopNetConnectFail retries.
        onStartClick(runningView);
    }
}
