/*
 * Drives the standard speed-up detail screen: initView binds a GameSpeedDetailViewHolder, and
 * GameSpeedPresenter callbacks update its views. onGameSpeedRunning stores each status in
 * speedStatus, and net readouts, cancel, back handling and onStartSuccess branch on it.
 * loadPresenterData initialises the presenter and, when VpnManager reports no running VPN,
 * triggers onStartAction after 2 seconds. Each onResume tries to show a banner panel, limited to
 * once per 5 seconds. A failure to stop the connection is retried by resetting the start button up
 * to three times, after which a blocking dialog offers to clear the VPN state and leave.
 */
package cn.jaldenex.fragment.game.speed;

import android.graphics.Color;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import common.ui.util.DisplayUtil;
import common.ui.util.ToastHelper;
import common.ui.text.span.GradientSpan;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.speed.GameHelperTypeItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedTopBean;
import cn.jaldenex.dlg.DlgGameHelper;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.toolbar.TitleBarLayout;

import com.garnorio.ad.AdApplication;
import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.helper.VPNStatusHelper;

import java.util.List;

import app.core.dialog.ActionSheet;
import app.core.helper.ImageLoader;
import app.core.helper.ad.AdBannerHelper;
import app.core.helper.stat.EventTracker;
import app.core.helper.account.AccountManager;
import app.core.helper.navigation.LoginNavigator;
import app.core.helper.navigation.WebPageLauncher;
import app.core.helper.manager.DialogManager;
import app.core.helper.manager.time.DateFormatter;
import app.core.helper.manager.vpn.VpnManager;
import app.core.listener.ad.AdStateListener;
import app.core.mvp.holder.GameSpeedDetailViewHolder;
import app.core.view.game.speed.GameSpeedCallback;
import app.core.presenter.game.speed.GameSpeedPresenter;
import app.core.widget.progress.ProgressListener;

public class GameSpeedDetailNormalFragment extends TitleFragment<GameSpeedPresenter> implements GameSpeedCallback {

    public static final String TAG = GameSpeedDetailNormalFragment.class.getSimpleName();

    /**
     * Created with the fragment, but its view fields are filled by bindViews in initView, so
     * handlers that touch them depend on initView having run.
     */
    public GameSpeedDetailViewHolder viewHolder;

    public int speedStatus;

    /**
     * Set by showVpnPrepareDialog and cleared 5 seconds later; resumes inside that window skip the
     * banner request.
     */
    public boolean isVpnStarting;

    public GameSpeedDetailNormalFragment() {
        this.speedStatus = 0;
        this.isVpnStarting = false;
        this.viewHolder = new GameSpeedDetailViewHolder();
    }

    /**
     * Both branches play the same animation and reinstall the click listener that opens a web
     * page.
     */
    private void setPanelVisible(boolean visible) {
        if (visible) {
            viewHolder.panel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.panel.setVisibility(View.GONE);
        }
        Animation animation = AnimationUtils.loadAnimation(BoxApplication.instance, R.anim.g);
        viewHolder.panel.startAnimation(animation);
        viewHolder.panel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WebPageLauncher.openWebPage(activity);
            }
        });
    }

    private void showVpnPrepareDialog() {
        if (this.isVpnStarting) {
            return;
        }
        this.isVpnStarting = true;
        BoxApplication.instance.postDelayed(new Runnable() {

            @Override
            public void run() {
                isVpnStarting = false;
            }
        }, 5000L);
        // Loads banners into the top and bottom containers, passing 2 unchanged. The listener maps
        // show and dismiss to panel visibility and empties both containers on onAdClear.
        AdBannerHelper.getInstance().show(getActivity(), viewHolder.topAdContainer, viewHolder.bottomAdContainer, 2, new AdStateListener() {

            @Override
            public void dismiss() {
                setPanelVisible(false);
            }

            @Override
            public void onAdClear(boolean needRefresh) {
                viewHolder.topAdContainer.removeAllViews();
                viewHolder.bottomAdContainer.removeAllViews();
            }

            @Override
            public void show() {
                setPanelVisible(true);
            }
        });
    }

    @Override
    public String getFragmentName() {
        // Same name as GameSpeedDetailNewFragment returns.
        return "GameSpeedDetailFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.m4;
    }

    @Override
    public int getMenuResId() {
        return R.menu.throws__2;
    }

    @Override
    public boolean isToolbarFirst() {
        return true;
    }

    private void showHelperDialog(List<GameHelperTypeItemBean> typeList, String versionCode) {
        // The dialog gets a callback that does nothing.
        DlgGameHelper helper = new DlgGameHelper(activity, typeList, versionCode, () -> {});
        DialogManager.getInstance().show(helper);
    }

    @Override
    public void onHelperTypeList(List<GameHelperTypeItemBean> typeList, String versionCode) {
        // The listener captures this list and version, so a later call replaces it with fresh
        // data. Each click is tracked with the presenter title whether or not the user is logged
        // in.
        this.viewHolder.helperButton.setOnClickListener(v -> {
            if (AccountManager.getInstance().isLogin()) {
                showHelperDialog(typeList, versionCode);
            } else {
                LoginNavigator.toLogin(activity);
            }
            EventTracker.onHelperClick(presenter.title);
        });
    }

    @Override
    public void refreshStatusButton() {
        // VIP and non-VIP differ only in the drawable, text and colour resources. initView calls
        // this once, and the callback interface can call it again to refresh.
        if (BoxApplication.instance.isVip()) {
            this.viewHolder.statusButton.setBackgroundResource(R.drawable.W7);
            this.viewHolder.statusButton.setText(LibApplication.context.getString(R.string.ed));
            this.viewHolder.statusButton.setTextColor(LibApplication.context.getResources().getColor(R.color.b1));
        } else {
            this.viewHolder.statusButton.setBackgroundResource(R.drawable.V7);
            this.viewHolder.statusButton.setText(LibApplication.context.getString(R.string.cd));
            this.viewHolder.statusButton.setTextColor(LibApplication.context.getResources().getColor(R.color.a1));
        }
    }

    @Override
    public void onNavigationClick() {
        this.activity.onBackPressed();
    }

    @Override
    public void onTopBeanLoaded(GameSpeedTopBean topBean) {
        GameSpeedTopBean.AppTopic appTopic = topBean.appTopic;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewHolder.runningView.release();
        // Releases the running view and the shared ad resources together.
        AdApplication.release();
    }

    @Override
    public void onGameSpeedNetStatus(VPNNetStatusBean vpnNetStatusBean) {
        // Readouts change only at status 1. Example: ping 45, loss 2 and speed point 80 show
        // "45ms", "2%" and "80%".
        if (1 == this.speedStatus) {
            this.viewHolder.pingText.setText(vpnNetStatusBean.getMs() + "ms");
            this.viewHolder.speedPointText.setText(VpnManager.getStatus().getSpeedPoint() + "%");
            this.viewHolder.lostPointText.setText(vpnNetStatusBean.getLostPoint() + "%");
        }
    }

    @Override
    public void onGameSpeedRunning(int status) {
        // Example: status 5 shows the connected state and start layout and hides loading, then
        // takes the non-1 branch, so start becomes unclickable, the time is hidden and start stays
        // visible. Status 1 swaps the running view and start layout for the loading layout, resets
        // the presenter status, starts the ping and records the game package name. Every status
        // ends with stopButton enabled.
        speedStatus = status;
        if (status == 5) {
            this.viewHolder.runningView.showConnectedState();
            this.viewHolder.startLayout.setVisibility(View.VISIBLE);
            this.viewHolder.loadingLayout.setVisibility(View.GONE);
            this.viewHolder.statusText.setVisibility(View.VISIBLE);
        } else {
            if (3 == status) {
                this.onGameSpeedNetStatus(new VPNNetStatusBean());
                VPNStatusHelper.sendVPNPingServerStop(this.activity);
                this.activity.finish();
            }
            this.viewHolder.startButton.setClickable(true);
        }
        if (status == 1) {
            this.viewHolder.runningView.setVisibility(View.GONE);
            this.viewHolder.startLayout.setVisibility(View.GONE);
            this.viewHolder.loadingLayout.setVisibility(View.VISIBLE);
            this.viewHolder.statusText.setText(R.string.gg);
            this.viewHolder.statusText.setVisibility(View.VISIBLE);
            this.viewHolder.startButton.setClickable(true);
            this.viewHolder.stopButton.setClickable(true);
            this.presenter.resetStatus();
            this.viewHolder.timeText.setVisibility(View.VISIBLE);
            VPNStatusHelper.sendVPNPingServerStart(this.activity, VpnManager.getStatus().getVPNDataBean());
            this.presenter.isVpnPrepared();
            BoxApplication.gamePackageName = this.presenter.getPackageName();
        } else {
            this.viewHolder.startButton.setClickable(false);
            this.viewHolder.timeText.setVisibility(View.INVISIBLE);
            this.viewHolder.startButton.setVisibility(View.VISIBLE);
        }
        this.viewHolder.stopButton.setEnabled(true);
    }

    @Override
    public void onGameSpeedTime(long time) {
        // The fixed label plus the duration from formatDuration(time, false) is coloured along its
        // full length with a gradient between the two colours.
        SpannableStringBuilder spannable = new SpannableStringBuilder(String.format("已加速 %s", DateFormatter.formatDuration(time, false)));
        GradientSpan gradientSpan = new GradientSpan(Color.parseColor("#FF2992FF"), Color.parseColor("#FF00F2C2"), 0);
        spannable.setSpan(gradientSpan, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.viewHolder.timeText.setText(spannable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only this item reaches the presenter, yet returning true marks every item as handled.
        if (item.getItemId() == R.id.tH) {
            this.presenter.onMenuClick();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume tries the banner; the isVpnStarting guard limits how often this happens.
        showVpnPrepareDialog();
    }

    @Override
    public void onStartSuccess() {
        if (1 == this.speedStatus) {
            onGameSpeedRunning(this.speedStatus);
        }
    }

    /**
     * Kept so that further failure callbacks are ignored while this dialog is showing.
     */
    public ActionSheet failDialog;

    /**
     * Silent retries already made; compared against 3.
     */
    public int retryCount;

    /**
     * Static, so it is shared by all instances; while true, failure callbacks are ignored, and
     * loadPresenterData resets it to false.
     */
    public static boolean sBlocked;

    @Override
    public void onStopNetConnectFail() {
        if (this.failDialog != null && this.failDialog.isShowing()) {
            return;
        }
        if (sBlocked) {
            return;
        }
        // Example: at counts 0, 1 and 2, the start button is reset via setButtonState(..., true)
        // and the count rises. The fourth failure, at count 3, builds the dialog.
        if (retryCount < 3) {
            ++retryCount;
            presenter.setButtonState(this.viewHolder.startButton, true);
        } else {
            failDialog = new ActionSheet(activity).setTitle(R.string.k2).setPositiveText(LibApplication.context.getString(R.string.J0)).setNegativeText(LibApplication.context.getString(R.string.i1));
            // Confirming clears the VPN state, sends the stop notice and finishes. The sheet must
            // be confirmed and can't be cancelled.
            failDialog.setPositiveListener((view, confirmDialog) -> {
                BoxApplication.instance.clearVpnState();
                VPNStatusHelper.sendVPNHasStopNow(activity);
                activity.finish();
            }).setMustConfirm(true);
            failDialog.setCancelable(false);
            DialogManager.getInstance().show(failDialog);
        }
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        // initData runs before the VPN status is read, so replaying status 1 sees initialised
        // presenter data.
        this.presenter.initData();
        sBlocked = false;
        if (VpnManager.getStatus().isRunning()) {
            if (1 == this.speedStatus) {
                onGameSpeedRunning(this.speedStatus);
            }
        } else {
            // With no VPN running, stop is disabled and onStartAction is posted after 2000 ms.
            this.viewHolder.stopButton.setEnabled(false);
            this.postRunnableDelayed(() -> onStartAction(), 2000L);
        }
        this.presenter.setPackageName(this.presenter.getPackageName());
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        this.toolbar.fitStatusBar();
        // Only a TitleBarLayout gets the 200 scroll range, an 80 dp title height and the presenter
        // title.
        if (this.toolbar instanceof TitleBarLayout) {
            TitleBarLayout titleBarLayout = (TitleBarLayout) this.toolbar;
            titleBarLayout.setScrollRange(200);
            titleBarLayout.setTitleHeight(DisplayUtil.getInstance().dp2px(80.0F));
            titleBarLayout.setTitle(this.presenter.title);
        }
        // On API 22 or lower, a toast warns that the old system version may make speeding up fail.
        if (Build.VERSION.SDK_INT <= 22) {
            ToastHelper.getInstance().showToast("您的手机版本过低可能导致游戏加速失败");
        }
        // Must run before the listeners below, because they are attached to views that bindViews
        // fills.
        this.viewHolder.bindViews(rootView);
        this.viewHolder.startButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onStartClick(v);
            }
        });
        this.viewHolder.stopButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onStopClick(v);
            }
        });
        this.viewHolder.cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onCancelClick(v);
            }
        });
        // Loads an image into cancelButton, sized by the presenter's maximum width and height.
        ImageLoader.getInstance().load(this.viewHolder.cancelButton, this.presenter.getMaxWidth(), this.presenter.getMaxHeight());
        if (this.presenter.isShowStatusButton()) {
            refreshStatusButton();
            this.viewHolder.statusButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // VIP users go to the VIP page; others get the VIP dialog.
                    if (BoxApplication.instance.isVip()) {
                        presenter.openVipPage();
                    } else {
                        presenter.showVipDialog();
                    }
                }
            });
        }
        // Compact mode swaps the texts of the helper, start and stop buttons.
        if (this.presenter.isCompactMode()) {
            this.viewHolder.helperButton.setText(R.string.Xi);
            this.viewHolder.startButton.setText(R.string.va);
            this.viewHolder.stopButton.setText(R.string.ig);
        }
        if (this.presenter.isStopHidden()) {
            this.viewHolder.stopButton.setVisibility(View.GONE);
        }
        this.viewHolder.runningView.setProgressListener(new ProgressListener() {

            @Override
            public void onProgress(int progress, int max) {
                // Multiplying first keeps the integer percent exact, e.g. 37 of 120 gives 3700 /
                // 120 = 30, shown as "30%"; a max of 0 would throw ArithmeticException.
                viewHolder.statusText.setText(progress * 100 / max + "%");
            }
        });
        // The readouts show zero until a status-1 net update arrives.
        this.viewHolder.pingText.setText("0ms");
        this.viewHolder.speedPointText.setText("0%");
        this.viewHolder.lostPointText.setText("0%");
    }

    public void onCancelClick(View v) {
        // Cancel acts only at status 1.
        if (1 == speedStatus) {
            this.presenter.cancelSpeed();
        }
    }

    public void onStartClick(View v) {
        if (AccountManager.getInstance().isLogin()) {
            // Logged-in users start through startSpeedFromView; the click is tracked even when the
            // user is sent to log in.
            this.presenter.startSpeedFromView(v);
        } else {
            LoginNavigator.toLogin(this.activity);
        }
        EventTracker.onStartSpeedClick(this.presenter.title);
    }

    public void onStopClick(View v) {
        // Stop checks whether VpnManager reports the VPN running, not speedStatus.
        if (VpnManager.getStatus().isRunning()) {
            presenter.cancelSpeed();
        }
    }

    @Override
    public void onStartAction() {
        // Passes false, whereas the retry path in onStopNetConnectFail passes true.
        presenter.setButtonState(this.viewHolder.startButton, false);
    }

    @Override
    public boolean handleBackPressed() {
        // Back is consumed, with the exit dialog shown, only at status 1 in compact mode;
        // otherwise the host handles it.
        if (1 == speedStatus) {
            if (this.presenter.isCompactMode()) {
                this.presenter.showExitDialog();
                return true;
            }
        }
        return false;
    }

}
