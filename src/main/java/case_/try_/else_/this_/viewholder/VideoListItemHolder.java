/*
 * Binds one video item in a RecyclerView and connects it to a VideoPlayer supplied later. bind
 * builds the title bar, cover, surface listener, controller helper and a fresh set of player
 * listeners, all wrapped around the single playerCallback made in the constructor.
 * setItemPresenter then hands those listeners, the item's URL and the surface to the player, so it
 * has to run after bind. setHolderCache must also come before bind. The callbacks and back
 * handling switch the Activity between landscape and portrait and keep the title bar, comment bar
 * and mask in step with that orientation.
 */
package case_.try_.else_.this_.viewholder;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.SparseArray;
import android.view.TextureView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.ui.base.BaseViewHolder2;
import app.player.VideoPlayer;
import app.player.model.BoundSurfaceListener;
import app.player.model.ControllerReset;
import app.player.model.PlaybackHelper;
import app.player.model.PlayerControl;
import app.player.model.SurfaceIdProvider;
import app.player.model.VideoCompletionListener;
import app.player.model.VideoErrorListener;
import app.player.model.VideoInfoListener;
import app.player.model.VideoPreparedListener;
import app.player.model.VideoSeekListener;
import app.player.model.VideoSizeListener;
import video.VideoActionListener;
import app.view.ripple.HandlerUtils;
import app.util.StatusBarUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.user.UserVideoItemBean;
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

public class VideoListItemHolder extends BaseViewHolder2<UserVideoItemBean> {

    /**
     * Shared map from adapter position to a weak reference to the holder last bound there. bind
     * reads it without a null check, so it must be set first, and the weak references do not keep
     * recycled holders alive.
     */
    public SparseArray<WeakReference<VideoListItemHolder>> holderCache;

    /**
     * Optional receiver of toggle, play and pause events from playerCallback. Every use checks it
     * for null first.
     */
    public VideoActionListener categoryHolder;

    /**
     * These ids are the same ones VideoItemViewBinder looks up for these fields.
     */
    @FindView(R.id.bq)
    public View retryView;
    @FindView(R.id.lq)
    public VideoTitleBarLayout titleBar;
    @FindView(R.id.eq)
    public VideoListContentLayout contentLayout;
    @FindView(R.id.hq)
    public VideoListTextureLayout textureLayout;
    @FindView(R.id.gq)
    public TextureView textureView;
    @FindView(R.id.cq)
    public VideoListCoverIconView coverIcon;
    @FindView(R.id.Qp)
    public VideoControllerLayout controllerLayout;
    @FindView(R.id.dq)
    public VideoPlayMaskView playMask;
    @FindView(R.id.fq)
    public VideoLoadingView loadingView;
    @FindView(R.id.ap)
    public VideoCommentInfoLayout commentLayout;

    /**
     * Replaced on every bind. playerPresenter stays null until setItemPresenter, and onRetryClick
     * dereferences it without a check.
     */
    public PlaybackHelper controlHelper;
    public VideoPlayer playerPresenter;

    // 横屏状态
    public boolean fullscreen;
    // 自动播放，默认自动播放
    public boolean autoPlay = true;

    /**
     * The player listeners below are rebuilt on each bind and reach the player only through
     * setItemPresenter, so a player attached before bind gets whatever these fields held at that
     * moment.
     */
    public SurfaceIdProvider statusHelper;
    public BoundSurfaceListener surfaceListener;
    public PlayerControl playerCallback;
    public VideoInfoListener playbackHelper;
    public VideoCompletionListener mediaPlayerListener;
    public ControllerReset controlLayoutListener;
    public VideoSizeListener titleBarHelper;
    public VideoPreparedListener controllerBinder;
    public VideoErrorListener orientationHelper;
    public VideoSeekListener orientationButtonHelper;

    /**
     * Counts surface frame updates since the last bind or surface create/destroy, and decides when
     * the cover hides.
     */
    public int playCount;

    public VideoListItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // Each method reads holder fields at call time, so categoryHolder and playerPresenter set
        // after construction are seen.
        playerCallback = new PlayerControl() {
            @Override
            public void play() {
            }

            @Override
            public void setLandscape(boolean status) {
                // Only records the state; the shown code never reads fullscreen again.
                fullscreen = status;
            }

            @Override
            public void ensurePlayer() {
                // First passes handler to clearHandler. Then, if the mask is selected, it posts
                // toggleFullscreen after 3000 ms. That toggle deselects the mask and hides the
                // bars, and its own ensurePlayer call posts nothing because the mask is now
                // unselected. Net effect: controls shown by a tap hide themselves after 3 seconds.
                onBufferingStart();
                if (playMask.isSelected()) {
                    HandlerUtils.postDelayed(handler, new Runnable() {
                        @Override
                        public void run() {
                            toggleFullscreen();
                        }
                    }, 3000L);
                }
            }

            @Override
            public void setAutoPlay(boolean select) {
                if (categoryHolder != null) {
                    // Forwards the choice to categoryHolder; the autoPlay field is left unchanged.
                    categoryHolder.onToggle(select);
                }
            }

            @Override
            public void enableControls() {
                // autoPlay starts true and nothing in this class clears it, so the landscape
                // switch below runs only when outside code sets autoPlay to false.
                if (autoPlay) {
                    return;
                }
                if (categoryHolder != null) {
                    categoryHolder.onPlay();
                }
                setTitleBarVisible(true);
                ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                StatusBarUtils.getInstance().setStatusBarStyle((Activity) getContext(), true);
            }

            @Override
            public void onBufferingStart() {
                HandlerUtils.clearHandler(handler);
            }

            @Override
            public void disableControls() {

                // Mirrors enableControls: skipped under autoPlay, otherwise it pauses through
                // categoryHolder, hides the title bar, forces portrait and resets the status bar
                // style.
                if (autoPlay) {
                    return;
                }

                if (categoryHolder != null) {
                    categoryHolder.onPause();
                }
                setTitleBarVisible(false);
                ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                StatusBarUtils.getInstance().setStatusBarStyle((Activity) getContext(), false);
            }

            @Override
            public void release() {
                // Release only hides the retry view; all player teardown is left to the player
                // itself.
                retryView.setVisibility(View.INVISIBLE);
            }

            @Override
            public VideoPlayer getPlayer() {
                return playerPresenter;
            }
        };
    }

    public VideoListItemHolder setHolderCache(SparseArray<WeakReference<VideoListItemHolder>> holderCache) {
        this.holderCache = holderCache;
        return this;
    }

    public VideoListItemHolder setStatusHelper(SurfaceIdProvider statusHelper) {
        this.statusHelper = statusHelper;
        return this;
    }

    /**
     * Flips the mask's selected state and makes the title bar and controller follow it.
     * ensurePlayer then re-arms the 3-second hide only when the mask has ended up selected.
     */
    private void toggleFullscreen() {
        playMask.setSelected(!playMask.isSelected());
        setTitleBarVisible(playMask.isSelected());
        setControllerVisible(playMask.isSelected());
        playerCallback.ensurePlayer();
    }

    private void setTitleBarVisible(boolean visible) {
        // Shown only when asked and the controller is in fullscreen mode. With a null
        // controllerLayout the title bar stays invisible.
        titleBar.setVisibility(visible && controllerLayout != null && controllerLayout.isFullscreen() ? View.VISIBLE : View.INVISIBLE);
    }

    private void setControllerVisible(boolean visible) {
        // Unlike setTitleBarVisible, this method does not check controllerLayout for null.
        controllerLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void bind(UserVideoItemBean item, int position) {
        super.bind(item, position);

        WeakReference<VideoListItemHolder> holderRef = holderCache.get(position);
        // The cache entry is replaced when it is missing, already cleared, or points at a
        // different holder. It is left alone only when it already holds this same holder.
        if (holderRef == null || holderRef.get() == null || !holderRef.get().equals(this)) {
            holderCache.put(position, new WeakReference<>(this));
        }

        titleBar.bind(GameInfo.buildGameInfo(item), item.gameName);

        titleBar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // 自动播放状态作为全屏状态
        textureLayout.setFitScreen(autoPlay);
        // The item's width and height let the texture layout size the video area.
        textureLayout.setVideoSize(item.width, item.height);

        // The controller's fullscreen flag follows autoPlay, and setTitleBarVisible, onResume and
        // updateOrientationState all read that flag.
        controllerLayout.setFullscreen(autoPlay);

        playbackHelper = new VideoInfoListener(playerCallback, loadingView);

        // After the base completion handling, the cover is shown again over the last frame.
        mediaPlayerListener = new VideoCompletionListener(playerCallback, loadingView, controllerLayout, retryView) {

            @Override
            public void resetOnCompletion(MediaPlayer mp, boolean reset) {
                super.resetOnCompletion(mp, reset);
                coverIcon.setVisibility(View.VISIBLE);
            }
        };

        orientationHelper = new VideoErrorListener(playerCallback, loadingView, controllerLayout);

        titleBarHelper = new VideoSizeListener(playerCallback, textureLayout);

        controllerBinder = new VideoPreparedListener(playerCallback, controllerLayout);

        controlLayoutListener = new ControllerReset(controllerLayout);

        orientationButtonHelper = new VideoSeekListener(controllerLayout);

        // Resets the frame count for the new item before its surface listener is attached.
        playCount = 0;

        coverIcon.setCoverUrl(item.title);
        coverIcon.setCornerRadius(item.id);
        coverIcon.setVisibility(View.VISIBLE);

        // Creating or destroying the surface resets the count and shows the cover. On updates, the
        // first one finds playCount 0 and only increments it to 1; the second finds 1 and hides
        // the cover.
        BoundSurfaceListener binder = new BoundSurfaceListener(playerCallback, textureView, mediaPlayerListener) {

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                super.onSurfaceTextureAvailable(surface, width, height);
                playCount = 0;
                coverIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                playCount = 0;
                coverIcon.setVisibility(View.VISIBLE);
                return super.onSurfaceTextureDestroyed(surfaceTexture);
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                super.onSurfaceTextureUpdated(surface);
                // 第一帧之后才隐藏封面
                if (playCount >= 1) {
                    coverIcon.setVisibility(View.INVISIBLE);
                }
                playCount++;
            }
        };
        // The adapter position becomes this surface's id, and statusHelper is given to the
        // listener as its id source.
        binder.setSurfaceId(position);
        binder.setSurfaceIdSource(statusHelper);
        surfaceListener = binder;
        // Replaces any listener attached by an earlier bind of this recycled holder.
        textureView.setSurfaceTextureListener(binder);

        // Loads the item's video frame into the cover so it shows while the video is not yet
        // drawing.
        new ImageLoader.ImageRequestBuilder2()
                        .context(getContext())
                        .load(item.getVideoFrame())
                        .into(coverIcon)
                        .start();

        // onResume returns early only when controllerLayout exists and is not fullscreen.
        // Otherwise it flips the requested orientation: landscape becomes portrait, and any other
        // value, unspecified included, becomes landscape. It then relayouts the texture and
        // refreshes the comment bar and mask.
        controlHelper = new PlaybackHelper(playerCallback, itemView, controllerLayout, textureLayout) {

            @Override
            public void onResume() {
                if (controllerLayout != null && !controllerLayout.isFullscreen()) {
                    return;
                }
                // 在横屏与竖屏之间切换
                ((Activity) getContext()).setRequestedOrientation(((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ?
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                textureView.requestLayout();
                updateOrientationState();
            }
        };
        controllerLayout.setController(controlHelper);

        // Selecting the mask first means the toggle below deselects it, hides the title bar and
        // controller, and posts no delayed toggle. Each bind therefore starts with the controls
        // hidden.
        playMask.setSelected(true);

        toggleFullscreen();

        playMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFullscreen();
            }
        });

        commentLayout.bind(item);

        // 自动播放的话默认进入全屏   判断 autoPlay 已经固定状态为true.
        if (autoPlay) {
            // Runs after controlHelper and the controller are wired, because enterFullscreen works
            // through them.
            controlHelper.enterFullscreen();
        }

        // Run last so the comment bar and mask reflect the orientation and fullscreen state set
        // above.
        updateOrientationState();
    }

    /**
     * Always reports the back press as handled. In landscape it goes through onResume, which
     * returns to portrait only while the controller is fullscreen; otherwise a back press in
     * landscape changes nothing. In any other orientation the Activity finishes.
     */
    public boolean onBackPressed() {
        if (((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            controlHelper.onResume();
        } else {
            ((Activity) getContext()).finish();
        }
        return true;
    }

    public VideoListItemHolder setCategoryHolder(VideoActionListener categoryHolder) {
        this.categoryHolder = categoryHolder;
        return this;
    }

    /**
     * 根据当前屏幕方向更新评论栏和遮罩布局.
     */
    public void updateOrientationState() {
        if (!(commentLayout == null)) {
            // The comment bar is interactive only in fullscreen mode with a portrait request. For
            // example, fullscreen plus landscape gives false.
            commentLayout.setInteractive(controllerLayout.isFullscreen() && ActivityInfo.SCREEN_ORIENTATION_PORTRAIT == (((Activity) getContext()).getRequestedOrientation()));
        }
        if (!(playMask == null)) {
            // Any requested orientation other than portrait, unspecified included, is passed as
            // true.
            playMask.updateLayout(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT != (((Activity) getContext()).getRequestedOrientation()), controllerLayout.isFullscreen());
        }
    }

    @ViewClick(R.id.bq)
    public void onRetryClick() {
        // setItemPresenter must have supplied a non-null player, or the idle check throws
        // NullPointerException.
        retryView.setVisibility(View.INVISIBLE);
        // An idle player is rebuilt and given the surface again with the loading view up.
        // Otherwise playback simply resumes through controlHelper.
        if (playerPresenter.isIdle()) {
            loadingView.setVisibility(View.VISIBLE);
            playerPresenter.createPlayerIfNeeded();
            surfaceListener.applySurface();
        } else {
            controlHelper.play();
        }
    }

    /**
     * 绑定播放器, 设置播放地址和各个监听.
     */
    public void setItemPresenter(VideoPlayer itemPresenter) {
        // Reads item and the listeners built in bind, so bind must already have run. A null
        // argument just clears playerPresenter.
        playerPresenter = itemPresenter;
        if (playerPresenter != null) {
            playerPresenter.setPath(item.gameName);
            playerPresenter.setPlayerCallback(playerCallback);
            playerPresenter.setUrl(item.videoUrl);
            playerPresenter.setInfoListener(playbackHelper);
            playerPresenter.setCompletionListener(mediaPlayerListener);
            playerPresenter.setErrorListener(orientationHelper);
            playerPresenter.setVideoSizeListener(titleBarHelper);
            playerPresenter.setPreparedListener(controllerBinder);
            playerPresenter.setListener(controlLayoutListener);
            playerPresenter.setSeekCompleteListener(orientationButtonHelper);
            // Every listener and the URL are set before the player is created, and the surface is
            // applied only after creation.
            playerPresenter.createPlayer();
            surfaceListener.applySurface();

            retryView.setVisibility(View.INVISIBLE);
        }
    }

    public void showRetry() {
        // Does nothing until contentLayout has been bound. Otherwise it swaps the loading view for
        // the retry view and calls resumePlayback on controlHelper.
        if (contentLayout != null) {
            loadingView.setVisibility(View.INVISIBLE);
            retryView.setVisibility(View.VISIBLE);
            controlHelper.resumePlayback();
        }
    }
}
