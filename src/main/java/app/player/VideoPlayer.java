/*
 * Wraps one Android MediaPlayer and tracks its lifecycle in the PlayerState and PlayerMode fields.
 * createPlayer builds a fresh player wired to the listener fields, and prepare feeds it the url
 * asynchronously and renders into the stored SurfaceTexture through a stub SurfaceHolder. pause
 * and resume move between states and report each change through updateState. savePosition records
 * the playback point, resume seeks back to it, and stop(true) zeros it. The listener setters must
 * run before createPlayer, which copies those fields onto the new MediaPlayer, and playerCallback
 * must be set before createPlayer, prepare, pause or resume run.
 */
package app.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.core.presenter.base.BaseDataPresenter;
import app.tracking.events.Events;
import app.player.model.BufferingListener;
import app.player.model.ControllerReset;
import app.player.model.PlayerControl;
import app.player.model.VideoCompletionListener;
import app.player.model.VideoErrorListener;
import app.player.model.VideoInfoListener;
import app.player.model.VideoPreparedListener;
import app.player.model.VideoSeekListener;
import app.player.model.VideoSizeListener;
import app.player.state.PlayerMode;
import app.player.state.PlayerState;

public class VideoPlayer {
    public static final String CONTROL_TAG = "VideoControl";

    public Context context;
    public String path;

    public VideoPreparedListener preparedListener;
    public VideoSizeListener videoSizeListener;
    public VideoSeekListener seekCompleteListener;
    public VideoCompletionListener completionListener;
    public VideoErrorListener errorListener;
    public VideoInfoListener infoListener;
    public ControllerReset listener;
    public PlayerControl playerCallback;
    public PlayerState state = PlayerState.STATE_IDLE;
    public PlayerMode mode = PlayerMode.PLAYER_IDLE;

    public long seekTarget;

    /**
     * Set by createPlayer and cleared only at the end of prepare, even when url is empty or
     * preparing fails; while set, isActive is true whatever the state, which createPlayer leaves
     * at IDLE.
     */
    public boolean initialized;
    /**
     * Position in milliseconds as returned by MediaPlayer.getCurrentPosition, never negative; 0
     * means there is nothing to restore.
     */
    public long savedPosition;

    public MediaPlayer mediaPlayer;
    /**
     * Read by the SurfaceHolder that prepare installs each time its getSurface is called, not
     * copied at prepare time.
     */
    public SurfaceTexture surfaceTexture;

    public String url;

    public VideoPlayer() {
    }

    /**
     * Static accessor that lets the anonymous SurfaceHolder in prepare read the current texture at
     * call time.
     */
    public static SurfaceTexture surfaceTextureOf(VideoPlayer player) {
        return player.surfaceTexture;
    }

    /**
     * Needs mediaPlayer to exist, so it only works after createPlayer; each call wraps the texture
     * in a new Surface.
     */
    public void setSurface(SurfaceTexture surfaceTexture) {
        mediaPlayer.setSurface(new Surface(surfaceTexture));
    }

    public void setListener(ControllerReset listener) {
        this.listener = listener;
    }

    public void setPreparedListener(VideoPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }


    public void setVideoSizeListener(VideoSizeListener videoSizeListener) {
        this.videoSizeListener = videoSizeListener;
    }

    public void setSeekCompleteListener(VideoSeekListener seekCompleteListener) {
        this.seekCompleteListener = seekCompleteListener;
    }

    public void setCompletionListener(VideoCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public void setErrorListener(VideoErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setInfoListener(VideoInfoListener infoListener) {
        this.infoListener = infoListener;
    }


    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSeekTarget(long seekTarget) {
        this.seekTarget = seekTarget;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public PlayerState getState() {
        return state;
    }

    /**
     * STATE_NO_CHANGE and STATE_UN_CHANGE leave their field as is, e.g.
     * updateState(STATE_NO_CHANGE, PLAYER_FULL_SCREEN) changes only mode; playerCallback.play() is
     * called every time, even when both arguments are sentinels.
     */
    public void updateState(PlayerState state, PlayerMode mode) {
        if (PlayerState.STATE_NO_CHANGE != state)
            this.state = state;
        if (PlayerMode.STATE_UN_CHANGE != mode)
            this.mode = mode;
        playerCallback.play();
    }

    public void createPlayerIfNeeded() {
        // Only IDLE, ERROR and COMPLETED build a new player; PREPARING, PLAYING, PAUSED and the
        // other states keep the existing one.
        if (state == PlayerState.STATE_IDLE
                || state == PlayerState.STATE_ERROR
                || state == PlayerState.STATE_COMPLETED) {
            createPlayer();
        }
    }

    public void createPlayer() {
        BaseDataPresenter.reportEvent("home_video_play", Events.VIDEO_START);
        initialized = true;
        // Tears down any previous player without resetting controls; this also sets state to IDLE
        // and mode to PLAYER_NORMAL, so a new player always starts idle.
        releasePlayer(false);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Listener fields are copied here, so setting one afterwards does not reach this
        // MediaPlayer.
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnInfoListener(infoListener);
        mediaPlayer.setOnBufferingUpdateListener(new BufferingListener(VideoPlayer.this));
        mediaPlayer.setScreenOnWhilePlaying(true);
        // Called last, once the player is fully wired; playerCallback must be non-null.
        playerCallback.release();
    }

    /**
     * Drops the MediaPlayer reference without stopping or releasing it, unlike releasePlayer; each
     * listener is cleared before being nulled, and playerCallback is dropped, so createPlayer and
     * updateState need setPlayerCallback again afterwards.
     */
    public void release() {
        mediaPlayer = null;
        surfaceTexture = null;
        if (preparedListener != null) {
            preparedListener.clear();
            preparedListener = null;
        }
        if (videoSizeListener != null) {
            videoSizeListener.clear();
            videoSizeListener = null;
        }
        if (completionListener != null) {
            completionListener.clear();
            completionListener = null;
        }
        if (errorListener != null) {
            errorListener.clear();
            errorListener = null;
        }
        if (infoListener != null) {
            infoListener.clear();
            infoListener = null;
        }
        if (listener != null) {
            listener.clear();
            listener = null;
        }
        if (seekCompleteListener != null) {
            seekCompleteListener.clear();
            seekCompleteListener = null;
        }
        playerCallback = null;
    }

    public void prepare() {
        try {
            // An empty or null url skips everything except clearing initialized at the end.
            if (!TextUtils.isEmpty(url)) {
                // Builds the player on demand, which also reports the start event and calls
                // playerCallback.release().
                if (null == mediaPlayer)
                    createPlayer();
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
                // prepareAsync returns at once and preparedListener fires later; state becomes
                // PREPARING while the current mode is passed back unchanged.
                updateState(PlayerState.STATE_PREPARING, mode);
                // Only getSurface does real work, wrapping the current surfaceTexture in a new
                // Surface; every other method is a no-op or returns null or false.
                mediaPlayer.setDisplay(new SurfaceHolder() {
                    @Override
                    public void addCallback(Callback callback) {

                    }

                    @Override
                    public void removeCallback(Callback callback) {

                    }

                    @Override
                    public boolean isCreating() {
                        return false;
                    }

                    @Override
                    public void setType(int type) {

                    }

                    @Override
                    public void setFixedSize(int width, int height) {

                    }

                    @Override
                    public void setSizeFromLayout() {

                    }

                    @Override
                    public void setFormat(int format) {

                    }

                    @Override
                    public void setKeepScreenOn(boolean screenOn) {

                    }

                    @Override
                    public Canvas lockCanvas() {
                        return null;
                    }

                    @Override
                    public Canvas lockCanvas(Rect rect) {
                        return null;
                    }

                    @Override
                    public void unlockCanvasAndPost(Canvas canvas) {

                    }

                    @Override
                    public Rect getSurfaceFrame() {
                        return null;
                    }

                    @Override
                    public Surface getSurface() {
                        return new Surface(VideoPlayer.surfaceTextureOf(VideoPlayer.this));
                    }
                });
            }
        } catch (Exception e) {
            // Any failure from setDataSource, prepareAsync or setDisplay releases the player,
            // resets controls through listener and leaves state IDLE.
            e.printStackTrace();
            releasePlayer(true);
        }
        // Runs on every path, so once prepare returns isActive depends only on state.
        initialized = false;
    }

    public void pause() {
        // Only PLAYING and BUFFERING_PLAYING pause; after PLAYING becomes PAUSED the second check
        // below no longer matches, and every other state is left alone.
        if (state == PlayerState.STATE_PLAYING) {
            mediaPlayer.pause();
            updateState(state = PlayerState.STATE_PAUSED, mode);
        }

        if (state == PlayerState.STATE_BUFFERING_PLAYING) {
            mediaPlayer.pause();
            state = PlayerState.STATE_BUFFERING_PAUSED;
            updateState(state, mode);
        }

    }

    public void resume() {
        // Without a player resume does nothing, e.g. after stop until createPlayer runs again.
        if (null == mediaPlayer)
            return;

        // savedPosition is not cleared after seeking, so each resume returns to it until
        // savePosition overwrites it or stop(true) zeros it.
        if (savedPosition > 0) {
            seekTo((int) savedPosition);
        }

        // PAUSED and PREPARED start as PLAYING, BUFFERING_PAUSED starts as BUFFERING_PLAYING;
        // after the first branch state is PLAYING, so the second cannot also run.
        if (state == PlayerState.STATE_PAUSED || state == PlayerState.STATE_PREPARED) {
            mediaPlayer.start();
            updateState(state = PlayerState.STATE_PLAYING, mode);
        }
        if (state == PlayerState.STATE_BUFFERING_PAUSED) {
            mediaPlayer.start();
            state = PlayerState.STATE_BUFFERING_PLAYING;
            updateState(state, mode);
        }
    }

    public void seekTo(int seek) {
        // Ignored without a player; completion arrives through seekCompleteListener.
        if (mediaPlayer != null)
            mediaPlayer.seekTo(seek);
    }

    public void stop(boolean reset) {
        // Always resets controls through listener and leaves state IDLE; reset=false keeps
        // savedPosition so a rebuilt player can seek back to it on resume.
        releasePlayer(true);
        if (reset)
            savedPosition = 0;
    }

    public void setPlayerCallback(PlayerControl playerCallback) {
        this.playerCallback = playerCallback;
    }

    public boolean isIdle() {
        return PlayerState.STATE_IDLE == state;
    }

    public boolean isActive() {
        // PAUSED, BUFFERING_PAUSED, COMPLETED, ERROR and IDLE count as inactive unless initialized
        // is set.
        return initialized ||
                PlayerState.STATE_PREPARING == state ||
                PlayerState.STATE_PREPARED == state ||
                PlayerState.STATE_BUFFERING_PLAYING == state ||
                PlayerState.STATE_PLAYING == state;
    }

    // true silences the sound, false turns it on
    public void setMuted(boolean muted) {
        // Without a player nothing happens, and the choice is not kept for a player created later,
        // since createPlayer sets no volume.
        if (mediaPlayer == null)
            return;
        if (muted)
            mediaPlayer.setVolume(0, 0);
        else
            mediaPlayer.setVolume(1, 1);
    }

    public void releasePlayer(boolean b) {
        if (mediaPlayer != null) {
            // stop is called only while playing, then release frees the native player.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // true also resets the controls, which needs listener to be non-null.
        if (b)
            listener.resetControls();

        state = PlayerState.STATE_IDLE;
        // Mode returns to PLAYER_NORMAL, not the initial PLAYER_IDLE.
        mode = PlayerMode.PLAYER_NORMAL;
    }

    public void savePosition() {
        try {
            // While idle the previous savedPosition is kept, so a released or fresh player does
            // not overwrite it.
            if (isIdle()) {
                return;
            }
            savedPosition = mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
            // Negative positions are stored as 0 so resume skips the seek; if an exception is
            // thrown the previous value stays.
            if (savedPosition <= 0)
                savedPosition = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getCurrentPosition() {
        // Returns 0 without a player, e.g. after stop.
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }
}
