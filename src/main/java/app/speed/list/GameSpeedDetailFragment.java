/*
 * Drives the acceleration screen for one game. Status callbacks from the presenter update the
 * start and stop buttons, the timer, the circle view and the network readouts, and user taps are
 * routed back to the presenter. speedState holds the last status: the code treats 1 as running and
 * 3 as a stop that finishes the activity. The running layout applies only once the circle view is
 * selectable, so every path that sets it selectable replays onGameSpeedRunning when status 1 has
 * already arrived. Connection failures are retried through the presenter up to three times, and
 * after that a blocking dialog closes the screen.
 */
package app.speed.list;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;

import app.main.listener.game.DialogController;
import app.dialog.BaseDialog;
import app.dialog.FeedbackDialog;
import app.dialog.GameHelperDialog;
import app.dialog.MessageDialog3;
import app.emoji.DialogManager;
import app.core.manager.common.time.DateFormatter;
import app.image.ChannelManager;
import app.message.AdManager;
import app.message.AddictionTimer;
import app.message.ConfigManager;
import app.navigation.IntentNavigator;
import app.navigation.LoginNavigator;
import app.navigation.WebPageNavigator;
import app.pay.huawei.UserManager;
import case_.try_.finally_.throws_.praise.HighPraisePopupHelper;
import app.prefs.CommonPreferences;
import app.span.ColorSizeSpan;
import app.speed.launch.SpeedLauncher;
import app.speed.launch.VpnStarter;
import app.speed.page.GameSpeedActivity;
import app.common.views.widget.GradientSpan;
import app.tracking.events.StatisticsLogger;
import app.ui.page.BaseToolbarFragment;
import app.ui.speed.GameSpeedStatusListener;
import app.util.AppLogger;
import app.util.DisplayHelper;
import app.util.ToastUtils;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.speed.GameHelperTypeItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedTopBean;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.game.speed.GameSpeedDetailCircleView;
import cn.jaldenex.widget.toolbar.TitleBarLayout;

import com.garnorio.ad.AdApplication;
import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.helper.VPNStatusHelper;

import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import org.jetbrains.annotations.NotNull;

/**
 * 加速页面
 */
public class GameSpeedDetailFragment extends BaseToolbarFragment<GameSpeedActivity> implements GameSpeedStatusListener {

    /**
     * Set by the presenter when the speed was toggled from the assist button.
     */
    public static boolean assistClicked;
    /**
     * True while a guide ad request is in flight. showGuideAd sets it and a main-thread task
     * clears it 5000 ms later, so repeated calls in that window are dropped.
     */
    public boolean isGuideShowing = false;

    /**
     * Requests a native ad into the VPN dialog and guide containers and wires its callbacks to the
     * helper entry and the card styling.
     */
    private void showGuideAd() {
        // guard against repeated requests; the flag is reset after 5 seconds
        if (isGuideShowing) return;
        isGuideShowing = true;
        // The reset is a fixed timer and is not tied to the ad's outcome, so a new request can
        // start after five seconds whatever the previous one did.
        BoxApplication.application.postToMainHandler(new Runnable() {
            @Override
            public void run() {
                isGuideShowing = false;
            }
        }, 5000L);
        AdManager.getInstance().showNativeAd(getActivity(), vpnDialogContainer, guideContainer, 2, new DialogController() {
            @Override
            public void show() {
                // showHelperEntry passes its argument to updateLayoutForMode, so true here selects
                // the compact style, with no icons and no card background.
                showHelperEntry(true);
            }

            @Override
            public void dismiss() {
                showHelperEntry(false);
            }

            @Override
            public void onDialogVisibilityChanged(boolean isVisible) {
                // Both containers are emptied before restyling, so the cards switch style with no
                // ad views left behind.
                vpnDialogContainer.removeAllViews();
                guideContainer.removeAllViews();
                updateCardsStyle(isVisible);
            }
        });
    }

    public static final String TAG = GameSpeedDetailFragment.class.getSimpleName();

    @FindView(R.id.Pj)
    public TextView timeText;
    @FindView(R.id.lj)
    public GameSpeedDetailCircleView circleView;
    @FindView(R.id.Lf)
    public TextView topicText;
    @FindView(R.id.ZL)
    public TextView tipsText;
    @FindView(R.id.Fa)
    public FrameLayout helperContainer;
    @FindView(R.id.Ky)
    public ConstraintLayout rootLayout;

    @FindView(R.id.Ea)
    public FrameLayout switchLayout;
    @FindView(R.id.OK)
    public TextView switchText;

    @FindView(R.id.Da)
    public FrameLayout helperEntry;

    @FindView(R.id.LK)
    public TextView helperTitle;
    @FindView(R.id.MK)
    public TextView loginTipsText;

    @FindView(R.id.Ha)
    public View topicView;

    @FindView(R.id.qj)
    public TextView delayText;

    @FindView(R.id.nj)
    public TextView lostPointText;

    @FindView(R.id.tj)
    public TextView speedPointText;

    public boolean showAnimation = true;

    /**
     * Switches the three stat cards between two looks. With skipLayout true the icons are GONE,
     * the backgrounds are removed and the padding comes from I3. Otherwise the icons show, Q7 is
     * the background and the padding comes from H3. When the fragment is not added the method
     * returns early, so late callbacks do nothing.
     */
    private void updateCardsStyle(boolean skipLayout) {
        if (!isAdded()) return;
        Drawable cardBg;
        if (skipLayout) cardBg = null;
        else cardBg = ResourcesCompat.getDrawable(LibApplication.instance.getResources(), R.drawable.Q7, null);
        int pad = (int) LibApplication.instance.getResources().getDimension(R.dimen.H3);
        int iconVisible = View.VISIBLE;
        if (skipLayout) {
            iconVisible = View.GONE;
            pad = (int) LibApplication.instance.getResources().getDimension(R.dimen.I3);
        }

        leftIcon.setVisibility(iconVisible);
        centerIcon.setVisibility(iconVisible);
        rightIcon.setVisibility(iconVisible);
        leftCard.setBackground(cardBg);
        centerCard.setBackground(cardBg);
        rightCard.setBackground(cardBg);

        // The same padding goes on all four sides of every card.
        leftCard.setPadding(pad, pad, pad, pad);
        centerCard.setPadding(pad, pad, pad, pad);
        rightCard.setPadding(pad, pad, pad, pad);
    }

    /**
     * Applies the card style first, then repositions views in one of two ways depending on the
     * remote new-layout flag.
     */
    private void updateLayoutForMode(boolean skipLayout) {
        if (!isAdded()) return;
        updateCardsStyle(skipLayout);
        if (!ConfigManager.getInstance().isNewLayoutOn()) {
            int gameHelperId = helperContainer.getId();

            if (skipLayout) {
                // Cloning the current constraints means applyTo changes only the edges named
                // below.
                ConstraintSet set = new ConstraintSet();
                set.clone(rootLayout);

                // The bottom edges are cleared first, so each view is not constrained from both
                // directions once the top edges are connected.
                set.clear(gameHelperId, ConstraintSet.BOTTOM);
                set.clear(R.id.Ga, ConstraintSet.BOTTOM);

                // Top-down chain: the helper container sits under the time text, and Ga sits under
                // the helper container with margin J3.
                set.connect(gameHelperId, ConstraintSet.TOP, R.id.Pj, ConstraintSet.BOTTOM);
                set.connect(R.id.Ga, ConstraintSet.TOP, R.id.Fa, ConstraintSet.BOTTOM);
                set.setMargin(R.id.Ga, ConstraintSet.TOP, (int) LibApplication.instance.getResources().getDimension(R.dimen.J3));

                set.applyTo(rootLayout);
            } else {
                ConstraintSet set = new ConstraintSet();
                set.clone(rootLayout);

                // Bottom-up chain: the helper container sits above Ga and Ga above mj. The top
                // edges are cleared for the same reason as above.
                set.clear(gameHelperId, ConstraintSet.TOP);
                set.clear(R.id.Ga, ConstraintSet.TOP);

                set.connect(gameHelperId, ConstraintSet.BOTTOM, R.id.Ga, ConstraintSet.TOP);
                set.connect(R.id.Ga, ConstraintSet.BOTTOM, R.id.mj, ConstraintSet.TOP);

                set.setMargin(gameHelperId, ConstraintSet.BOTTOM, (int) LibApplication.instance.getResources().getDimension(R.dimen.J3));
                set.setMargin(R.id.Ga, ConstraintSet.BOTTOM, (int) LibApplication.instance.getResources().getDimension(R.dimen.F3));

                set.applyTo(rootLayout);
            }
        } else {
            // The new layout does not re-chain any views. It only changes the time text's top
            // padding, the ad view's size and the circle view's own layout, using the L3/E3
            // dimensions instead of K3/D3 when skipLayout is true.
            int timePad = (int) LibApplication.instance.getResources().getDimension(R.dimen.K3);
            int bottomMargin = (int) LibApplication.instance.getResources().getDimension(R.dimen.D3);
            if (skipLayout) {
                timePad = (int) LibApplication.instance.getResources().getDimension(R.dimen.L3);
                bottomMargin = (int) LibApplication.instance.getResources().getDimension(R.dimen.E3);
            }

            timeText.setPadding(0, timePad, 0, 0);

            DisplayHelper.getInstance().setViewSize(adView, ViewGroup.LayoutParams.WRAP_CONTENT, bottomMargin);
            circleView.applyLayout(skipLayout);
        }
    }

    @FindView(R.id.Ft)
    public FrameLayout guideContainer;

    /**
     * Both ad callbacks call this, so the helper container becomes visible and animates in either
     * way. Only the argument differs, and it is passed to updateLayoutForMode, where true gives
     * the compact layout and false the full one.
     */
    public void showHelperEntry(boolean showAnimation) {
        helperContainer.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(BoxApplication.application, R.anim.g);
        helperContainer.startAnimation(animation);
        helperContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebPageNavigator.openEmptyWebPage(activity);
            }
        });
        updateLayoutForMode(showAnimation);
    }

    /**
     * Shows the value followed by the unit, where only the unit span is unbolded and sized to 12
     * dp. For example, value 45 with unit ms renders 45 in the view's own style and then ms at 12
     * dp.
     */
    private void setUnitText(TextView delayText, String value, String unit) {
        SpannableStringBuilder builder = new SpannableStringBuilder(value);
        SpannableString unitSpan = new SpannableString(unit);
        unitSpan.setSpan(new ColorSizeSpan().setBold(false).setTextSize(DisplayHelper.getInstance().dpToPx(12.0F)), 0, unitSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(unitSpan);
        delayText.setText(builder);
    }

    @Override
    public void onHelperTypesLoaded(List<GameHelperTypeItemBean> list, String topUrl) {
        // The entry is hidden for assist-plug games or when the channel disallows buying. The
        // click listener below is installed in both cases.
        if (this.presenter.isAssistPlugGame() || !ChannelManager.isShowBuy()) {
            helperEntry.setVisibility(View.GONE);
        } else {
            helperEntry.setVisibility(View.VISIBLE);
        }

        // The listener captures this call's list and URL, so a later load replaces them.
        // Logged-out users are sent to login, and the tap is tracked either way.
        helperEntry.setOnClickListener(view -> {
            // 登录阻断
            if (UserManager.getInstance().isLogin()) {
                showHelperDialog(list, topUrl);
            } else {
                LoginNavigator.openLoginDefault(activity);
            }

            StatisticsLogger.trackGameAssistantEntry(presenter.gameName);
        });
    }

    private void showHelperDialog(List<GameHelperTypeItemBean> list, String topUrl) {
        // The callback given to the dialog does nothing.
        GameHelperDialog helperDialog = new GameHelperDialog(activity, list, topUrl, () -> {
        });
        DialogManager.getInstance().showDialogFor(helperDialog);
    }

    public FeedbackDialog resultDialog;

    /**
     * 显示评价dialog
     */
    private void showResultDialog() {
        // Each early exit closes the screen without a rating. Assist-plug games finish after a
        // delay, a paused addiction timer is first unpaused, and a false result from
        // tryAddDailyGood for this package also finishes.
        if (presenter.isAssistPlugGame()) {
            SpeedLauncher.finishActivityDelayed(activity);
            return;
        }
        if (AddictionTimer.getInstance().isPaused()) {
            AddictionTimer.getInstance().setPaused(false);
            activity.finish();
            return;
        }
        if (!CommonPreferences.getInstance().tryAddDailyGood(presenter.getPackageName())) {
            activity.finish();
            return;
        }
        // A rating dialog that is still showing is dismissed, so at most one exists at a time.
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
            resultDialog = null;
        }
        resultDialog = new FeedbackDialog(activity, new FeedbackDialog.FeedbackListener() {
            @Override
            public void onSubmit(@NotNull BaseDialog dialog, String gameId, int score, @NotNull String content) {
                // With score 0 a toast asks the user to rate and the dialog stays open. Nothing is
                // submitted.
                if (score == 0) {
                    ToastUtils.getInstance().showShortImmediate("请对本次加速效果进行打分~");
                } else {
                    dialog.dismiss();
                    GameSpeedDetailFragment.this.presenter.submitFeedback(gameId, score, content);
                    // Only a score of 5 shows the praise popup, which finishes the activity when
                    // clicked. Any other score finishes right after submitting.
                    if (score == 5) {
                        HighPraisePopupHelper.getInstance().showWithListener(activity, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activity.finish();
                            }
                        });
                    } else {
                        activity.finish();
                    }
                }
            }

            @Override
            public void onCancel(@NotNull BaseDialog dialog) {
                // Cancelling closes both the dialog and the activity.
                dialog.dismiss();
                activity.finish();
            }
        })
                .setGameId(presenter.getMappingKey())
                .setGameIcon(presenter.getLocalIcon())
                .setGameIconUrl(presenter.getIcon())
                .setGameName(presenter.gameName);
        DialogManager.getInstance().showDialogFor(resultDialog);
    }

    /**
     * Kept so onStopNetConnectFail can see whether the failure dialog is already up.
     */
    public MessageDialog3 connectFailDialog;

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        presenter.loadHelperTypes();
        isNetFailHandled = false;
        if (VpnStarter.getInstance().isRunning()) {
            circleView.setSelectable(true);
            if (1 == speedState) {
                onGameSpeedRunning(speedState);
            }
        } else {
            startButton.setEnabled(false);
            waitingText.setVisibility(View.VISIBLE);
            postDelayed(() -> onSpeedStartFailed(), 2000L);
        }
        presenter.loadGameTop();
        // The setting key is saved under the current game's package name.
        presenter.saveSettingKey(presenter.getPackageName());
    }

    /**
     * Last status passed to onGameSpeedRunning. It is 0 until the first callback, and checks
     * compare it with 1 for the running state.
     */
    public int speedState = 0;

    @FindView(R.id.Et)
    public FrameLayout vpnDialogContainer;

    @ViewClick(R.id.VM)
    public void onStopClicked(View v) {
        if (1 == speedState) {
            presenter.startOrOpenGame();
        }
    }

    @ViewClick(R.id.uk)
    public void onStartClicked(View v) {
        // 登录阻断
        if (UserManager.getInstance().isLogin()) {
            presenter.onAssistSpeedClick(v);
        } else {
            LoginNavigator.openLoginDefault(activity);
        }

        StatisticsLogger.trackStopGame(presenter.gameName);
    }

    @ViewClick(R.id.vk)
    public void onStopRunningClicked(View v) {
        if (VpnStarter.getInstance().isRunning()) {
            presenter.startOrOpenGame();
        }
    }

    @FindView(R.id.vk)
    public TextView stopButton;
    @FindView(R.id.UM)
    public View adView;

    @FindView(R.id.uk)
    public AppCompatTextView startButton;
    /**
     * Static, so it is shared by all instances. onViewInitialized clears it. While it is set,
     * onStopNetConnectFail marks the circle failed and then stops without retrying.
     */
    public static boolean isNetFailHandled;

    /**
     * Counts automatic retries in onStopNetConnectFail. No code in this class resets it, so the
     * limit of three holds for the fragment's lifetime.
     */
    public int retryCount;

    /**
     * Asks the presenter to report a disconnect.
     */
    public void reportDisconnect() {
        presenter.reportDisconnect();
    }

    @Override
    public void onSpeedStop() {
        if (BoxApplication.application.isScreenShotRunning()) {
            switchLayout.setBackgroundResource(R.drawable.g8);
            switchText.setText(LibApplication.instance.getString(R.string.vh));
            switchText.setTextColor(LibApplication.instance.getResources().getColor(R.color.s1));
        } else {
            switchLayout.setBackgroundResource(R.drawable.f8);
            switchText.setText(LibApplication.instance.getString(R.string.th));
            switchText.setTextColor(LibApplication.instance.getResources().getColor(R.color.r1));
        }
    }

    @Override
    public void onBackClicked() {
        activity.onBackPressed();
    }

    @Override
    public void onSpeedTopLoaded(GameSpeedTopBean recommendBean) {
        // The topic row is changed only when appTopic exists. Its click opens the article by id,
        // converted to a string, and tracks the title.
        if (recommendBean.appTopic != null) {
            topicView.setVisibility(View.VISIBLE);
            topicText.setText(recommendBean.appTopic.title);
            topicView.setOnClickListener(view -> {
                IntentNavigator.openArticleDetail(getContext(), "" + recommendBean.appTopic.id);
                StatisticsLogger.trackTopArticle(recommendBean.appTopic.title);
            });
        }

        // Login tips are shown only for non-assist games whose tips text is non-empty.
        if (!this.presenter.isAssistPlugGame()) {
            if (!TextUtils.isEmpty(recommendBean.loginHelperTips)) {
                loginTipsText.setText(recommendBean.loginHelperTips);
                loginTipsText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // After the base cleanup, stops the circle animations and destroys the shared ad.
        super.onDestroy();
        circleView.stopAnimations();
        AdApplication.destroyAd();
    }

    @Override
    public void onGameSpeedNetStatus(VPNNetStatusBean netStatusBean) {
        // Readouts are filled only while running. For example, ms 45 and lost point 2 show as 45
        // ms and 2 %. The speed percentage comes from VpnStarter, not from the bean. Any other
        // state clears all three views.
        if (1 == speedState) {
            setUnitText(delayText, String.valueOf(netStatusBean.getMs()), "ms");
            setUnitText(lostPointText, String.valueOf(netStatusBean.getLostPoint()), "%");
            speedPointText.setText(VpnStarter.getInstance().getSpeedPoint() + "%");
        } else {
            delayText.setText("");
            lostPointText.setText("");
            speedPointText.setText("");
        }
    }

    @Override
    public void onGameSpeedRunning(int status) {
        AppLogger.logInfo(TAG, "onGameSpeedRunning", status, circleView.isSelectable());
        speedState = status;

        // Any status other than 5 makes the stop button clickable. Status 3 also clears the
        // readouts by passing an empty bean, which hits the clearing branch because speedState is
        // already 3, then stops the ping server and finishes the activity.
        if (5 != status) {
            if (3 == status) {
                onGameSpeedNetStatus(new VPNNetStatusBean());
                VPNStatusHelper.sendVPNPingServerStop(activity);
                activity.finish();
            }
            stopButton.setClickable(true);
        }
        // The running layout needs both status 1 and a selectable circle. If status 1 arrives
        // first, the else branch runs, which is why the code that sets the circle selectable
        // replays this method.
        if (1 == status && circleView.isSelectable()) {
            presenter.dismissStopDialog();
            stopButton.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.VISIBLE);
            VPNStatusHelper.sendVPNPingServerStart(activity, VpnStarter.getInstance().getVPNDataBean());
            presenter.isRunning();
            if (ChannelManager.isShowBuy()) {
                tipsText.setVisibility(View.VISIBLE);
            } else {
                tipsText.setVisibility(View.INVISIBLE);
            }
            waitingText.setVisibility(View.GONE);
            // Records the running game's package name in the application-wide pendingValue.
            BoxApplication.pendingValue = presenter.getPackageName();
        } else {
            // This runs after the block above, so any status that does not reach the running
            // layout ends with the stop button unclickable.
            stopButton.setClickable(false);
            timeText.setVisibility(View.INVISIBLE);
            stopButton.setVisibility(View.VISIBLE);
            tipsText.setVisibility(View.INVISIBLE);
        }

        // The circle state and the enabled start button are updated for every status.
        circleView.updateState(status, showAnimation);
        startButton.setEnabled(true);
    }

    @FindView(R.id.oL)
    public AppCompatTextView waitingText;

    @FindView(R.id.sj)
    public LinearLayout leftCard;
    @FindView(R.id.rj)
    public ImageView leftIcon;
    @FindView(R.id.vj)
    public LinearLayout centerCard;
    @FindView(R.id.uj)
    public ImageView centerIcon;

    @FindView(R.id.pj)
    public LinearLayout rightCard;
    @FindView(R.id.oj)
    public ImageView rightIcon;

    @Override
    public void onGameSpeedTime(long time) {
        // Formats the elapsed time with DateFormatter and paints the whole string, prefix
        // included, with a two-color gradient span.
        SpannableStringBuilder builder = new SpannableStringBuilder(String.format("已加速 %s", DateFormatter.formatDuration(time, false)));
        builder.setSpan(new GradientSpan(Color.parseColor("#FF2992FF"), Color.parseColor("#FF00F2C2"), 0), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        timeText.setText(builder);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled, but only Lw opens the game detail.
        if (item.getItemId() == R.id.Lw) {
            presenter.openGameDetail();
        }
        return true;
    }

    @Override
    public int getMenuRes() {
        return R.menu.throws__2;
    }

    @Override
    public String getPageName() {
        return "GameSpeedDetailFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.c5;
    }

    /**
     * Builds an intent with a custom action, this app's package name as an extra, and an explicit
     * receiver component.
     */
    private void openGameDetailIntent() {
        Intent intent = new Intent();
        intent.setAction("cn.speed.action.browser");
        intent.putExtra("EXTRA_PACKAGE_NAME", activity.getPackageName());
        ComponentName componentName = new ComponentName("cn.jaldenex.browser", "cn.jaldenex.browser.MyReceiver");
        intent.setComponent(componentName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A guide ad is requested on every resume, and isGuideShowing drops repeats within five
        // seconds.
        showGuideAd();
    }

    @Override
    public void onStartSuccess() {
        // Same replay as the circle listener: mark the circle selectable, and rerun the running
        // layout if status 1 has already arrived.
        circleView.setSelectable(true);
        if (1 == speedState) {
            onGameSpeedRunning(speedState);
        }
    }

    @Override
    public void onStopNetConnectFail() {
        // Returns while the failure dialog is visible, so repeated failures neither retry nor
        // stack dialogs.
        if (connectFailDialog != null && connectFailDialog.isShowing())
            return;
        // The circle is set to status 3 before the handled check, so failures that are already
        // handled still update it.
        circleView.setStatus(3);
        if (isNetFailHandled) {
            return;
        }
        // retry a few times before giving up with a dialog
        if (retryCount < 3) {
            // The first three failures move retryCount to 1, 2 and 3, each time asking the
            // presenter to click again with true. The fourth failure builds the dialog instead.
            retryCount++;
            presenter.onSpeedClick(stopButton, true);
        } else {
            // The single button stops the screenshot service, reports the VPN as stopped and
            // finishes the activity. The dialog cannot be cancelled, so the user has to press it.
            connectFailDialog = new MessageDialog3(activity).setTitleRes(R.string.X3).setContent(LibApplication.instance.getString(R.string.w2)).setRightText(LibApplication.instance.getString(R.string.V2)).setRightListener((v1, dialog) -> {
                BoxApplication.application.stopScreenShotService();
                VPNStatusHelper.sendVPNHasStopNow(activity);
                activity.finish();
            }).setSingleButton(true);
            connectFailDialog.setCancelable(false);
            DialogManager.getInstance().showDialogFor(connectFailDialog);
        }
    }

    @Override
    public void onSpeedStartFailed() {
        // Retries through the presenter with false, unlike the true used for connection-failure
        // retries.
        presenter.onSpeedClick(stopButton, false);
    }

    @Override
    public void onContentViewCreated(View rootView) {
        super.onContentViewCreated(rootView);
        // Resets the toolbar. When it is a TitleBarLayout it also caps the right side's length,
        // pads the right side by 80 dp and sets the game name as the title.
        toolbar.reset();
        if (toolbar instanceof TitleBarLayout) {
            TitleBarLayout layout = ((TitleBarLayout) toolbar);
            layout.setRightMaxLength(200);
            layout.setRightPadding(DisplayHelper.getInstance().dpToPx(80.0F));
            layout.setTitle(presenter.gameName);
        }
        // LOLLIPOP_MR1 is API 22, so devices on Android 5.1 or older get a long toast warning that
        // speeding may fail.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ToastUtils.getInstance().showLongImmediate("您的手机版本过低可能导致游戏加速失败");
        }
        circleView.loadIcon(presenter.getIcon(), presenter.getLocalIcon());
        // The circle listener marks the circle selectable and replays the running state if it is
        // already known.
        circleView.setListener(() -> {
            circleView.setSelectable(true);
            if (1 == speedState) {
                onGameSpeedRunning(speedState);
            }
        });

        // The localization switch appears only when supported. Tapping it stops the speed if the
        // screenshot service is running, and otherwise calls checkFloatingWindow.
        if (presenter.isSupportLocalization()) {
            switchLayout.setVisibility(View.VISIBLE);
            onSpeedStop();
            switchLayout.setOnClickListener(new View.OnClickListener() {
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
        // Assist-plug games relabel the tips, the helper title and both buttons as tool actions.
        if (presenter.isAssistPlugGame()) {
            tipsText.setText("点击可打开工具~");
            helperTitle.setText("工具助手");
            stopButton.setText("关闭工具");
            startButton.setText("打开工具");
        }
        if (presenter.isSwitchGame()) {
            startButton.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean handleBackPressed() {
        // Back is consumed only for a running assist-plug game, where it shows the stop dialog. In
        // all other cases the method returns false.
        if (1 == speedState && presenter.isAssistPlugGame()) {
            presenter.showStopSpeedDialog();
            return true;
        }
        return false;
    }
}
