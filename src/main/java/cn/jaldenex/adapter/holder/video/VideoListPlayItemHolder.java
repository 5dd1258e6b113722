/*
 * Binds one video item into a list row that plays it on a TextureView. On bind, the holder records
 * itself in a shared position-to-weak-reference cache. It then builds a set of player helper
 * objects, all wired to the shared controlListener and to this row's views. It installs a
 * TextureListener that shows or hides the cover frame, loads the cover image and, when autoPlay is
 * set, starts playback. bindPresenter must run after bindData, because it passes those same helper
 * instances and the bound data to a VideoPlayer. The hosting Activity's requested orientation
 * decides what back does, whether the comment panel shows and what state the mask has.
 */
package cn.jaldenex.adapter.holder.video;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.SparseArray;
import android.view.TextureView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.helper.ScreenManager;
import app.ui.helper.ViewHelper;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.user.UserVideoItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.video.play.VideoCommentInfoLayout;
import cn.jaldenex.widget.video.play.VideoControllerLayout;
import cn.jaldenex.widget.video.play.VideoListContentLayout;
import cn.jaldenex.widget.video.play.VideoListCoverIconView;
import cn.jaldenex.widget.video.play.VideoListTextureLayout;
import cn.jaldenex.widget.video.play.VideoLoadingView;
import cn.jaldenex.widget.video.play.VideoPlayMaskView;
import cn.jaldenex.widget.video.play.VideoTitleBarLayout;

import java.lang.ref.WeakReference;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import player.core.event.callback.PlaybackVisibilityListener;
import player.core.image.ImageLoader;
import player.core.video.play.engine.VideoPlayer;
import player.core.video.play.engine.listener.CompletionHandler;
import player.core.video.play.engine.listener.ControlCallback;
import player.core.video.play.engine.listener.ControllerPresenter;
import player.core.video.play.engine.listener.ControllerTouchHelper;
import player.core.video.play.engine.listener.ControllerVisibilityHelper;
import player.core.video.play.engine.listener.ErrorHandler;
import player.core.video.play.engine.listener.FullScreenController;
import player.core.video.play.engine.listener.LoadingPresenter;
import player.core.video.play.engine.listener.TextureBinder;
import player.core.video.play.engine.listener.TextureListener;
import player.core.video.play.engine.listener.VideoPlayCallback;

/**
 * getContext() is cast to Activity in several methods, so the item view must be inflated from an
 * Activity context or those casts throw ClassCastException.
 */
public class VideoListPlayItemHolder extends BaseHolder<UserVideoItemBean> {

    @FindView(R.id.yo)
    public VideoListContentLayout contentLayout;

    /**
     * Must be set through setHolderCache before bindData, which calls holderCache.get unguarded.
     * Weak references let the cache hold on to holders without keeping them alive.
     */
    public SparseArray<WeakReference<VideoListPlayItemHolder>> holderCache;
    /**
     * When true, bindData starts playback at once and onEnterFullScreen/onExitFullScreen return
     * early, leaving orientation and full-screen flags untouched.
     */
    public boolean autoPlay = true;

    @FindView(R.id.un)
    public VideoCommentInfoLayout commentLayout;

    public VideoListPlayItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Returns this so it chains with setPlayStateListener and setFullscreenListener.
     */
    public VideoListPlayItemHolder setHolderCache(SparseArray<WeakReference<VideoListPlayItemHolder>> holderCache) {
        this.holderCache = holderCache;
        return this;
    }

    @Override
    public void bindData(UserVideoItemBean item, int position) {
        super.bindData(item, position);
        // 缓存起来
        WeakReference<VideoListPlayItemHolder> reference = holderCache.get(position);
        // The entry is replaced when it is missing, has been cleared by the collector, or refers
        // to another holder. For example, if holder A bound position 3 before and holder B now
        // binds position 3, the entry becomes B.
        if (reference == null || reference.get() == null || !reference.get().equals(this)) {
            holderCache.put(position, new WeakReference<>(this));
        }

        titleBar.setGameInfo(GameInfo.buildGameInfo(item), item.gameName);
        titleBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackPressed();
            }
        });

        textureLayout.setAutoPlay(autoPlay);
        textureLayout.setVideoSize(item.width, item.height);

        controllerLayout.setAutoPlay(autoPlay);

        // Every helper is rebuilt on each bind so it captures this row's current views;
        // bindPresenter later hands these exact instances to the player.
        progressListener = new LoadingPresenter(controlListener, loadingView);

        playerEventListener = new CompletionHandler(controlListener, loadingView, controllerLayout, playIcon) {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer, boolean playWhenReady) {
                super.onCompletion(mediaPlayer, playWhenReady);
                // Showing the cover again after completion hides the final frame behind the item's
                // cover image.
                coverIcon.setVisibility(View.VISIBLE);
            }
        };
        fullscreenHelper = new ErrorHandler(controlListener, loadingView, controllerLayout);
        progressController = new TextureBinder(controlListener, textureLayout);
        controlHelper = new ControllerPresenter(controlListener, controllerLayout);
        touchHelper = new ControllerTouchHelper(controllerLayout);
        screenRotateHelper = new ControllerVisibilityHelper(controllerLayout);

        // Reset so the cover stays visible until this item's own frames have arrived.
        frameCount = 0;
        coverIcon.setTitle(item.title);
        coverIcon.setVideoId(item.id);
        coverIcon.setVisibility(View.VISIBLE);

        TextureListener videoPlayerCallback = new TextureListener(controlListener, textureView, playerEventListener) {

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                super.onSurfaceTextureAvailable(surface, width, height);
                frameCount = 0;
                // The cover is reshown and the counter reset whenever the surface appears or is
                // destroyed, so a new surface never shows stale content.
                coverIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                frameCount = 0;
                coverIcon.setVisibility(View.VISIBLE);
                return super.onSurfaceTextureDestroyed(surface);
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                super.onSurfaceTextureUpdated(surface);
                // 从第二帧开始隐藏封面
                if (frameCount >= 1) {
                    coverIcon.setVisibility(View.INVISIBLE);
                }
                frameCount++;
            }
        };
        videoPlayerCallback.setPosition(position);
        // playStateListener is read here at bind time, so setPlayStateListener must be called
        // before bindData to reach this callback.
        videoPlayerCallback.setPlayCallback(playStateListener);
        // Kept in a field so onPlayClick and bindPresenter can call attachSurface on it.
        videoPlayer = videoPlayerCallback;
        textureView.setSurfaceTextureListener(videoPlayerCallback);

        new ImageLoader.ImageLoaderBuilder()
                .setContext(getContext())
                .setUrl(item.getVideoFrame())
                .setImageView(coverIcon)
                .load();

        gestureHandler = new FullScreenController(controlListener, itemView, controllerLayout, textureLayout) {
            @Override
            public void toggleOrientation() {
                // Rotation is ignored until the controller reports ready.
                if (controllerLayout != null && !controllerLayout.isReady()) {
                    return;
                }
                ((Activity) getContext()).setRequestedOrientation(((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                textureView.requestLayout();
                refreshLayoutState();
            }
        };
        controllerLayout.setFullScreenController(gestureHandler);
        // 显示和隐藏控制菜单
        maskView.setSelected(true);
        toggleControls();
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleControls();
            }

        });

        commentLayout.setVideoItem(item);

        if (autoPlay) {
            gestureHandler.startPlay();
        }

        refreshLayoutState();
    }

    /**
     * In landscape, back rotates to portrait through toggleOrientation, which does nothing if the
     * controller is not ready; otherwise it finishes the Activity. It returns true in both cases,
     * so the caller always treats back as handled.
     */
    public boolean handleBackPressed() {
        int requestedOrientation = ((Activity) getContext()).getRequestedOrientation();
        if (requestedOrientation
                == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            gestureHandler.toggleOrientation();
        } else {
            ((Activity) getContext()).finish();
        }
        return true;
    }

    /**
     * The comment panel shows only when the controller is ready and the requested orientation is
     * portrait. The mask receives whether the orientation is anything but portrait, plus
     * readiness. controllerLayout is dereferenced here without a null check.
     */
    public void refreshLayoutState() {
        if (commentLayout != null) {
            boolean canShow = controllerLayout.isReady();
            boolean hasSet = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT == ((Activity) getContext()).getRequestedOrientation();
            commentLayout.setShowing(canShow && hasSet);
        }

        if (maskView != null) {
            maskView.updateState(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT != ((Activity) getContext()).getRequestedOrientation(), controllerLayout.isReady());
        }
    }

    @FindView(R.id.wo)
    public VideoListCoverIconView coverIcon;

    @FindView(R.id.Fo)
    public VideoTitleBarLayout titleBar;

    @FindView(R.id.Bo)
    public VideoListTextureLayout textureLayout;
    @FindView(R.id.zo)
    public VideoLoadingView loadingView;


    @FindView(R.id.xo)
    public VideoPlayMaskView maskView;
    @FindView(R.id.ko)
    public VideoControllerLayout controllerLayout;

    @FindView(R.id.vo)
    public View playIcon;

    @ViewClick(R.id.vo)
    public void onPlayClick() {
        playIcon.setVisibility(View.INVISIBLE);
        // Needs bindPresenter to have stored a non-null player. The first tap prepares and
        // attaches the surface with loading shown; later taps only resume.
        if (playerPresenter.needsPrepare()) {
            loadingView.setVisibility(View.VISIBLE);
            playerPresenter.prepare();
            videoPlayer.attachSurface();
        } else {
            gestureHandler.resumePlay();
        }
    }

    public VideoListPlayItemHolder setPlayStateListener(VideoPlayCallback playStateListener) {
        this.playStateListener = playStateListener;
        return this;
    }

    public VideoPlayCallback playStateListener;

    /**
     * Flips the mask selection, then shows or hides both bars to match it, and reschedules the
     * auto-hide, which posts only when the controls are now shown.
     */
    private void toggleControls() {
        maskView.setSelected(!maskView.isSelected());
        setTitleBarVisible(maskView.isSelected());
        setControllerVisible(maskView.isSelected());
        controlListener.scheduleHideControls();
    }

    @FindView(R.id.Ao)
    public TextureView textureView;

    /**
     * Hides the loading view, shows the play icon and stops playback; it does nothing when
     * contentLayout was not found.
     */
    public void showLoading() {
        if (null != contentLayout) {
            loadingView.setVisibility(View.INVISIBLE);
            playIcon.setVisibility(View.VISIBLE);
            gestureHandler.stopPlay();
        }
    }

    private void setControllerVisible(boolean visible) {
        controllerLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void setTitleBarVisible(boolean visible) {
        // Even when visible is true, the title bar stays hidden until the controller reports
        // ready.
        titleBar.setVisibility(visible && controllerLayout != null && controllerLayout.isReady() ? View.VISIBLE : View.INVISIBLE);
    }

    public VideoPlayer playerPresenter;

    public void bindPresenter(VideoPlayer playerPresenter) {
        this.playerPresenter = playerPresenter;
        // Passing null clears the field and skips setup. Otherwise data.gameName and data.videoUrl
        // are read, so bindData must already have run. The helpers are set before init, then the
        // surface is attached and the play icon hidden.
        if (null != playerPresenter) {
            playerPresenter.setTitle(data.gameName);
            playerPresenter.setControlCallback(controlListener);
            playerPresenter.setVideoUrl(data.videoUrl);
            playerPresenter.setLoadingPresenter(progressListener);
            playerPresenter.setCompletionHandler(playerEventListener);
            playerPresenter.setErrorHandler(fullscreenHelper);
            playerPresenter.setTextureBinder(progressController);
            playerPresenter.setControllerPresenter(controlHelper);
            playerPresenter.setControllerTouchHelper(touchHelper);
            playerPresenter.setControllerVisibilityHelper(screenRotateHelper);

            playerPresenter.init();

            videoPlayer.attachSurface();

            playIcon.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Optional; every use in controlListener is null-checked.
     */
    public PlaybackVisibilityListener fullscreenListener;

    public VideoListPlayItemHolder setFullscreenListener(PlaybackVisibilityListener listener) {
        this.fullscreenListener = listener;
        return this;
    }

    public LoadingPresenter progressListener;
    public CompletionHandler playerEventListener;
    public ErrorHandler fullscreenHelper;
    public TextureBinder progressController;
    public ControllerPresenter controlHelper;

    public ControllerTouchHelper touchHelper;

    public ControllerVisibilityHelper screenRotateHelper;

    /**
     * Shared by every helper created in bindData. getPlayer reads the field on each call, so
     * helpers see whatever player bindPresenter stored last.
     */
    public ControlCallback controlListener = new ControlCallback() {

        @Override
        public VideoPlayer getPlayer() {
            return playerPresenter;
        }

        @Override
        public void cancelHideControls() {
            ViewHelper.removeCallbacks(handler);
        }

        @Override
        public void onPlayStarted() {
            playIcon.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onPlayStateChanged(boolean isPlaying) {
            if (null != fullscreenListener) {
                fullscreenListener.onPlayStateChanged(isPlaying);
            }
        }

        @Override
        public void scheduleHideControls() {
            // Cancelling first keeps at most one hide pending. For example, controls shown at 0 ms
            // hide at 3000 ms, but a reschedule at 2000 ms moves the hide to 5000 ms. When the
            // runnable fires, toggleControls hides the controls and its own reschedule posts
            // nothing because the mask is no longer selected.
            cancelHideControls();
            if (maskView.isSelected()) {
                ViewHelper.postDelayed(handler, new Runnable() {
                    @Override
                    public void run() {
                        toggleControls();
                    }
                }, 3000L);
            }
        }

        @Override
        public void onFullScreenChanged(boolean isFullScreen) {
            // Only recorded here; nothing in this holder reads it back.
            isFullscreen = isFullScreen;
        }

        @Override
        public void onExitFullScreen() {
            // With autoPlay set, exiting full screen leaves orientation and the system full-screen
            // state unchanged.
            if (autoPlay) {
                return;
            }
            if (null != fullscreenListener) {
                fullscreenListener.onExitFullScreen();
            }
            setTitleBarVisible(false);
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ScreenManager.getInstance().setFullScreen((Activity) getContext(), false);
        }

        @Override
        public void onEnterFullScreen() {
            if (autoPlay) {
                return;
            }
            if (null != fullscreenListener) {
                fullscreenListener.onEnterFullScreen();
            }
            setTitleBarVisible(true);
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ScreenManager.getInstance().setFullScreen((Activity) getContext(), true);
        }


    };

    public FullScreenController gestureHandler;

    public boolean isFullscreen;

    /**
     * Counts texture updates since the last reset in bindData or a surface change.
     */
    public int frameCount;

    /**
     * Assigned only in bindData, so calls to attachSurface on it need a prior bind.
     */
    public TextureListener videoPlayer;

}
