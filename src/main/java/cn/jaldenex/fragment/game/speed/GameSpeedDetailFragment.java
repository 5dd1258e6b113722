/*
 * Drives the game speed-up detail screen: user taps (start, pause, stop, toggle, helper, menu,
 * back) go to GameSpeedPresenter, and the presenter's GameSpeedListener callbacks update the
 * views. The int speedState is set only in onGameSpeedRunning and decides which taps and back
 * presses act. The running UI also needs speedCircleView's start-success flag, so onStartSuccess,
 * the circle's warning listener and loadPresenterData each set that flag and replay state 1.
 * Banner ads are requested on every resume, and their callbacks restyle the cards and rewire the
 * constraints. Stop failures are retried through the presenter three times before a blocking
 * dialog forces the stop.
 */
package cn.jaldenex.fragment.game.speed;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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

import common.ui.text.span.GradientColorSpan;
import common.ui.util.DebugLog;
import common.ui.util.DisplayUtil;
import common.ui.util.ToastHelper;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.speed.GameHelperTypeItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedTopBean;
import cn.jaldenex.dlg.DlgGameHelper;
import cn.jaldenex.fragment.base.TitleFragment;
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

import box.app.ad.listener.AdBannerListener;
import box.app.dialog.ActionSheet;
import box.app.dialog.ConfirmDialog;
import box.app.dialog.SpeedDialog;
import box.app.game.SpeedGameManager;
import box.app.helper.HelperSwitch;
import box.app.helper.config.AdBannerHelper;
import box.app.helper.config.AddictionManager;
import box.app.helper.config.AppConfig;
import box.app.helper.route.ActionRouter;
import box.app.helper.route.LoginNavigator;
import box.app.helper.route.WebPageLauncher;
import box.app.helper.stat.SpeedEventReporter;
import box.app.helper.ui.DialogManager;
import box.app.helper.ui.comment.CommentDialogLauncher;
import box.app.helper.ui.format.DateFormatter;
import box.app.helper.ui.speed.Daemon;
import box.app.helper.ui.speed.GameMenuLauncher;
import box.app.helper.user.AccountManager;
import box.app.presenter.game.speed.GameSpeedPresenter;
import box.app.text.ActionSheetBuilder;
import box.app.view.game.speed.GameSpeedListener;

public class GameSpeedDetailFragment extends TitleFragment<GameSpeedPresenter> implements GameSpeedListener {
    public static final String TAG = GameSpeedDetailFragment.class.getSimpleName();

    /**
     * Static, so it is shared by every instance; loadPresenterData clears it, and while it is true
     * onStopNetConnectFail updates the circle but neither retries nor shows a dialog.
     */
    public static boolean isLeaving = false;

    /**
     * Passed unchanged to speedCircleView.setSpeedState on every state update.
     */
    public boolean initialized = true;
    /**
     * Last state passed to onGameSpeedRunning; it starts at 0, so every check for state 1 fails
     * until the presenter reports a state.
     */
    public int speedState = 0;

    @FindView(R.id.game_speed_detail_helper_title)
    public TextView helperTitleText;
    @FindView(R.id.game_speed_detail_helper_hint)
    public TextView helperHintText;
    @FindView(R.id.game_speed_detail_login_tips)
    public TextView loginTipsText;
    @FindView(R.id.game_speed_detail_toggle_text)
    public TextView toggleText;
    @FindView(R.id.game_speed_detail_lost_point)
    public TextView lostPointText;
    @FindView(R.id.game_speed_detail_speed_point)
    public TextView speedPointText;
    @FindView(R.id.game_speed_detail_mask)
    public FrameLayout maskLayout;
    @FindView(R.id.game_speed_detail_toggle)
    public FrameLayout toggleLayout;
    @FindView(R.id.game_speed_detail_helper)
    public FrameLayout helperLayout;
    @FindView(R.id.game_speed_detail_topic)
    public View appTopicView;
    @FindView(R.id.game_speed_detail_topic_title)
    public TextView appTopicTitleText;
    @FindView(R.id.game_speed_detail_close_tool)
    public TextView closeToolText;
    @FindView(R.id.game_speed_detail_open_tool)
    public AppCompatTextView openToolText;
    @FindView(R.id.game_speed_detail_status)
    public AppCompatTextView statusText2;
    @FindView(R.id.game_speed_detail_card_one)
    public LinearLayout cardLayoutOne;
    @FindView(R.id.game_speed_detail_card_two)
    public LinearLayout cardLayoutTwo;
    @FindView(R.id.game_speed_detail_time)
    public TextView runningTimeText;
    @FindView(R.id.game_speed_detail_card_three)
    public LinearLayout cardLayoutThree;
    @FindView(R.id.game_speed_detail_icon_one)
    public ImageView iconOne;
    @FindView(R.id.game_speed_detail_icon_two)
    public ImageView iconTwo;
    @FindView(R.id.game_speed_detail_circle)
    public GameSpeedDetailCircleView speedCircleView;
    @FindView(R.id.game_speed_detail_icon_three)
    public ImageView iconThree;
    @FindView(R.id.game_speed_detail_ping)
    public TextView pingText;
    @FindView(R.id.game_speed_detail_ad_left)
    public FrameLayout adContainerLeft;
    @FindView(R.id.game_speed_detail_ad_right)
    public FrameLayout adContainerRight;
    @FindView(R.id.game_speed_detail_bottom_space)
    public View bottomSpace;
    @FindView(R.id.game_speed_detail_root)
    public ConstraintLayout rootLayout;

    /**
     * Kept so that onStopNetConnectFail can see a stop-failure dialog is already showing and not
     * stack another one.
     */
    public ActionSheet stopDialog;
    /**
     * Rating dialog built by checkVpnStatus; a showing instance is dismissed before it is
     * replaced.
     */
    public SpeedDialog helperDialog;

    /**
     * Number of automatic stop retries already made; onStopNetConnectFail compares it against 3.
     */
    public int retryCount;
    /**
     * Throttle for showSpeedAd; it is set on each load and cleared 5 seconds later.
     */
    public boolean pendingStart = false;

    @Override
    public boolean handleBackPressed() {
        // Back is intercepted only in state 1 in tool mode, to show the close-tool dialog;
        // returning false lets the host run its normal back handling.
        if (1 == speedState) {
            if (presenter.isTool()) {
                presenter.showCloseToolDialog();
                return true;
            }
        }
        return false;
    }

    @Override
    public String getFragmentName() {
        return "GameSpeedDetailFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_game_speed_detail;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        toolbar.setTransparentStyle();
        // The alpha, padding and title calls exist only on TitleBarLayout, so they are applied
        // only when the toolbar is that type.
        if (toolbar instanceof TitleBarLayout) {
            TitleBarLayout titleBarLayout = ((TitleBarLayout) toolbar);
            titleBarLayout.setTitleAlpha(200);
            titleBarLayout.setTitlePadding(DisplayUtil.getInstance().dip2px(80f));
            titleBarLayout.setTitle(presenter.title);
        }
        // On API 22 or lower the user is only warned with a long toast that speed-up may fail; the
        // screen still loads.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ToastHelper.getInstance().showLongToast("您的手机版本过低可能导致游戏加速失败");
        }

        speedCircleView.setGameInfo(presenter.getIconUrl(), presenter.getAppName());
        // When the circle reports its warning, start is marked successful; if state 1 already
        // arrived earlier, it is replayed so the running UI appears now.
        speedCircleView.setOnWarningListener(() -> {
            speedCircleView.setStartSuccess(true);
            if (1 == speedState) {
                onGameSpeedRunning(speedState);
            }
        });
        if (presenter.isToggleVisible()) {
            toggleLayout.setVisibility(View.VISIBLE);
            // Run before the listener is attached so that the toggle's first look matches the
            // application-wide flag.
            refreshToggle();
            toggleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The global flag is read at click time, so each tap flips whatever state is
                    // current.
                    if (BoxApplication.instance.isToggleOpen()) {
                        presenter.closeToggle();
                    } else {
                        presenter.openToggle();
                    }
                }
            });
        }
        // Tool mode swaps the helper title, hint and both button labels for tool wording.
        if (presenter.isTool()) {
            helperHintText.setText("点击可打开工具~");
            helperTitleText.setText("工具助手");
            closeToolText.setText("关闭工具");
            openToolText.setText("打开工具");
        }
        if (presenter.isOpenToolHidden()) {
            openToolText.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();

        presenter.loadTopData();
        // Cleared on every load so that stop-failure retries work again for this screen.
        isLeaving = false;

        // If the daemon is already running, start is treated as succeeded and state 1 is replayed.
        // Otherwise the open button is disabled and the status text is shown until
        // onGameSpeedRunning runs, and hideCloseTool fires after 2000 ms.
        if (Daemon.getInstance().isRunning()) {
            speedCircleView.setStartSuccess(true);
            if (1 == speedState) {
                onGameSpeedRunning(speedState);
            }
        } else {
            openToolText.setEnabled(false);
            statusText2.setVisibility(View.VISIBLE);
            postRunnableDelayed(() -> {
                hideCloseTool();
            }, 2000L);
        }
        presenter.loadHelperTypes();
        presenter.reportSpeedGame(presenter.getPackageName());
    }

    private void showSpeedAd() {
        // 5秒内不重复加载广告
        if (pendingStart) return;
        pendingStart = true;
        // The reset is posted on the application, so it runs even if the fragment is gone.
        // Example: a resume at 0 s loads, one at 3 s is skipped, one at 6 s loads again.
        BoxApplication.instance.postDelayed(() -> pendingStart = false, 5000L);
        // Both show and dismiss reveal the mask panel and pass their boolean on as isOnlyLeftAd:
        // true for show, false for dismiss. onAdClose empties both containers and restyles only
        // the cards, leaving the constraints as they are.
        AdBannerHelper.getInstance().showBanner(getActivity(), adContainerLeft, adContainerRight, 2, new AdBannerListener() {
            @Override
            public void show() {
                showAnimatedPanel(true);
            }

            @Override
            public void dismiss() {
                showAnimatedPanel(false);
            }

            @Override
            public void onAdClose(boolean isOnlyLeftAd) {
                adContainerLeft.removeAllViews();
                adContainerRight.removeAllViews();
                updateCardStyle(isOnlyLeftAd);
            }
        });
    }

    private void updateCardStyle(boolean isOnlyLeftAd) {
        // Ad callbacks can arrive after the fragment is detached, so nothing is touched then.
        // Resources come from the application context.
        if (!isAdded()) return;

        // Defaults are the card background and normal padding. Left-only mode hides the three
        // icons, removes the backgrounds and switches to the small padding. The margin value is
        // used as padding on all four sides of each card.
        Drawable defaultDrawable = ResourcesCompat.getDrawable(
                LibApplication.application.getResources(),
                R.drawable.shape_game_speed_card_bg,
                null
        );
        int margin = (int) LibApplication.application.getResources().getDimension(R.dimen.game_speed_card_padding);
        int visibility = View.VISIBLE;
        Drawable drawable = defaultDrawable;

        if (isOnlyLeftAd) {
            visibility = View.GONE;
            drawable = null;
            margin = (int) LibApplication.application.getResources().getDimension(R.dimen.game_speed_card_padding_small);
        }
        iconOne.setVisibility(visibility);
        iconTwo.setVisibility(visibility);
        iconThree.setVisibility(visibility);
        cardLayoutOne.setBackground(drawable);
        cardLayoutTwo.setBackground(drawable);
        cardLayoutThree.setBackground(drawable);
        cardLayoutOne.setPadding(margin, margin, margin, margin);
        cardLayoutTwo.setPadding(margin, margin, margin, margin);
        cardLayoutThree.setPadding(margin, margin, margin, margin);
    }

    private void updateLayoutConstraints(boolean isOnlyLeftAd) {
        if (!isAdded()) return;
        updateCardStyle(isOnlyLeftAd);

        // In non-compact mode, a ConstraintSet is cloned from the root, edited and applied, so
        // only the edges named here change. The opposite edge is cleared first because a view held
        // on both top and bottom would be centred between them.
        if (!AppConfig.getInstance().isCompactMode()) {
            int bannerId = maskLayout.getId();
            // Left-only: the mask hangs below the time text and the panel below the mask, so both
            // stack downward from the top.
            if (isOnlyLeftAd) {
                ConstraintSet set = new ConstraintSet();
                set.clone(rootLayout);
                set.clear(bannerId, ConstraintSet.BOTTOM);
                set.clear(R.id.game_speed_detail_panel, ConstraintSet.BOTTOM);
                set.connect(bannerId, ConstraintSet.TOP, R.id.game_speed_detail_time, ConstraintSet.BOTTOM);
                set.connect(R.id.game_speed_detail_panel, ConstraintSet.TOP, R.id.game_speed_detail_mask, ConstraintSet.BOTTOM);
                set.setMargin(R.id.game_speed_detail_panel, ConstraintSet.TOP, (int) LibApplication.application.getResources().getDimension(R.dimen.game_speed_mask_margin));
                set.applyTo(rootLayout);
            } else {
                // Otherwise both are anchored from below: the panel sits above the info view and
                // the mask above the panel, each with its own bottom margin.
                ConstraintSet set = new ConstraintSet();
                set.clone(rootLayout);
                set.clear(bannerId, ConstraintSet.TOP);
                set.clear(R.id.game_speed_detail_panel, ConstraintSet.TOP);
                set.connect(bannerId, ConstraintSet.BOTTOM, R.id.game_speed_detail_panel, ConstraintSet.TOP);
                set.connect(R.id.game_speed_detail_panel, ConstraintSet.BOTTOM, R.id.game_speed_detail_info, ConstraintSet.TOP);
                set.setMargin(bannerId, ConstraintSet.BOTTOM, (int) LibApplication.application.getResources().getDimension(R.dimen.game_speed_mask_margin));
                set.setMargin(R.id.game_speed_detail_panel, ConstraintSet.BOTTOM, (int) LibApplication.application.getResources().getDimension(R.dimen.game_speed_ad_margin_bottom));
                set.applyTo(rootLayout);
            }
        } else {
            // Compact mode leaves the constraints alone. It instead picks the time-text top
            // padding and the bottom space height, normal or small sizes, and tells the circle
            // view about the ad layout.
            int barPaddingResId = R.dimen.game_speed_time_padding_top;
            int spaceHeightResId = R.dimen.game_speed_space_height;
            if (isOnlyLeftAd) {
                barPaddingResId = R.dimen.game_speed_time_padding_top_small;
                spaceHeightResId = R.dimen.game_speed_space_height_small;
            }
            runningTimeText.setPadding(0, (int) LibApplication.application.getResources().getDimension(barPaddingResId), 0, 0);

            int spaceHeight = (int) LibApplication.application.getResources().getDimension(spaceHeightResId);
            DisplayUtil.getInstance().setLayoutSize(bottomSpace, ViewGroup.LayoutParams.WRAP_CONTENT, spaceHeight);

            speedCircleView.updateAdLayout(isOnlyLeftAd);
        }
    }

    private void showAnimatedPanel(boolean isOnlyLeftAd) {
        // Runs on both show and dismiss, so the mask animation restarts on each call, and a tap on
        // the mask opens the web page launched by WebPageLauncher.
        maskLayout.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(BoxApplication.instance, R.anim.game_speed_mask_show);
        maskLayout.startAnimation(anim);
        maskLayout.setOnClickListener(v -> WebPageLauncher.launch(activity));
        updateLayoutConstraints(isOnlyLeftAd);
    }

    private void launchBrowser() {
        Intent intent = new Intent();
        intent.setAction("cn.speed.action.browser");
        intent.putExtra("EXTRA_PACKAGE_NAME", activity.getPackageName());
        intent.setComponent(new ComponentName("cn.jaldenex.browser", "cn.jaldenex.browser.MyReceiver"));
    }

    @Override
    public void showHelperTypes(List<GameHelperTypeItemBean> typeItems, String iconUrl) {
        // Visible only outside tool mode with the helper switch on, yet the click listener is
        // attached in every case. The click is reported whether or not the user is logged in.
        if (!presenter.isTool() && HelperSwitch.isEnabled()) {
            helperLayout.setVisibility(View.VISIBLE);
        } else {
            helperLayout.setVisibility(View.GONE);
        }
        helperLayout.setOnClickListener(v -> {
            // The helper dialog needs a logged-in account; otherwise the login screen opens
            // instead.
            if (AccountManager.getInstance().isLogin()) {
                showHelperDialog(typeItems, iconUrl);
            } else {
                LoginNavigator.startLogin(activity);
            }
            SpeedEventReporter.onHelperClick(presenter.title);
        });
    }

    private void showHelperDialog(List<GameHelperTypeItemBean> typeItems, String iconUrl) {
        DlgGameHelper dialog = new DlgGameHelper(activity, typeItems, iconUrl, () -> {
        });
        DialogManager.getInstance().showDialog(dialog);
    }

    private void checkVpnStatus() {
        // Exits are checked in order: tool mode opens the game menu; an addiction limit is cleared
        // and the activity closes; no active speed-up for this package closes it; only then is the
        // rating dialog shown.
        if (presenter.isTool()) {
            GameMenuLauncher.launch(activity);
            return;
        }

        if (AddictionManager.getInstance().isLimited()) {
            AddictionManager.getInstance().setLimited(false);
            activity.finish();
            return;
        }

        boolean hasSpeeding = SpeedGameManager.getInstance().isSpeedGame(presenter.getPackageName());
        if (!hasSpeeding) {
            activity.finish();
            return;
        }
        if (null != helperDialog && helperDialog.isShowing()) {
            helperDialog.dismiss();
            helperDialog = null;
        }
        this.helperDialog = new SpeedDialog(activity, new SpeedDialog.OnSpeedDialogListener() {
            @Override
            public void onSubmit(@NotNull ConfirmDialog dialog, final String gameId, final int score, @NotNull final String editText) {
                // A score of 0 is rejected with a toast and the dialog stays open. Any other score
                // is submitted before leaving: 5 first shows the comment dialog, whose callback
                // finishes the activity, and 1 to 4 finish at once.
                if (score == 0) {
                    ToastHelper.getInstance().showToast("请对本次加速效果进行打分~");
                } else {
                    dialog.dismiss();
                    presenter.submitScore(gameId, score, editText);
                    if (score == 5) {
                        CommentDialogLauncher.getInstance().show(activity, v -> activity.finish());
                    } else {
                        activity.finish();
                    }
                }
            }

            @Override
            public void onClose(@NotNull ConfirmDialog dialog) {
                // Closing without rating just leaves the screen; nothing is submitted.
                dialog.dismiss();
                activity.finish();
            }
        }).setGameId(presenter.getGameId())
                .setAppName(presenter.getAppName())
                .setIconUrl(presenter.getIconUrl())
                .setSpeedTitle(presenter.title);
        DialogManager.getInstance().showDialog(helperDialog);
    }

    @ViewClick(2131297323)
    public void onStartClick(View view) {
        // Opening the tool needs a logged-in account, and the click is reported in both cases.
        if (AccountManager.getInstance().isLogin()) {
            presenter.openTool(view);
        } else {
            LoginNavigator.startLogin(activity);
        }
        SpeedEventReporter.onOpenToolClick(presenter.title);
    }

    @ViewClick(2131297322)
    public void onPauseClick(View view) {
        // Acts only while the daemon is running. onStopClick below instead checks for state 1, and
        // both end in the same presenter call.
        if (Daemon.getInstance().isRunning()) {
            presenter.onCloseClick();
        }
    }

    @ViewClick(2131297260)
    public void onStopClick(View view) {
        if (1 == speedState) {
            presenter.onCloseClick();
        }
    }

    @Override
    public void hideCloseTool() {
        // The second argument is false here and true on the retry path in onStopNetConnectFail.
        presenter.closeSpeed(closeToolText, false);
    }

    public void refreshPresenter() {
        presenter.refresh();
    }

    @Override
    public void refreshToggle() {
        // The background, label and text colour are all chosen from the application-wide toggle
        // flag, on or off.
        if (BoxApplication.instance.isToggleOpen()) {
            toggleLayout.setBackgroundResource(R.drawable.shape_game_speed_toggle_on);
            toggleText.setText(LibApplication.application.getString(R.string.text_game_speed_toggle_on));
            toggleText.setTextColor(LibApplication.application.getResources().getColor(R.color.color_game_speed_toggle_on));
        } else {
            toggleLayout.setBackgroundResource(R.drawable.shape_game_speed_toggle_off);
            toggleText.setText(LibApplication.application.getString(R.string.text_game_speed_toggle_off));
            toggleText.setTextColor(LibApplication.application.getResources().getColor(R.color.color_game_speed_toggle_off));
        }
    }

    @Override
    public void onNavigationClick() {
        activity.onBackPressed();
    }

    @Override
    public void onTopLoaded(GameSpeedTopBean bean) {
        // Both blocks only reveal views, so a later bean without a topic or tips leaves earlier
        // content visible.
        if (null != bean.appTopic) {
            appTopicView.setVisibility(View.VISIBLE);
            appTopicTitleText.setText(bean.appTopic.title);
            appTopicView.setOnClickListener(v -> {
                // The numeric topic id is turned into a string for the router by concatenating it
                // with an empty string.
                ActionRouter.openTopic(getContext(), "" + bean.appTopic.id);
                SpeedEventReporter.onTopicClick(bean.appTopic.title);
            });
        }
        // Tips show only outside tool mode; TextUtils.isEmpty treats null and "" alike.
        if (!presenter.isTool() && !TextUtils.isEmpty(bean.loginHelperTips)) {
            loginTipsText.setText(bean.loginHelperTips);
            loginTipsText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_game_speed_detail;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_game_speed_detail_action) {
            presenter.onMenuClick();
        }
        // Returns true for every item, so even items other than the detail action are consumed
        // here.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the circle view's resources and the ads after the base class has torn down.
        speedCircleView.release();
        AdApplication.releaseAds();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks for a banner, subject to the 5-second throttle in showSpeedAd.
        showSpeedAd();
    }

    @Override
    public void onGameSpeedTime(long runningTime) {
        // The formatted duration follows a fixed label, and one gradient span between two fixed
        // opaque colours covers the whole string, label included.
        String time = DateFormatter.formatDuration(runningTime, false);
        String text = String.format("已加速 %s", time);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int startColor = Color.parseColor("#FF2992FF");
        int endColor = Color.parseColor("#FF00F2C2");
        builder.setSpan(new GradientColorSpan(startColor, endColor, 0), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        runningTimeText.setText(builder);
    }

    @Override
    public void onGameSpeedNetStatus(VPNNetStatusBean statusBean) {
        // Figures show only in state 1; any other state blanks all three fields. Ping and loss get
        // a unit suffix span, while the speed point comes from the daemon with a plain percent
        // sign.
        if (1 == speedState) {
            String ms = statusBean.getMs();
            setSpanText(pingText, ms, "ms");
            String lostPoint = statusBean.getLostPoint();
            setSpanText(lostPointText, lostPoint, "%");
            speedPointText.setText(Daemon.getInstance().getSpeedPoint() + "%");
        } else {
            pingText.setText("");
            lostPointText.setText("");
            speedPointText.setText("");
        }
    }

    private void setSpanText(TextView textView, String value, String tip) {
        // The unit gets its own span, non-bold at 12dp converted to pixels, and the value keeps
        // the TextView's style. Example: "35" and "ms" render as 35ms.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(value);
        SpannableString tipText = new SpannableString(tip);
        int tipSize = DisplayUtil.getInstance().dip2px(12f);
        tipText.setSpan(new ActionSheetBuilder().setBold(false).setTextSize(tipSize), 0, tipText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(tipText);
        textView.setText(spannableStringBuilder);
    }

    @Override
    public void onGameSpeedRunning(int state) {
        DebugLog.log(TAG, "onGameSpeedRunning", state, speedCircleView.isStartSuccess());
        // Every state is recorded before branching, so later taps and back presses see it.
        speedState = state;
        // Any state other than 5 makes the close text clickable. State 3 also blanks the network
        // figures with an empty bean, stops the ping service and finishes the activity. Execution
        // still goes on, and because 3 is not 1 the else branch makes close unclickable again.
        if (5 != speedState) {
            if (3 == speedState) {
                onGameSpeedNetStatus(new VPNNetStatusBean());
                VPNStatusHelper.sendVPNPingServerStop(activity);
                activity.finish();
            }
            closeToolText.setClickable(true);
        }
        // The running UI needs both state 1 and start success. Example: state 1 before success
        // falls to the else branch, and onStartSuccess later replays it.
        if (1 == speedState && speedCircleView.isStartSuccess()) {
            presenter.onSpeedRunning();
            closeToolText.setVisibility(View.VISIBLE);
            runningTimeText.setVisibility(View.VISIBLE);
            VPNStatusHelper.sendVPNPingServerStart(activity, Daemon.getInstance().getVPNDataBean());
            presenter.startNetStatus();
            if (HelperSwitch.isEnabled()) {
                helperHintText.setVisibility(View.VISIBLE);
            } else {
                helperHintText.setVisibility(View.INVISIBLE);
            }
            statusText2.setVisibility(View.GONE);
            // Records on the application which package is being sped up.
            BoxApplication.speedingPackageName = presenter.getPackageName();
        } else {
            closeToolText.setClickable(false);
            runningTimeText.setVisibility(View.INVISIBLE);
            closeToolText.setVisibility(View.VISIBLE);
            helperHintText.setVisibility(View.INVISIBLE);
        }
        // The circle is updated in every state, and the open button is re-enabled, undoing the
        // disable from loadPresenterData.
        speedCircleView.setSpeedState(speedState, initialized);
        openToolText.setEnabled(true);
    }

    @Override
    public void onStartSuccess() {
        // Start success may come before or after state 1; replaying here covers the case where
        // state 1 came first.
        speedCircleView.setStartSuccess(true);
        if (1 == speedState) {
            onGameSpeedRunning(speedState);
        }
    }

    @Override
    public void onStopNetConnectFail() {
        // A showing stop-failure dialog makes further failures no-ops. The circle's close state is
        // set before the isLeaving check, so it updates even while leaving.
        if (stopDialog != null && stopDialog.isShowing()) return;
        speedCircleView.setCloseState(3);
        if (isLeaving) {
            return;
        }
        // 最多重试3次停止加速，之后弹出提示框
        if (retryCount < 3) {
            // With retryCount at 0, 1 and 2 the stop is retried; on the fourth failure retryCount
            // is 3 and the dialog appears.
            retryCount += 1;
            presenter.closeSpeed(closeToolText, true);
        } else {
            stopDialog = new ActionSheet(activity).setTitleResId(R.string.dlg_game_speed_stop_fail_title).setContent(LibApplication.application.getString(R.string.dlg_game_speed_stop_fail_content))
                    .setSureText(LibApplication.application.getString(R.string.dlg_game_speed_stop_fail_sure))
                    .setOnSureClickListener((v, dlg) -> {
                        BoxApplication.instance.stopSpeedNow();
                        VPNStatusHelper.sendVPNHasStopNow(activity);
                        activity.finish();
                    }).setSingleButton(true);
            // The dialog is single-button and not cancelable, so only the confirm button closes
            // it. That button forces the stop, notifies the VPN service and finishes the activity.
            stopDialog.setCancelable(false);
            DialogManager.getInstance().showDialog(stopDialog);
        }
    }
}
