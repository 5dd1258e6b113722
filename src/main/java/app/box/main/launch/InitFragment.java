/*
 * Drives the splash screen: on view creation it either requests a splash ad or just runs a
 * countdown. Every route out ends in startActivity, which navigates once and closes the activity.
 * The countdown is one self-reposting Runnable that ticks each second; at zero it opens the main
 * page unless an ad has loaded, in which case the ad's callbacks decide. The flags adClicked,
 * adLoaded, paused and jumping are shared between the countdown, the ad listener and the lifecycle
 * to decide who may navigate and when.
 */
package app.box.main.launch;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.ChannelManager;
import app.message.ConfigManager;
import app.message.UiHelper;
import app.message.SplashAdConfig;
import app.navigation.MainActivityNavigator;
import app.pay.huawei.UserManager;
import main.MainFragment;
import app.ui.page.BaseToolbarFragment;
import login.check.PolicyCheckPage;
import app.ocr.util.MainThreadHelper;
import app.box.view.lifecycle.PageLifecycle;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.lib.application.LibApplication;

import com.garnorio.ad.AdApplication;

import ad.mediation.AdNativeListener;
import app.util.DisplayHelper;

import ken.android.view.FindView;

public class InitFragment extends BaseToolbarFragment<PolicyCheckPage> implements PageLifecycle {
    public static final long COUNTDOWN_INTERVAL_MS = 1000L;
    public ImageView adImage;
    public TextView countdownText;
    /**
     * InitFragmentBinder assigns these three annotated fields from the same ids.
     */
    @FindView(R.id.em)
    public ConstraintLayout adContainer;
    @FindView(R.id.jm)
    public TextView skipButton;
    @FindView(R.id.fm)
    public View contentView;

    /**
     * Created once and reused, so rescheduling never builds a second Runnable.
     */
    public Runnable countdownRunnable;
    /**
     * True from scheduling until the tick that reaches zero.
     */
    private boolean countdownScheduled;
    /**
     * Set by the ad's onClick; onResume and onCallback use it to hold navigation until the user
     * returns.
     */
    public boolean adClicked;
    /**
     * While true, the countdown reaching zero does not navigate and leaves that to the ad.
     */
    public boolean adLoaded;
    public long countdown;
    public boolean paused;
    /**
     * Set by the first startActivity call, so later exits from the timer, taps or ad callbacks do
     * nothing.
     */
    public boolean jumping;
    /**
     * When true, leaving only closes this activity instead of opening the main page.
     */
    public boolean fromBackground;

    @Override
    public int getLayoutId() {
        return R.layout.X5;
    }

    @Override
    public String getPageName() {
        return "InitFragment";
    }

    @Override
    public void onContentViewCreated(View parentView) {
        super.onContentViewCreated(parentView);
        if (getArguments() != null) {
            fromBackground = getArguments().getBoolean("is_from_bg");
        }
        adjustSkipMargin();
        adImage = (ImageView) findView(R.id.gm);
        countdown = SplashAdConfig.getInstance().getShowTime();
        countdownText = (TextView) findView(R.id.im);
        countdownText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterMainPage(InitFragment.this, false);
            }
        });
        countdownText.setText(LibApplication.instance.getString(R.string.gn, String.valueOf(countdown)));
        boolean showAd = ChannelManager.isShowAd();
        // Ads are off on large screens whatever the channel says. Otherwise an ad is requested
        // when the app is neither on first launch nor initialized, or when the channel shows buy.
        if (UiHelper.isLargeScreen(activity)) {
            showAd = false;
        }
        if (((!LibApplication.instance.isFirstLaunch() && !LibApplication.instance.isAppInitialized())
                || ChannelManager.isShowBuy()) && showAd) {
            showAd();
        } else {
            scheduleCountdown();
        }
    }

    private void adjustSkipMargin() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) skipButton.getLayoutParams();
        DisplayMetrics displayMetrics = DisplayHelper.getInstance().getDisplayMetrics();
        int screenWidthPx = DisplayHelper.getInstance().getScreenWidth();
        int screenHeightPx = DisplayHelper.getInstance().getRealScreenHeight();
        // Screens more than twice as tall as wide get the larger margin: 1080x2400 gives 2.22 and
        // 45 dp, while 1080x1920 gives 1.78 and 25 dp. A zero dimension counts as not wide.
        boolean wideScreen = screenWidthPx != 0 && screenHeightPx != 0
                && (float) screenHeightPx / (float) screenWidthPx > 2.0f;
        int topMarginDp = wideScreen ? 45 : 25;
        params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topMarginDp, displayMetrics);
    }

    private void scheduleCountdown() {
        // A call while ticks are still queued does nothing, so only one chain runs at a time.
        if (countdownScheduled) {
            return;
        }
        countdownScheduled = true;
        if (countdownRunnable == null) {
            countdownRunnable = new Runnable() {
                @Override
                public void run() {
                    // The text shows the value before it is decremented, and the first tick runs
                    // without delay. Starting from 3, the screen shows 3, then 2, then 1; that
                    // third tick reaches 0 and navigates about two seconds after the start.
                    countdownText.setText(BoxApplication.instance.getResources().getString(R.string.gn, String.valueOf(countdown)));
                    countdown--;
                    if (countdown <= 0L) {
                        // Cleared so a later call, such as the one from the ad's onRemove, can
                        // start a new chain.
                        countdownScheduled = false;
                        if (!adLoaded) {
                            enterMainPage(InitFragment.this, false);
                        }
                    } else {
                        postCountdown(InitFragment.this, this, 1000L);
                    }
                }
            };
        }
        post(countdownRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning after an ad click goes straight on to the main page.
        if (adClicked) {
            startActivity(false);
        }
        paused = false;
        AdApplication.resumeAd();
    }

    public void showFallbackImage() {
        // Tapping the image enters the main page, and the countdown starts unless a chain is
        // already queued.
        SplashAdConfig.getInstance().bindImageClick(adImage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterMainPage(InitFragment.this, false);
            }
        });
        scheduleCountdown();
    }

    /**
     * Static helpers for the anonymous listeners. decrementCountdown returns the value before
     * decrementing (5 returns 5 and leaves 4), and each setter returns what it stored.
     */
    public static void enterMainPage(InitFragment page, boolean skipPolicy) {
        page.startActivity(skipPolicy);
    }

    public static long getCountdown(InitFragment page) {
        return page.countdown;
    }

    public static long decrementCountdown(InitFragment page) {
        return page.countdown--;
    }

    public static TextView getCountdownText(InitFragment page) {
        return page.countdownText;
    }

    public static boolean isAdLoaded(InitFragment page) {
        return page.adLoaded;
    }

    public static boolean setAdLoaded(InitFragment page, boolean loaded) {
        page.adLoaded = loaded;
        return loaded;
    }

    public static void postCountdown(InitFragment page, Runnable runnable, long delayMs) {
        page.postDelayed(runnable, delayMs);
    }

    public static boolean isAdClicked(InitFragment page) {
        return page.adClicked;
    }

    public static boolean setAdClicked(InitFragment page, boolean clicked) {
        page.adClicked = clicked;
        return clicked;
    }

    public static void startCountdown(InitFragment page) {
        page.scheduleCountdown();
    }

    public static ImageView getAdImage(InitFragment page) {
        return page.adImage;
    }

    public static boolean isPaused(InitFragment page) {
        return page.paused;
    }

    public void showAd() {
        boolean adAllowed = true;
        // VIP users see the ad only if the config allows it for VIPs, and the open-screen switch
        // must also be on; otherwise the fallback image and countdown run instead.
        if (UserManager.getInstance().isVipNow()) {
            adAllowed = ConfigManager.getInstance().isTikTokVipShowNew();
        }
        if (!adAllowed || !ConfigManager.getInstance().isTikTokOpenScreenAdOn()) {
            showFallbackImage();
            return;
        }
        AdApplication.showRewardAd(getActivity(), DisplayHelper.getInstance().dpToPx(92.0F), new AdNativeListener() {
            @Override
            public int[] getPosition() {
                return new int[]{DisplayHelper.getInstance().getScreenWidth(),
                        DisplayHelper.getInstance().getScreenHeight()};
            }

            @Override
            public void onExpose() {
                showFallbackImage();
            }

            @Override
            public void onRemove() {
                InitFragment.this.startCountdown(InitFragment.this);
            }

            @Override
            public void bindView(View view) {
                // Height 0 with top, left and right tied to the parent and the bottom tied to the
                // image view's bottom, so the ad fills the container from its top down to the
                // image's bottom edge.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
                layoutParams.leftToLeft = 0;
                layoutParams.rightToRight = 0;
                layoutParams.topToTop = 0;
                layoutParams.bottomToBottom = R.id.gm;
                adContainer.addView(view, 2, layoutParams);
            }

            @Override
            public boolean isReady() {
                return ConfigManager.getInstance().isTikTokSkipAdShow();
            }

            @Override
            public ViewGroup getContainer() {
                return adContainer;
            }

            @Override
            public void onCallback() {
                // After a click, navigation waits for onResume while the page is paused; otherwise
                // the main page opens now.
                if (InitFragment.this.isAdClicked(InitFragment.this)) {
                    if (!InitFragment.this.isPaused(InitFragment.this)) {
                            InitFragment.this.enterMainPage(InitFragment.this, false);
                    }
                } else {
                    InitFragment.this.enterMainPage(InitFragment.this, false);
                }
            }

            @Override
            public void onClick() {
                InitFragment.this.setAdClicked(InitFragment.this, true);
            }

            @Override
            public void onRelease() {
                // Marking the ad loaded stops the countdown from navigating; the image is cleared
                // to opaque white (-1 in ARGB) behind the ad.
                InitFragment.this.setAdLoaded(InitFragment.this, true);
                InitFragment.this.getAdImage(InitFragment.this).setImageDrawable(null);
                InitFragment.this.getAdImage(InitFragment.this).setBackgroundColor(-1);
                // The skip button's visibility is only changed for logged-in users with an ad slot
                // id.
                if (UserManager.getInstance().isLogin() && !TextUtils.isEmpty(ConfigManager.getInstance().getAdSlotId())) {
                    boolean skipVisible = ConfigManager.getInstance().isTikTokSkipAdShow();
                    skipButton.setVisibility(skipVisible ? View.VISIBLE : View.GONE);
                }
            }
        });
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the skip button passes true; every other exit passes false.
                InitFragment.this.enterMainPage(InitFragment.this, true);
            }
        });
        // With an ad, the countdown runs from 5 instead of the configured time; if a chain is
        // already queued, scheduling does nothing.
        countdown = 5L;
        scheduleCountdown();
    }

    private void startActivity(boolean skipPolicy) {
        // A splash opened from the background only closes itself and leaves jumping unset.
        if (fromBackground) {
            activity.finish();
            return;
        }

        if (jumping) {
            return;
        }
        jumping = true;
        MainThreadHelper.clearCallbacks(handler);
        // When the presenter allows skipping the policy, a re-login is triggered instead of
        // opening the main page; in both cases the activity then closes.
        if (presenter.canSkipPolicy()) {
            UserManager.getInstance().notifyReLogin(true, "", 1);
        } else {
            MainActivityNavigator.openMainWithFlag(activity, MainFragment.tabAccelerate, skipPolicy);
        }
        activity.finish();
    }
}
