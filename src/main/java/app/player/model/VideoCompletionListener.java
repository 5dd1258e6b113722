/*
 * Puts the player UI and state back to a finished, idle state. MediaPlayer calls it when playback
 * ends, and a completion event is logged first. SurfaceListenerBase calls it directly when a
 * surface is destroyed, passing a null MediaPlayer, which tells the two cases apart. clear() drops
 * every reference.
 */
package app.player.model;

import android.media.MediaPlayer;
import android.view.View;

import app.player.state.PlayerMode;
import app.player.state.PlayerState;
import app.core.presenter.base.BaseDataPresenter;
import app.tracking.events.Events;
import cn.jaldenex.widget.video.play.VideoControllerLayout;
import cn.jaldenex.widget.video.play.VideoLoadingView;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public VideoLoadingView loadingView;
    public View playButton;
    public VideoControllerLayout controllerLayout;
    public PlayerControl playerControl;

    public VideoCompletionListener(
            PlayerControl playerControl,
            VideoLoadingView loadingView,
            VideoControllerLayout currentController,
            View playButton
    ) {
        this.loadingView = loadingView;
        this.controllerLayout = currentController;
        this.playButton = playButton;
        this.playerControl = playerControl;
    }

    /**
     * completed is passed on to the player's stop call. After clear() every step here is skipped,
     * because each checks its field for null.
     */
    public void resetOnCompletion(MediaPlayer mediaPlayer, boolean completed) {
        if (loadingView != null) {
            loadingView.setVisibility(View.INVISIBLE);
        }
        if (playButton != null) {
            playButton.setSelected(false);
            playButton.setVisibility(View.VISIBLE);
        }
        // Only a real playback end (not a destroyed surface) turns auto play off
        if (playerControl != null && mediaPlayer != null) {
            playerControl.setAutoPlay(false);
        }
        if (controllerLayout != null) {
            controllerLayout.reset();
        }
        if (playerControl != null && playerControl.getPlayer() != null) {

            // The state becomes completed before stop runs, and the mode is left unchanged.
            playerControl.getPlayer().updateState(
                    PlayerState.STATE_COMPLETED,
                    PlayerMode.STATE_UN_CHANGE);
            playerControl.getPlayer().stop(completed);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The event is logged even after clear(), because only resetOnCompletion checks the
        // fields.
        BaseDataPresenter.reportEvent("home_video_play", Events.VIDEO_COMPLETE);
        resetOnCompletion(mediaPlayer, true);
    }

    public void clear() {
        playButton = null;
        loadingView = null;
        controllerLayout = null;
        playerControl = null;
    }
}
