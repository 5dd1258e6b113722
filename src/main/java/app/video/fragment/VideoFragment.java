/*
 * Plays one video from the presenter's URL and manages its controls, fullscreen state and screen
 * orientation. onContentViewCreated must run before playback: it creates the VideoPlayer, attaches
 * one listener object per player event, builds the PlaybackHelper that the controller layout uses,
 * and binds the title bar and comment views. enableControls and disableControls switch between
 * landscape fullscreen and portrait. Each of them reports the player's active state and fullscreen
 * state through play() to an optional FullscreenListener. The play mask shows or hides the title
 * bar, controller and cover together. onPause pauses playback, and onDestroy releases the player.
 */
package app.video.fragment;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import app.player.VideoPlayer;
import app.player.model.ControllerReset;
import app.player.model.PlaybackHelper;
import app.player.model.SurfaceListenerBase;
import app.player.model.VideoCompletionListener;
import app.player.model.VideoErrorListener;
import app.player.model.VideoInfoListener;
import app.player.model.VideoPreparedListener;
import app.player.model.VideoSeekListener;
import app.player.model.VideoSizeListener;
import app.ui.page.BaseToolbarFragment;
import app.ui.page.FragmentHelper;
import app.ui.video.VideoNameListener;
import app.util.AppLogger;
import app.util.DisplayHelper;
import app.view.ripple.HandlerUtils;
import app.video.VideoPlayFragment;
import video.VideoActionListener;

import cn.jaldenex.R;
import cn.jaldenex.widget.video.play.VideoCommentInfoLayout;
import cn.jaldenex.widget.video.play.VideoControllerLayout;
import cn.jaldenex.widget.video.play.VideoLoadingView;
import cn.jaldenex.widget.video.play.VideoPlayMaskView;
import cn.jaldenex.widget.video.play.VideoTextureView;
import cn.jaldenex.widget.video.play.VideoTitleBarLayout;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class VideoFragment extends BaseToolbarFragment<VideoPlayFragment> implements VideoNameListener {
    @FindView(R.id.jq)
    public VideoTextureView textureView;
    @FindView(R.id.Qp)
    public VideoControllerLayout controllerLayout;
    @FindView(R.id.Np)
    public View coverView;
    @FindView(R.id.aq)
    public ViewGroup containerView;
    @FindView(R.id.iq)
    public VideoLoadingView loadingView;
    @FindView(R.id.Op)
    public View bottomView;
    @FindView(R.id.ap)
    public VideoCommentInfoLayout commentLayout;
    @FindView(R.id.Yp)
    public VideoPlayMaskView playMaskView;
    @FindView(R.id.lq)
    public VideoTitleBarLayout titleBarLayout;
    /**
     * Created lazily in onContentViewCreated and set to null in onDestroy, so getPlayer returns
     * null after destruction.
     */
    public VideoPlayer mPlayerManager;
    public View mRootView;
    /**
     * Copied from the presenter flag. When true, the page starts fullscreen, and enableControls
     * and disableControls do nothing.
     */
    public boolean mIsLandscape = false;
    public PlaybackHelper mIController;
    public boolean mIsLand;
    public VideoCompletionListener panelController;
    public SurfaceListenerBase mTextureViewListener;

    public FullscreenListener mFullscreenListener;
    public VideoActionListener mOrientationListener;
    /**
     * Read by onContentViewCreated and disableControls to decide whether the bottom view shows;
     * setting it alone changes nothing on screen.
     */
    public boolean mIsCommentFragmentAnimateFinish = false;

    public void setOrientationListener(VideoActionListener orientationListener) {
        this.mOrientationListener = orientationListener;
    }

    @Override
    public String getPageName() {
        return "VideoFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.P6;
    }


    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        mRootView = contentView;
        // TextureView renders only in a hardware-accelerated window, so this flag is set before
        // the player surface is used.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        titleBarLayout.bind(mPresenter.getValidGameInfo(), mPresenter.getPageTitle());
        titleBarLayout.setBackListener(v -> handleBackPressed());

        mIsLandscape = mPresenter.isFlag();
        textureView.setFitScreen(mIsLandscape);
        controllerLayout.setFullscreen(mIsLandscape);

        if (mPlayerManager == null) {
            mPlayerManager = new VideoPlayer();
        }
        // On a first creation the flag is still false, so this hides bottomView and clears the
        // controller's bottom padding.
        updateCommentLayout(mIsCommentFragmentAnimateFinish);

        mPlayerManager.setPlayerCallback(this);
        mPlayerManager.setUrl(mPresenter.getPlayUrl());
        VideoInfoListener infoListener = new VideoInfoListener(this, loadingView);
        mPlayerManager.setInfoListener(infoListener);
        // Kept in a field because completePlayback and the surface listener built below both use
        // this same instance.
        panelController = new VideoCompletionListener(this, loadingView, controllerLayout, coverView);
        mPlayerManager.setCompletionListener(panelController);
        VideoErrorListener errorListener = new VideoErrorListener(this, loadingView, controllerLayout);
        mPlayerManager.setErrorListener(errorListener);
        VideoSizeListener sizeListener = new VideoSizeListener(this, textureView);
        mPlayerManager.setVideoSizeListener(sizeListener);
        VideoPreparedListener preparedListener = new VideoPreparedListener(this, controllerLayout);
        mPlayerManager.setPreparedListener(preparedListener);
        ControllerReset controllerReset = new ControllerReset(controllerLayout);
        mPlayerManager.setListener(controllerReset);
        VideoSeekListener seekListener = new VideoSeekListener(controllerLayout);
        mPlayerManager.setSeekCompleteListener(seekListener);

        // The controller layout drives playback through this helper. The two overrides tie control
        // visibility to the cover's selected state and turn onResume into an orientation toggle.
        mIController = new PlaybackHelper(this, mRootView, controllerLayout, textureView) {
            @Override
            public void setControlsVisible(boolean visible) {
                super.setControlsVisible(visible);
                VideoFragment.this.setCoverSelected(visible);
            }

            @Override
            public void onResume() {
                VideoControllerLayout controllerLayout = VideoFragment.this.controllerLayout;
                // Acts only while the controller is fullscreen; a null controller layout falls
                // through and still toggles.
                if (controllerLayout != null && !controllerLayout.isFullscreen()) {
                    return;
                }
                int requestedOrientation = activityOf(VideoFragment.this).getRequestedOrientation();
                boolean isLandscape = requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                // A landscape request exits fullscreen and any other requested orientation enters
                // it, so each call flips the state.
                if (isLandscape) {
                    exitFullscreen();
                } else {
                    enterFullscreen();
                }
                VideoFragment.this.textureView.requestLayout();
                VideoFragment.this.updateLayoutForOrientation();
            }
        };
        controllerLayout.setController(mIController);

        // Selecting and then toggling leaves the mask unselected. The page therefore opens with
        // the title bar, controller and cover hidden, and no delayed toggle is posted.
        playMaskView.setSelected(true);
        togglePlayMask();
        playMaskView.setOnClickListener(v -> {
            togglePlayMask();
        });

        mTextureViewListener = new SurfaceListenerBase(this, textureView, panelController);
        textureView.setSurfaceTextureListener(mTextureViewListener);

        commentLayout.bind(mPresenter.getVideoData());

        // Fullscreen is entered only after the controller and listeners exist, and layout is then
        // recomputed for either branch.
        if (mIsLandscape) {
            mIController.enterFullscreen();
        }
        updateLayoutForOrientation();
    }

    @Override
    public VideoPlayer getPlayer() {
        return mPlayerManager;
    }

    public void updateLayoutForOrientation() {
        if (commentLayout != null) {
            // Comments accept input only while fullscreen in portrait. The mask's layout receives
            // "not portrait" and fullscreen as separate arguments.
            commentLayout.setInteractive(controllerLayout.isFullscreen() &&
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT == activity.getRequestedOrientation());
        }

        if (playMaskView != null) {
            playMaskView.updateLayout(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT != activity.getRequestedOrientation(),
                    controllerLayout.isFullscreen());
        }
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        // Playback starts here only when the presenter has no video id; otherwise this method
        // starts nothing.
        if (!mPresenter.hasVideoId()) {
            playVideo();
        }
    }

    @Override
    public boolean handleBackPressed() {
        // Always consumes back. In landscape it routes through the helper's onResume toggle.
        // Otherwise, a page opened with the presenter flag closes, and any other page exits
        // fullscreen.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mIController.onResume();
        } else {
            if (mPresenter.isFlag()) {
                activity.finish();
            } else {
                mIController.exitFullscreen();
            }
        }
        return true;
    }



    public void playVideo() {
        startVideo(false);
    }
    @Override
    public void onVideoNameChanged(String url) {
        // url must be non-null. A new URL is stored in the presenter and the player, and the old
        // player is released before playback; the same URL only restarts playback.
        if (!url.equals(mPresenter.getPlayUrl())) {
            mPresenter.setVideoUrl(url);
            mPlayerManager.setUrl(url);
            mPlayerManager.releasePlayer(false);
        }
        playVideo();
    }

    public void startVideo(boolean isLandscape) {
        AppLogger.logInfo(this, "startVideo");
        coverView.setVisibility(View.INVISIBLE);
        // An idle player gets a loading indicator and a player created if needed; a non-idle one
        // just resumes through the helper.
        if (mPlayerManager.isIdle()) {
            loadingView.setVisibility(View.VISIBLE);
            mPlayerManager.createPlayerIfNeeded();
            AppLogger.logInfo("mTextureView.getParent()----1", textureView.getParent());
            // Re-attach the texture view so a fresh surface gets created
            containerView.removeView(textureView);
            AppLogger.logInfo("mTextureView.getParent()----2", textureView.getParent());
            // Index 1 inserts the view as the second child rather than appending it, keeping its
            // place in the container's stacking order.
            containerView.addView(textureView, 1);
            AppLogger.logInfo("mTextureView.getParent()----3", textureView.getParent(), textureView.getSurfaceTextureListener());
        } else {
            mIController.play();
        }

        // playVideo always passes false, so pausePlayback is the branch it reaches.
        if (isLandscape) {
            mIController.pause();
        } else {
            mIController.pausePlayback();
        }
    }

    public void pause() {
        // Returns early when the views were never bound; otherwise it hides the loading indicator
        // and shows the cover before calling resumePlayback.
        if (containerView == null) {
            return;
        }
        loadingView.setVisibility(View.INVISIBLE);
        coverView.setVisibility(View.VISIBLE);
        mIController.resumePlayback();
    }

    @ViewClick(R.id.Np)
    public void onCoverClick() {
        // The cover's selected state, kept in step with control visibility by setCoverSelected,
        // chooses between pausing and playing.
        if (coverView.isSelected()) {
            pause();
        } else {
            playVideo();
        }
    }

    /**
     * Order matters. The title bar only shows if the controller is already fullscreen when
     * setTitleBarVisible runs. An idle player hides this fragment through setAutoPlay(false).
     */
    @Override
    public void enableControls() {
        // Pages whose presenter flag set mIsLandscape never change orientation, neither here nor
        // in disableControls.
        if (mIsLandscape) {
            return;
        }
        if (mOrientationListener != null) {
            mOrientationListener.onPlay();
        }
        updateCommentLayout(false);
        setTitleBarVisible(true);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        play();
        // When the player is idle, setAutoPlay(false) notifies the orientation listener. Unless
        // the controller is fullscreen, it also hides this fragment and reports state again.
        if (mPlayerManager.isIdle()) {
            setAutoPlay(false);
        }
        setFullscreenUi(true);
    }
    @Override
    public void disableControls() {
        if (mIsLandscape) {
            return;
        }
        if (mOrientationListener != null) {
            mOrientationListener.onPause();
        }
        // Restores the bottom view from the stored flag, so a comment animation that finished
        // while fullscreen takes effect only now.
        updateCommentLayout(mIsCommentFragmentAnimateFinish);
        setTitleBarVisible(false);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        play();
        setFullscreenUi(false);
    }

    @Override
    public void onBufferingStart() {
        // ensurePlayer calls this before deciding whether to post a new delayed toggle.
        HandlerUtils.clearHandler(handler);
    }

    public boolean isControllerShown() {
        // False when the controller layout is absent, which also keeps the title bar hidden.
        return controllerLayout != null && controllerLayout.isFullscreen();
    }

    public void completePlayback() {
        // Runs the same completion handler the player was given, passing no player.
        panelController.onCompletion(null);
    }

    @Override
    public void play() {
        // Nothing is reported without a listener. The listener receives the player's active state
        // and whether the controller is fullscreen.
        if (mFullscreenListener != null) {
            mFullscreenListener.onFullscreenChange(mPlayerManager.isActive(),
                    isControllerShown());
        }
    }

    @Override
    public void ensurePlayer() {
        onBufferingStart();
        // Example: a tap selects the mask and shows the controls. After 3000 ms, onMaskClick
        // toggles the mask off, and that second ensurePlayer call posts nothing because the mask
        // is then unselected.
        if (playMaskView.isSelected()) {
            // Hide the controls again after a delay
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    onMaskClick(VideoFragment.this);
                }
            }, 3000L);
        }
    }

    @Override
    public void onVideoNameRefresh() {
        titleBarLayout.bind(mPresenter.getValidGameInfo(), mPresenter.getPageTitle());
        commentLayout.bind(mPresenter.getVideoData());
        // Only updates the player's URL; playback is not restarted here.
        mPlayerManager.setUrl(mPresenter.getPlayUrl());
    }

    public interface FullscreenListener {
        void onFullscreenChange(boolean isActive, boolean isFullscreen);
    }

    public void setCoverSelected(boolean selected) {
        coverView.setSelected(selected);
    }

    private void setFullscreenUi(boolean isFullscreen) {
        Window window = activity.getWindow();
        // Resource 0 removes the fullscreen background when leaving fullscreen.
        containerView.setBackgroundResource(isFullscreen ? R.color.n0 : 0);
        updateLayoutForOrientation();
        if (isFullscreen) {
            // System UI flags change only on KITKAT and later; older devices keep their current
            // bars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Immersive sticky fullscreen with hidden navigation
                window.getDecorView().setSystemUiVisibility(5894);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Stable layout with visible system bars
            window.getDecorView().setSystemUiVisibility(5376);
        }
    }

    private void setControllerVisible(boolean visible) {
        controllerLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void setTitleBarVisible(boolean visible) {
        // Showing needs both a request and a fullscreen controller. Otherwise the bar is INVISIBLE
        // and keeps its layout space.
        titleBarLayout.setVisibility(visible && isControllerShown() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setAutoPlay(boolean isHidden) {
        AppLogger.logInfo("showFragment >>>> ", isHidden);
        // The listener is told on every call, even when the fullscreen check below returns early.
        if (mOrientationListener != null) {
            mOrientationListener.onToggle(isHidden);
        }
        if (controllerLayout != null && controllerLayout.isFullscreen()) {
            return;
        }
        FragmentTransaction t = getFragmentManager().beginTransaction();
        // true shows this fragment; false hides it and then reports state through play().
        if (isHidden) {
            t.show(this);
        } else {
            t.hide(this);
            play();
        }
        FragmentHelper.commitAllowingStateLossSafely(t);
        AppLogger.logInfo("isHidden()", isHidden());
    }

    private void updateCommentLayout(boolean animateFinish) {
        // true shows bottomView and gives the controller 8dp of bottom padding; false hides the
        // view and removes the padding.
        if (animateFinish) {
            bottomView.setVisibility(View.VISIBLE);
            controllerLayout.setPadding(0, 0, 0,
                    DisplayHelper.getInstance().dpToPx(8.0F));
        } else {
            bottomView.setVisibility(View.INVISIBLE);
            controllerLayout.setPadding(0, 0, 0, 0);
        }
    }

    public void setCommentFragmentAnimateFinish() {
        mIsCommentFragmentAnimateFinish = true;
    }

    public void setFullscreenListener(FullscreenListener fullscreenListener) {
        this.mFullscreenListener = fullscreenListener;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases with true and then fully, and the field is nulled so that a later
        // onContentViewCreated builds a new player.
        if (mPlayerManager != null) {
            mPlayerManager.releasePlayer(true);
            mPlayerManager.release();
        }
        mPlayerManager = null;
    }

    @Override
    public void setLandscape(boolean isLand) {
        mIsLand = isLand;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen shows the cover and hides the loading indicator through pause().
        pause();
    }

    @Override
    public void release() {
        coverView.setVisibility(View.INVISIBLE);
    }

    /**
     * Static entry point used by the delayed runnable in ensurePlayer.
     */
    public static void onMaskClick(VideoFragment videoFragment) {
        videoFragment.togglePlayMask();
    }

    private void togglePlayMask() {
        // All three views follow the new mask state, and ensurePlayer then decides whether to
        // schedule the automatic hide.
        playMaskView.setSelected(!playMaskView.isSelected());
        setTitleBarVisible(playMaskView.isSelected());
        setControllerVisible(playMaskView.isSelected());
        setCoverVisible(playMaskView.isSelected());
        ensurePlayer();
    }

    private void setCoverVisible(boolean selected) {
        coverView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Gives the anonymous PlaybackHelper access to the host activity.
     */
    public static Activity activityOf(VideoFragment videoFragment) {
        return videoFragment.activity;
    }
}
