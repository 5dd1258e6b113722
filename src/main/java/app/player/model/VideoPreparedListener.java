/*
 * Once media is prepared, shows the duration on the controller and marks the controller playing
 * and enabled. It then moves the player to the prepared state and resumes playback.
 */
package app.player.model;

import android.media.MediaPlayer;

import app.player.state.PlayerMode;
import app.player.state.PlayerState;
import cn.jaldenex.widget.video.play.VideoControllerLayout;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public PlayerControl playerControl;
    public VideoControllerLayout controllerLayout;

    public VideoPreparedListener(PlayerControl playerControl, VideoControllerLayout currentController) {
        this.playerControl = playerControl;
        this.controllerLayout = currentController;
    }

    public void clear() {
        playerControl = null;
        controllerLayout = null;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (controllerLayout != null) {
            // MediaPlayer gives the duration in milliseconds.
            controllerLayout.setDuration(mediaPlayer.getDuration());
            controllerLayout.setPlaying(true);
            controllerLayout.setControlsEnabled(true);
        }
        if (playerControl != null && playerControl.getPlayer() != null) {
            // The state is set to prepared before resume runs.
            playerControl.getPlayer().updateState(PlayerState.STATE_PREPARED,
                    PlayerMode.STATE_UN_CHANGE);
            playerControl.getPlayer().resume();
        }
    }
}
