/*
 * Drives a game speed-up detail page: a running view with the game's icon, title, elapsed time and
 * two click areas, a status view fed with ping figures, and an ad slot refilled on a timer.
 * GameSpeedStatusListener callbacks land in onGameSpeedRunning, which records the state in
 * speedState. That field then gates the back key, the first click area, onStartSuccess and the
 * status view's last flag. State 1 starts ping monitoring and the speed-up, state 3 stops pinging
 * and finishes the activity, and state 5 blocks leaving.
 */
package app.speed.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import ad.mediation.NoOpNativeAdListener;
import app.dialog.BaseDialog;
import app.dialog.MessageDialog3;
import app.emoji.DialogManager;
import app.core.manager.common.time.DateFormatter;
import app.common.listener.ViewBinder;
import app.message.ConfigManager;
import app.navigation.LoginNavigator;
import app.pay.huawei.UserManager;
import app.speed.launch.VpnStarter;
import app.speed.page.GameSpeedActivity;
import app.ui.page.BaseToolbarFragment;
import app.ui.speed.GameSpeedStatusListener;
import app.util.DisplayHelper;
import app.view.ripple.HandlerUtils;
import app.util.ToastUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.speed.GameHelperTypeItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedTopBean;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.game.speed.GameSpeedDetailRunningView;
import cn.jaldenex.widget.game.speed.GameSpeedDetailStatusView;

import com.garnorio.ad.AdApplication;
import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.helper.VPNStatusHelper;

import java.util.List;

import ken.android.view.FindView;

/**
 * Detail page for game speed acceleration.
 * Displays live speed status, ping stats, and an ad banner.
 */
public class GameSpeedDetailFragment2 extends BaseToolbarFragment<GameSpeedActivity> implements GameSpeedStatusListener {

    public static final String TAG = GameSpeedDetailFragment2.class.getSimpleName();

    /**
     * FragmentViewBinder also assigns this field with the same id; ad views are added to and
     * removed from it.
     */
    @FindView(R.id.yj)
    public ViewGroup adContainer;

    @FindView(R.id.xj)
    public GameSpeedDetailStatusView statusView;

    @FindView(R.id.wj)
    public GameSpeedDetailRunningView runningView;

    /**
     * The last state passed to onGameSpeedRunning; it is 0 until the first call, which matches
     * none of the checked states 1, 3 or 5.
     */
    public int speedState = 0;
    /**
     * Kept so the next ad can replace it; it is null before the first ad is bound.
     */
    public View currentAdView;

    @Override
    public int getLayoutId() {
        return R.layout.d5;
    }

    @Override
    public void onBackClicked() {
        activity.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        runningView.reset();
    }

    /**
     * Pause and resume reach the running view only after the base class has handled them.
     */
    @Override
    public void onPause() {
        super.onPause();
        runningView.onHostPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        runningView.onHostResume();
    }

    @Override
    public String getPageName() {
        return "GameSpeedDetailFragment";
    }

    @Override
    public CharSequence getTitle() {
        return "";
    }

    @Override
    public void onSpeedStop() {
    }

    @Override
    public boolean handleBackPressed() {
        // Returning true consumes the back press, so in state 5 the user sees a toast and stays on
        // the page; any other state falls through to the base handling.
        if (5 == speedState) {
            ToastUtils.getInstance().showLongResIdImmediate(R.string.Zp);
            return true;
        }
        return false;
    }

    @Override
    public void onStartSuccess() {
        // Replays state 1: onGameSpeedRunning(1) restarts ping monitoring and starts the speed-up
        // only if the presenter is not already running.
        if (1 == speedState) {
            onGameSpeedRunning(speedState);
        }
    }

    /**
     * Updates the status view with the VPN network status.
     */
    @Override
    public void onGameSpeedNetStatus(VPNNetStatusBean bean) {
        // The last argument is false only in state 1; for example, a bean arriving in state 0 or 3
        // passes true. The speed point comes from VpnStarter, not from the bean.
        statusView.setValues(bean.getMs(), bean.getLostPoint(), String.valueOf(VpnStarter.getInstance().getSpeedPoint()), 1 == speedState ? false : true);
    }

    @Override
    public void onGameSpeedRunning(int state) {
        speedState = state;
        if (5 != state) {
            if (3 == state) {
                // Speed stopped — reset status and finish activity
                GameSpeedDetailFragment2.this.onGameSpeedNetStatus(new VPNNetStatusBean());
                VPNStatusHelper.sendVPNPingServerStop(activity);
                activity.finish();
            }
            // Both click areas, disabled in onContentViewCreated, become enabled for every state
            // except 5, including state 3.
            runningView.setFirstClickEnabled(true);
            runningView.setSecondClickEnabled(true);
        }
        // State 1 starts the ping monitoring
        if (1 == state) {
            VPNStatusHelper.sendVPNPingServerStart(activity, VpnStarter.getInstance().getVPNDataBean());
        }
        // This check stops a second start when state 1 arrives again, for example through
        // onStartSuccess.
        if (1 == state && !presenter.isRunning()) {
            presenter.startSpeedWithPackage(false);
        }
        runningView.setStatus(state);
    }

    @Override
    public void onGameSpeedTime(long timeMillis) {
        // The duration is formatted by DateFormatter and inserted into the Jh string as its
        // argument.
        runningView.setSubtitle(LibApplication.instance.getResources().getString(R.string.Jh, DateFormatter.formatDuration(timeMillis, true)));
    }

    @Override
    public void onStopNetConnectFail() {
        // Only the running view shows state 3 here; speedState keeps its previous value.
        runningView.setStatus(3);
        MessageDialog3 dialog = new MessageDialog3(activity).setTitleRes(R.string.W3).setContent(LibApplication.instance.getString(R.string.w2)).setRightText(LibApplication.instance.getString(R.string.t2)).setRightListener(new ViewBinder() {
            @Override
            public void onViewBound(View view, BaseDialog baseDialog) {
                presenter.onAssistClick(runningView);
            }
        }).setCancelListener(new ViewBinder() {
            @Override
            public void onViewBound(View view, BaseDialog baseDialog) {
                activity.finish();
            }
        });
        // Cancelling is turned off. The right button retries through the presenter's assist action
        // on runningView, and the cancel listener finishes the activity.
        dialog.setCancelable(false);
        DialogManager.getInstance().showDialogFor(dialog);
    }

    @Override
    public void onHelperTypesLoaded(List<GameHelperTypeItemBean> helperTypes, String topUrl) {
    }

    @Override
    public void onSpeedTopLoaded(GameSpeedTopBean gameSpeedTopBean) {
    }

    public void onStartButtonClick(View view) {
        // Without a login, the default login page opens and the assist action is not called.
        boolean isLogin = UserManager.getInstance().isLogin();
        if (isLogin) {
            presenter.onAssistClick(view);
        } else {
            LoginNavigator.openLoginDefault(activity);
        }
    }

    @Override
    public void onContentViewCreated(View view) {
        super.onContentViewCreated(view);
        toolbar.reset();
        runningView.loadIcon(presenter.getLocalIcon());
        runningView.setTitle(presenter.getGameName());
        runningView.setClickable(true);
        runningView.setFirstClickEnabled(false);
        runningView.setFirstClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first click acts only in state 1, where the presenter starts or opens the
                // game; in every other state it does nothing.
                if (1 == speedState) {
                    presenter.startOrOpenGame();
                }
            }
        });
        runningView.setSecondClickEnabled(false);
        runningView.setSecondClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onAssistClick(v);
            }
        });
        // The ad cycle starts only when ConfigManager enables ads; once started, loadAd keeps
        // rescheduling itself.
        if (ConfigManager.getInstance().isAdEnabled()) {
            loadAd();
        }
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // As on the member page: with no speed-up running, the page starts one after 2000 ms
        // through its start-failed path (login check, then the assist action).
        if (!VpnStarter.getInstance().isRunning()) {
            postDelayed(() -> onSpeedStartFailed(), 2000L);
        }
    }

    @Override
    public void onSpeedStartFailed() {
        // A failed start takes the same login-checked path as a button press, with runningView
        // passed as the clicked view.
        onStartButtonClick(runningView);
    }

    private void loadAd() {
        AdApplication.showRewardAd(getActivity(), DisplayHelper.getInstance().dpToPx(92.0f), new NoOpNativeAdListener() {
            @Override
            public void bindView(View view) {
                // 移除之前的广告
                View previousAdView = GameSpeedDetailFragment2.this.currentAdView;
                // The previous ad is removed from the container before the new one is added.
                if (previousAdView != null) {
                    adContainer.removeView(previousAdView);
                }
                // The ad fills the container.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
                adContainer.addView(view, layoutParams);
                GameSpeedDetailFragment2.this.currentAdView = view;
            }

            @Override
            public ViewGroup getContainer() {
                return GameSpeedDetailFragment2.this.adContainer;
            }

            @Override
            public void onRelease() {
                super.onRelease();
            }
        });
        // Load the ad again after 5 seconds
        HandlerUtils.postDelayed(handler, new Runnable() {
            @Override
            public void run() {
                // Each run calls loadAd, which posts another run, so loading repeats every 5000 ms
                // on the fragment's handler.
                loadAd();
            }
        }, 5000L);
    }
}
