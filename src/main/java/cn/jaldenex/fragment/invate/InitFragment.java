/*
 * Runs the splash screen. It shows a splash ad or a splash image, counts down once per second in a
 * text label, and then leaves for the main screen, or for login when the presenter requires it.
 * initView reads the arguments, places the skip label, sets the starting count and decides whether
 * ads are allowed. showAd loads the ad and falls back to showSplashWithoutAd when the ad is off or
 * fails. Every exit goes through startActivity, where the jumped flag allows a single navigation.
 * The paused and jumpWhenResumed flags hold back the exit after an ad click until the fragment
 * resumes. Static helpers let the anonymous callbacks reach the private state.
 */
package cn.jaldenex.fragment.invate;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import lib.common.ad.AdListener;
import lib.common.util.DisplayUtil;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.fragment.MainFragment;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.lib.application.LibApplication;

import com.garnorio.ad.AdApplication;

import ken.android.view.FindView;

import app.core.helper.AdSwitch;
import app.core.helper.account.AccountManager;
import app.core.helper.navigator.PageNavigator;
import app.core.helper.config.AdChecker;
import app.core.helper.config.AppConfig;
import app.core.helper.config.SplashImageHelper;
import app.core.view.launch.SplashView;
import app.core.util.stats.StatsTracker;
import app.core.presenter.launch.SplashPresenter;

public class InitFragment extends TitleFragment<SplashPresenter> implements SplashView {

    /**
     * Delay between countdown ticks. The count is in seconds, and each tick removes one.
     */
    public static final long INTERVAL_MILLIS = 1000L;

    @FindView(R.id.yk)
    public ConstraintLayout adContainer;
    @FindView(R.id.Dk)
    public TextView adLabel;
    @FindView(R.id.zk)
    public View bottomView;


    /**
     * The splash image and the countdown label are looked up in initView.
     */
    public ImageView splashImage;
    public TextView countdownText;
    /**
     * Built on the first startCountdown call and reused by later calls.
     */
    public Runnable countdownTask;
    /**
     * True while a tick chain is queued. It is cleared when the count reaches zero.
     */
    public boolean countdownScheduled;

    /**
     * Seconds left. The value comes from SplashImageHelper, or is 5 when an ad is loaded.
     */
    public long countdown;
    /**
     * Read from the is_from_bg argument. When true, any exit only finishes the activity and does
     * not navigate.
     */
    public boolean fromBackground;
    /**
     * Set in onPause and cleared in onResume.
     */
    public boolean paused;
    /**
     * Set when the ad is clicked. The next onResume then exits, and an ad exit callback that
     * arrives while paused is ignored.
     */
    public boolean jumpWhenResumed;
    /**
     * Makes stats reporting and navigation happen at most once in startActivity.
     */
    public boolean jumped;
    /**
     * Once true, reaching zero no longer exits by itself, so the exit is left to the ad callbacks,
     * the skip label or the countdown label.
     */
    public boolean adShown;

    public static void jumpToMain(InitFragment fragment, boolean isAd) {
        fragment.startActivity(isAd);
    }

    public static long getCountdown(InitFragment fragment) {
        return fragment.countdown;
    }

    /**
     * Returns the value from before the decrement; for example, with 3 it returns 3 and leaves 2.
     * The callers here ignore the result.
     */
    public static long decrementCountdown(InitFragment fragment) {
        return fragment.countdown--;
    }

    public static TextView getCountdownText(InitFragment fragment) {
        return fragment.countdownText;
    }

    public static boolean isAdShown(InitFragment fragment) {
        return fragment.adShown;
    }

    public static boolean setAdShown(InitFragment fragment, boolean adShown) {
        return fragment.adShown = adShown;
    }

    public static void postCountdown(InitFragment fragment, Runnable task, long delayMillis) {
        fragment.postRunnableDelayed(task, delayMillis);
    }

    public static boolean isJumpWhenResumed(InitFragment fragment) {
        return fragment.jumpWhenResumed;
    }

    public static boolean setJumpWhenResumed(InitFragment fragment, boolean jumpWhenResumed) {
        return fragment.jumpWhenResumed = jumpWhenResumed;
    }

    public static void runCountdown(InitFragment fragment) {
        fragment.startCountdown();
    }

    public static ImageView getSplashImage(InitFragment fragment) {
        return fragment.splashImage;
    }

    public static boolean isPaused(InitFragment fragment) {
        return fragment.paused;
    }

    /**
     * The single exit path. Coming from the background, it only finishes the activity and leaves
     * jumped unset. Otherwise the first call reports stats, starts login or opens the main screen
     * on the speed tab with isAd, and finishes the activity. Later calls return early.
     */
    private void startActivity(boolean isAd) {
        if (fromBackground) {
            activity.finish();
            return;
        }
        if (jumped) return;
        jumped = true;
        StatsTracker.report(handler);
        if (dataPresenter.needLogin()) {
            AccountManager.getInstance().login(true, "", 1);
        } else {
            PageNavigator.openMain(activity, MainFragment.speedTabIndex, isAd);
        }
        activity.finish();
    }

    private void adjustTopMargin() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)
                adLabel.getLayoutParams();
        DisplayMetrics displayMetrics = DisplayUtil.getInstance().getDisplayMetrics();
        int w = DisplayUtil.getInstance().getScreenWidth();
        int h = DisplayUtil.getInstance().getScreenHeight();
        // Screens taller than twice their width get a 45 dp top margin and others get 25 dp. For
        // example, 1080x2340 gives a ratio of about 2.17, so 45 dp. A zero width or height falls
        // back to 25.
        int topSize = (w != 0 && h != 0 && (h / (float) w) > 2) ? 45 : 25;
        layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                topSize, displayMetrics);
    }

    private void startCountdown() {
        // A call while ticks are still queued does nothing, so only one chain runs at a time. The
        // runnable is built once and reused on later calls.
        if (countdownScheduled) {
            return;
        }
        countdownScheduled = true;
        if (countdownTask == null) {
            countdownTask = new Runnable() {
                @Override
                public void run() {
                    // Each tick shows the count and then decrements it. Starting from 3, the label
                    // shows 3, 2, 1, and the chain stops in the tick that shows 1, when the field
                    // reaches 0.
                    getCountdownText(InitFragment.this)
                            .setText(BoxApplication.app.getResources()
                                    .getString(R.string.Si, String.valueOf(getCountdown(InitFragment.this))));
                    decrementCountdown(InitFragment.this);
                    // At zero the chain ends and the flag is cleared, so a later startCountdown
                    // could run again. The screen exits only if no ad has been shown.
                    if (getCountdown(InitFragment.this) <= 0) {
                        countdownScheduled = false;
                        if (!isAdShown(InitFragment.this)) {
                            jumpToMain(InitFragment.this, false);
                        }
                    } else {
                        postCountdown(InitFragment.this, this, INTERVAL_MILLIS);
                    }
                }
            };
        }
        // The first tick runs without delay. Later ticks are posted one interval apart, so with a
        // start of 3 the exit comes about two seconds in.
        postRunnable(countdownTask);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A deferred exit after an ad click happens here, before paused is cleared.
        if (jumpWhenResumed) {
            startActivity(false);
        }
        paused = false;

        // Resumes the ad library each time the fragment resumes.
        AdApplication.resumeAd();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        // Without arguments, fromBackground stays false.
        if (getArguments() != null) {
            fromBackground = getArguments().getBoolean("is_from_bg");
        }
        adjustTopMargin();

        splashImage = (ImageView) findView(R.id.Ak);
        // The starting count. The label is filled right away so it is correct before the first
        // tick.
        countdown = SplashImageHelper.getInstance().getCountdownSeconds();
        countdownText = (TextView) findView(R.id.Ck);
        // Tapping the countdown label skips straight to the exit.
        countdownText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToMain(InitFragment.this, false);
            }
        });
        countdownText.setText(LibApplication.instance.getString(R.string.Si, String.valueOf(countdown)));

        // Ads start from AdSwitch. They are turned off when AdChecker says to skip, and when ads
        // are restricted or blocked unless AdSwitch forces them.
        boolean isAdEnabled = AdSwitch.isEnabled();
        if (AdChecker.shouldSkipAd(activity)) {
            isAdEnabled = false;
        }

        if ((LibApplication.instance.isAdRestricted() || LibApplication.instance.isAdBlocked())
                && !AdSwitch.isForced()) {
            isAdEnabled = false;
        }
        // Without ads, only the countdown starts.
        if (isAdEnabled) {
            showAd();
        } else {
            startCountdown();
        }
    }

    /**
     * Fallback for when the splash ad is off by config or fails. It shows the helper's splash
     * image, whose click exits, and starts the countdown, which does nothing if a chain is already
     * queued.
     */
    public void showSplashWithoutAd() {
        SplashImageHelper.getInstance().showSplashImage(splashImage,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToMain(InitFragment.this, false);
                    }
                });
        startCountdown();
    }

    public void showAd() {
        // 启动广告
        boolean allowed = true;
        // Logged-in users see the ad only if the config allows it for users. Logged-out users
        // depend on the general splash switch alone.
        if (AccountManager.getInstance().isLoggedIn()) {
            allowed = AppConfig.getInstance().isSplashAdOpenForUser();
        }
        if (allowed && AppConfig.getInstance().isSplashAdOpen()) {
            AdApplication.loadSplashAd(getActivity(), DisplayUtil.getInstance().dp2px(92.0F),
                    new AdListener() {
                        @Override
                        public void onAdViewCreated(View adView) {
                            // The ad spans the full width, from the top of the container down to
                            // the bottom of the splash image view. It is inserted at child index
                            // 2, which sets its drawing order among the existing children.
                            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
                            layoutParams.leftToLeft = 0;
                            layoutParams.rightToRight = 0;
                            layoutParams.topToTop = 0;
                            layoutParams.bottomToBottom = R.id.Ak;
                            adContainer.addView(adView, 2, layoutParams);
                        }

                        @Override
                        public int[] getAdSize() {
                            // Asks for the full screen width and the available height.
                            return new int[]{DisplayUtil.getInstance().getScreenWidth(), DisplayUtil.getInstance().getAvailableHeight()};
                        }

                        @Override
                        public void onStartCountdown() {
                            // The ad library can ask for the countdown. This goes through
                            // startCountdown, which does nothing while ticks are queued.
                            runCountdown(InitFragment.this);
                        }

                        @Override
                        public void onAdShown() {
                            // Marks the ad as shown so the end of the countdown will not exit, and
                            // replaces the splash image with a plain white background.
                            setAdShown(InitFragment.this, true);
                            getSplashImage(InitFragment.this).setImageDrawable(null);
                            getSplashImage(InitFragment.this).setBackgroundColor(Color.WHITE);
                            // The skip label's visibility changes only for a user with info and a
                            // non-empty skip text. isSkipVisible then decides whether it shows.
                            if (AccountManager.getInstance().hasUserInfo()
                                    && !TextUtils.isEmpty(AppConfig.getInstance().getSkipText())) {
                                adLabel.setVisibility(AppConfig.getInstance().isSkipVisible() ? View.VISIBLE : View.GONE);
                            }
                        }

                        @Override
                        public void onCallback() {
                            // After an ad click, an exit callback while paused is dropped and
                            // onResume performs the jump instead. Otherwise the screen exits at
                            // once.
                            if (isJumpWhenResumed(InitFragment.this)) {
                                if (!isPaused(InitFragment.this)) {
                                    jumpToMain(InitFragment.this, false);
                                }
                            } else {
                                jumpToMain(InitFragment.this, false);
                            }
                        }

                        @Override
                        public ViewGroup getContainer() {
                            return adContainer;
                        }

                        @Override
                        public void onClick() {
                            // Holds back the exit until the fragment resumes after the ad click.
                            setJumpWhenResumed(InitFragment.this, true);
                        }

                        @Override
                        public void onAdFailed() {
                            showSplashWithoutAd();
                        }

                        @Override
                        public boolean isClickable() {
                            return AppConfig.getInstance().isSplashAdClickable();
                        }
                    }
            );
            adLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The skip label is the only exit that passes isAd as true.
                    jumpToMain(InitFragment.this, true);
                }
            });
            // The ad path always counts from 5, replacing the helper's value from initView. The
            // first tick runs at once and overwrites the label text set there.
            countdown = 5L;
            startCountdown();
        } else {
            showSplashWithoutAd();
        }
    }

    @Override
    public String getFragmentName() {
        return "InitFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.f5;
    }
}
