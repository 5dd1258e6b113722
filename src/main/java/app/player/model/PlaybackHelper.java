/*
 * Turns UI actions into calls on the VideoPlayer from PlayerControl, usually after ensurePlayer,
 * then mirrors the result on the controller layout. Controller updates run even when no player
 * exists. Fullscreen switching also changes the video view and the fit mode of the size callback.
 */
package app.player.model;

import android.view.View;

import cn.jaldenex.widget.video.play.VideoContentLayout;
import cn.jaldenex.widget.video.play.VideoControllerLayout;

public class PlaybackHelper {

    public PlayerControl playerControl;

    public VideoControllerLayout controllerLayout;
    public View videoView;
    public VideoSizeCallback sizeListener;

    public int currentState;

    public PlaybackHelper(
            PlayerControl playerControl,
            View videoView,
            VideoControllerLayout controllerLayout,
            VideoSizeCallback sizeListener
    ) {
        this.playerControl = playerControl;
        this.videoView = videoView;
        this.controllerLayout = controllerLayout;
        this.sizeListener = sizeListener;
    }

    public void setControlsVisible(boolean visible) {
    }

    public void play() {
        // ensurePlayer runs first so getPlayer may return a player. The null check still covers
        // the case where none was made.
        playerControl.ensurePlayer();
        if (playerControl.getPlayer() != null) {
            playerControl.getPlayer().resume();
        }
        controllerLayout.setPlaying(true);
    }

    public void startBuffering() {
        playerControl.onBufferingStart();
    }

    public void resumePlayback() {
        // Acts only when the controller shows playing: it pauses the player and clears the flag,
        // so a second call does nothing.
        if (controllerLayout.isPlaying()) {
            playerControl.ensurePlayer();
            if (playerControl.getPlayer() != null) {
                playerControl.getPlayer().pause();
            }
            controllerLayout.setPlaying(false);
        }
    }

    public long getCurrentPosition() {
        // There is no ensurePlayer here, so with no player the position is 0.
        if (playerControl.getPlayer() != null) {
            return playerControl.getPlayer().getCurrentPosition();
        }
        return 0;
    }

    /**
     * videoView must be a VideoContentLayout, or the cast throws ClassCastException.
     * exitFullscreen reverses each of these four steps.
     */
    public void enterFullscreen() {
        ((VideoContentLayout) videoView).setDisallowIntercept(true);
        sizeListener.setFitScreen(true);
        controllerLayout.updateFullscreenButtons(true);
        playerControl.enableControls();
    }

    public void onResume() {
    }

    /**
     * Mutes the player and marks the volume button selected. pause() below undoes both.
     */
    public void pausePlayback() {
        if (playerControl.getPlayer() != null) {
            playerControl.getPlayer().setMuted(true);
        }
        controllerLayout.setVolumeSelected(true);
    }

    public void seekTo(int time) {
        playerControl.ensurePlayer();
        // For example, time 90 is sent as 90000.
        if (playerControl.getPlayer() != null) {
            // time is given in seconds, the player expects milliseconds
            playerControl.getPlayer().seekTo(time * 1000);
        }
    }

    public void exitFullscreen() {
        ((VideoContentLayout) videoView).setDisallowIntercept(false);
        sizeListener.setFitScreen(false);
        controllerLayout.updateFullscreenButtons(false);
        playerControl.disableControls();
    }

    public void pause() {
        if (playerControl.getPlayer() != null) {
            playerControl.getPlayer().setMuted(false);
        }
        controllerLayout.setVolumeSelected(false);
    }

    public void setBufferProgress(int percent) {
    }
}
