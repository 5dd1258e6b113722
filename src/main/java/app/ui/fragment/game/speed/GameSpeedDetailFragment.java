/*
 * Shows one game's speed-up session: it binds the layout, wires taps on the bound views to
 * presenter calls, and redraws the screen when the presenter reports status through the
 * GameSpeedStatusListener callbacks. onGameSpeedRunning stores the state that later callbacks and
 * clicks check. Once the fragment is initialized, the VPN is checked: if it is not running, the
 * fragment requests a start again after two seconds. Network failures are retried silently three
 * times before a blocking dialog ends the activity. onContentViewCreated must bind viewHolder
 * before any other method touches its views.
 */
package app.ui.fragment.game.speed;

import android.graphics.Color;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.ui.dialog.callback.ProgressListener;
import app.dialog.ActivityDialog;
import app.dialog.GameHelperDialog;
import app.ui.page.BaseToolbarFragment;
import app.ui.speed.GameSpeedStatusListener;
import case_.try_.public_.binding.GameSpeedDetailBinding;
import app.speed.page.GameSpeedActivity;
import app.image.ImageLoader;
import app.emoji.DialogManager;
import app.core.manager.common.time.DateFormatter;
import app.speed.launch.VpnStarter;
import app.navigation.LoginNavigator;
import app.navigation.WebPageNavigator;
import app.tracking.events.StatisticsLogger;
import app.pay.huawei.UserManager;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.speed.GameHelperTypeItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedTopBean;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.toolbar.TitleBarLayout;

import com.garnorio.ad.AdApplication;
import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.helper.VPNStatusHelper;

import app.common.views.widget.GradientSpan;
import app.util.DisplayHelper;
import app.util.ToastUtils;

import java.util.List;

/**
 * The generic argument is the type of the inherited presenter field, so every presenter call below
 * goes to a GameSpeedActivity.
 */
public class GameSpeedDetailFragment extends BaseToolbarFragment<GameSpeedActivity>
        implements GameSpeedStatusListener {
    public final static String TAG = GameSpeedDetailFragment.class.getSimpleName();

    /**
     * The views used throughout come from this binding, which is filled by bind(contentView) in
     * onContentViewCreated.
     */
    public GameSpeedDetailBinding viewHolder = new GameSpeedDetailBinding();

    /**
     * Last state passed to onGameSpeedRunning. A value of 1 gates the speed button, the net status
     * readout, onStartSuccess and handleBackPressed.
     */
    public int speedState = 0;
    /**
     * Static, so its value is shared by every instance of this fragment. onViewInitialized resets
     * it to false, and while it is true onStopNetConnectFail returns without retrying or showing a
     * dialog.
     */
    public static boolean dialogShowing = false;
    public boolean loaded = false;



    @Override
    public String getPageName() {
        return "GameSpeedDetailFragment";
    }


    @Override
    public int getLayoutId() {
        return R.layout.e5;
    }


    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        // The toolbar is reset before it is customized, so nothing set earlier carries over to
        // this page.
        toolbar.reset();
        // Only a TitleBarLayout gets the wider right area and the game name as title; any other
        // toolbar is left as reset.
        if (toolbar instanceof TitleBarLayout) {
            TitleBarLayout titleBarLayout = (TitleBarLayout) toolbar;
            titleBarLayout.setRightMaxLength(200);
            titleBarLayout.setRightPadding(DisplayHelper.getInstance().dpToPx(80));
            titleBarLayout.setTitle(presenter.gameName);
        }
        // On API 22 (Lollipop MR1) or lower, a long toast warns that the phone's system version is
        // too low and the game speed-up may fail.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ToastUtils.getInstance().showLongImmediate("您的手机版本过低可能导致游戏加速失败");
        }
        // Must run before the listener calls below, since they dereference the bound views.
        viewHolder.bind(contentView);
        viewHolder.tagView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStartClick(v);
            }
        });
        viewHolder.footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStopClick(v);
            }
        });
        viewHolder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSpeedButtonClick(v);
            }
        });
        ImageLoader.getInstance().loadOrSetBitmap(viewHolder.iconView, presenter.getIcon(), presenter.getLocalIcon());
        // For localization-capable games, onSpeedStop first draws timeView for the current
        // screenshot-service state. A tap then stops the speed-up if that service is running, or
        // otherwise asks the presenter to check the floating window.
        if (presenter.isSupportLocalization()) {
            onSpeedStop();
            viewHolder.timeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BoxApplication.application.isScreenShotRunning()) {
                        presenter.stopSpeedNow();
                    } else {
                        presenter.checkFloatingWindow();
                    }
                }
            });
        }
        // Assist-plug games replace the default labels on these three views with their own
        // strings.
        if (presenter.isAssistPlugGame()) {
            viewHolder.sizeView.setText(R.string.ln);
            viewHolder.tagView.setText(R.string.Me);
            viewHolder.footerView.setText(R.string.sk);
        }
        if (presenter.isSwitchGame()) {
            viewHolder.footerView.setVisibility(View.GONE);
        }
        viewHolder.progressView.setListener(new ProgressListener() {
            @Override
            public void onProgress(int index, int total) {
                // Multiplying before dividing keeps integer precision. For example, index 3 of
                // total 8 gives 300 / 8 = 37, shown as "37%". total must be above zero, because
                // integer division by zero throws.
                viewHolder.nameView.setText(index * 100 / total + "%");
            }
        });

        // Placeholder readouts; onGameSpeedNetStatus replaces them only while speedState is 1.
        viewHolder.speedIcon.setText("0ms");
        viewHolder.titleView.setText("0%");
        viewHolder.subtitleView.setText("0%");

        viewHolder.ratioIcon.setOnClickListener((View view)->{
            presenter.initPlugin();
        });
    }


    private void showConfirmDialog(List<GameHelperTypeItemBean> list, String url) {
        // The dialog gets an empty callback, so closing it triggers nothing here. DialogManager is
        // responsible for showing it.
        GameHelperDialog gameHelperDialog = new GameHelperDialog(activity, list, url, () -> {});
        DialogManager.getInstance().showDialogFor(gameHelperDialog);
    }

    private void showFloatingButton(boolean exist) {
        // The animation and click handler are applied in both branches, even when the view has
        // just been hidden.
        if (exist) {
            viewHolder.statusView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.statusView.setVisibility(View.GONE);
        }
        Animation animation = AnimationUtils.loadAnimation(BoxApplication.application, R.anim.g);
        viewHolder.statusView.startAnimation(animation);
        viewHolder.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebPageNavigator.openEmptyWebPage(activity);
            }
        });
    }


    public void onSpeedButtonClick(android.view.View view) {
        // Taps are ignored until the session has reported the running state 1.
        if (1 == speedState) {
            presenter.startOrOpenGame();
        }
    }

    public void onStartClick(android.view.View view) {
        // A logged-out user is sent to login instead of starting. The statistics event is recorded
        // on both paths.
        if (UserManager.getInstance().isLogin()) {
            presenter.onAssistSpeedClick(view);
        } else {
            LoginNavigator.openLoginDefault(activity);
        }
        StatisticsLogger.trackStopGame(presenter.gameName);
    }

    public void onStopClick(android.view.View view) {
        // Acts only while VpnStarter reports the VPN as running; otherwise the tap does nothing.
        if (VpnStarter.getInstance().isRunning()) {
            presenter.startOrOpenGame();
        }
    }

    @Override
    public void onSpeedStartFailed() {
        // Repeats the start request through the presenter with false. onStopNetConnectFail makes
        // the same call with true.
        presenter.onSpeedClick(viewHolder.tagView, false);
    }

    @Override
    public void onGameSpeedRunning(int state) {
        // state 5 starts the progress, 3 stops the ping and closes the page, 1 is running
        speedState = state;
        if (5 == state) {
            viewHolder.progressView.startAnimating();
            viewHolder.priceView.setVisibility(View.VISIBLE);
            viewHolder.actionsLayout.setVisibility(View.GONE);
            viewHolder.nameView.setVisibility(View.VISIBLE);
        } else {
            // The two if blocks are independent. For state 3, tagView is made clickable here but
            // then made unclickable again by the else branch below, so only state 1 leaves it
            // clickable.
            if (3 == state) {
                this.onGameSpeedNetStatus(new VPNNetStatusBean());
                VPNStatusHelper.sendVPNPingServerStop(activity);
                activity.finish();
            }
            viewHolder.tagView.setClickable(true);
        }
        // Entering state 1 shows the action area and elapsed-time view, closes the presenter's
        // stop dialog, and starts the ping with the VPN's current data. It also records this
        // game's package name in BoxApplication.pendingValue.
        if (1 == state) {
            viewHolder.progressView.setVisibility(View.GONE);
            viewHolder.priceView.setVisibility(View.GONE);
            viewHolder.actionsLayout.setVisibility(View.VISIBLE);
            viewHolder.nameView.setText(R.string.qk);
            viewHolder.nameView.setVisibility(View.VISIBLE);
            viewHolder.tagView.setClickable(true);
            viewHolder.footerView.setClickable(true);
            presenter.dismissStopDialog();
            viewHolder.speedView.setVisibility(View.VISIBLE);
            VPNStatusHelper.sendVPNPingServerStart(activity, VpnStarter.getInstance().getVPNDataBean());
            presenter.isRunning();
            BoxApplication.pendingValue = presenter.getPackageName();
        } else {
            viewHolder.tagView.setClickable(false);
            viewHolder.speedView.setVisibility(View.INVISIBLE);
            viewHolder.tagView.setVisibility(View.VISIBLE);
        }
        // Every state re-enables the footer, undoing the disable applied in onViewInitialized when
        // the VPN was not running.
        viewHolder.footerView.setEnabled(true);
    }

    /**
     * Counts silent retries in onStopNetConnectFail. It starts at 0 for each fragment instance and
     * is only ever increased here.
     */
    public int retryCount;

    /**
     * 显示网络状态不好的弹窗
     */
    public ActivityDialog dialog;

    @Override
    public void onStopNetConnectFail() {
        // Both guards stop a second dialog or retry from stacking on one that is already open.
        if (null != dialog && dialog.isShowing()) {
            return;
        }
        if (dialogShowing) {
            return;
        }
        // Calls made with counts 0, 1 and 2 retry silently and raise the count. From the fourth
        // call onward the count is 3 and the dialog is built instead.
        if (retryCount < 3) {
            retryCount++;
            presenter.onSpeedClick(viewHolder.tagView, true);
        } else {
            // The single button stops the screenshot service, tells the VPN helper the speed-up
            // has stopped, and finishes the activity. Because the dialog cannot be cancelled, that
            // button is the only way out.
            dialog = (ActivityDialog) new ActivityDialog(activity)
                    .setTitleRes(R.string.X3)
                    .setContent(LibApplication.instance.getString(R.string.w2))
                    .setRightText(LibApplication.instance.getString(R.string.V2))
                    .setRightListener((view, alertDialog) -> {
                        BoxApplication.application.stopScreenShotService();
                        VPNStatusHelper.sendVPNHasStopNow(activity);
                        activity.finish();
                    })
                    .setSingleButton(true);
            dialog.setCancelable(false);
            DialogManager.getInstance().showDialogFor(dialog);
        }
    }

    @Override
    public void onStartSuccess() {
        // Re-applies the running layout only if state 1 was already reached, for example after the
        // VPN start completes late.
        if (1 == speedState) {
            onGameSpeedRunning(speedState);
        }
    }


    @Override
    public void onGameSpeedNetStatus(VPNNetStatusBean statusBean) {
        // Readouts change only in state 1. The ping and loss come from the bean, but the speed-up
        // percentage is read from VpnStarter.
        if (1 == speedState) {
            viewHolder.speedIcon.setText(statusBean.getMs() + "ms");
            viewHolder.titleView.setText(VpnStarter.getInstance().getSpeedPoint()+ "%");
            viewHolder.subtitleView.setText(statusBean.getLostPoint() + "%");
        }
    }

    @Override
    public void onGameSpeedTime(long time) {
        // The elapsed time is shown as "已加速" ("sped up") followed by the formatted duration. A
        // gradient between the two given colors covers the whole text, from index 0 to its full
        // length.
        SpannableStringBuilder builder = new SpannableStringBuilder(String.format(
                "已加速 %s"
                , DateFormatter.formatDuration(time, false)));
        GradientSpan gradientSpan = new GradientSpan(Color.parseColor("#FF2992FF")
                , Color.parseColor("#FF00F2C2")
                , 0);
        builder.setSpan(gradientSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.speedView.setText(builder);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the progress animation started for state 5 and releases ads once the fragment is
        // destroyed.
        viewHolder.progressView.stopAnimating();
        AdApplication.destroyAd();
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // The helper list arrives later through onHelperTypesLoaded, which is where sizeView gets
        // its click action.
        presenter.loadHelperTypes();
        dialogShowing = false;
        // If the VPN is already running, a known state 1 redraws the running screen. Otherwise the
        // footer stays disabled and onSpeedStartFailed requests a new start after 2000 ms.
        if (VpnStarter.getInstance().isRunning()) {
            if (1 == speedState) {
                onGameSpeedRunning(speedState);
            }
        } else {
            viewHolder.footerView.setEnabled(false);
            postDelayed(() -> onSpeedStartFailed(), 2000);
        }
        presenter.saveSettingKey(presenter.getPackageName());
    }

    @Override
    public void onBackClicked() {
        activity.onBackPressed();
    }

    private void refresh() {
    }


    @Override
    public void onHelperTypesLoaded(List<GameHelperTypeItemBean> helperList, String url) {
        // This listener can be installed only after the helper types have loaded, since it
        // captures the loaded list and URL. Each later load replaces the previous listener.
        viewHolder.sizeView.setOnClickListener((View view)->{
            if (UserManager.getInstance().isLogin()) {
                showConfirmDialog(helperList, url);
            }else{
                LoginNavigator.openLoginDefault(activity);
            }
            StatisticsLogger.trackGameAssistantEntry(presenter.gameName);
        });
    }

    @Override
    public void onSpeedStop() {
        // timeView gets one background, label and text color while the screenshot service runs and
        // a different set otherwise, matching the stop/check action chosen by its click handler.
        if (BoxApplication.application.isScreenShotRunning()) {
            viewHolder.timeView.setBackgroundResource(R.drawable.g8);
            viewHolder.timeView.setText(LibApplication.instance.getString(R.string.vh));
            viewHolder.timeView.setTextColor(LibApplication.instance.getResources().getColor(R.color.s1));
        } else {
            viewHolder.timeView.setBackgroundResource(R.drawable.f8);
            viewHolder.timeView.setText(LibApplication.instance.getString(R.string.th));
            viewHolder.timeView.setTextColor(LibApplication.instance.getResources().getColor(R.color.r1));
        }
    }

    @Override
    public int getMenuRes() {
        return R.menu.throws__2;
    }

    @Override
    public boolean isToolbarOverlay() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Lw item opens the game detail, yet returning true marks every item as handled.
        if (item.getItemId() == R.id.Lw) {
            presenter.openGameDetail();
        }
        return true;
    }

    @Override
    public boolean handleBackPressed() {
        // Back is intercepted only for an assist-plug game in state 1, where a stop confirmation
        // is shown instead. Returning false lets the default back handling proceed.
        if (1 == speedState && presenter.isAssistPlugGame()) {
            presenter.showStopSpeedDialog();
            return true;
        }
        return false;
    }

    @Override
    public void onSpeedTopLoaded(GameSpeedTopBean topBean) {
        GameSpeedTopBean.AppTopic appTopic = topBean.appTopic;
    }

}
