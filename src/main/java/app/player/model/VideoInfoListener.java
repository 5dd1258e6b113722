/*
 * Maps MediaPlayer info events onto the player state and the loading view. Rendering start hides
 * the spinner and marks playing. Buffering start shows the spinner and picks a buffering state
 * that records whether playback was paused. Buffering end hides it and maps the buffering state
 * back. Nothing happens unless the player control, loading view and player all exist.
 */
package app.player.model;

import android.media.MediaPlayer;
import android.view.View;

import app.player.VideoPlayer;
import app.player.state.PlayerMode;
import app.player.state.PlayerState;
import cn.jaldenex.widget.video.play.VideoLoadingView;

public class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public PlayerControl playerControl;
    public VideoLoadingView loadingView;

    public VideoInfoListener(PlayerControl playerControl, VideoLoadingView loadingView) {
        this.playerControl = playerControl;
        this.loadingView = loadingView;
    }

    public void clear() {
        loadingView = null;
        playerControl = null;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        if (playerControl != null && loadingView != null && playerControl.getPlayer() != null) {
            VideoPlayer videoPlayer = playerControl.getPlayer();
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                loadingView.setVisibility(View.INVISIBLE);
                videoPlayer.updateState(PlayerState.STATE_PLAYING,
                        PlayerMode.STATE_UN_CHANGE);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                loadingView.setVisibility(View.VISIBLE);
                // Example: buffering while PAUSED or BUFFERING_PAUSED gives BUFFERING_PAUSED, and
                // any other state, such as PLAYING, gives BUFFERING_PLAYING.
                if (PlayerState.STATE_PAUSED == videoPlayer.getState()
                        || PlayerState.STATE_BUFFERING_PAUSED == videoPlayer.getState()) {
                    videoPlayer.updateState(PlayerState.STATE_BUFFERING_PAUSED,
                            PlayerMode.STATE_UN_CHANGE);
                } else {
                    videoPlayer.updateState(PlayerState.STATE_BUFFERING_PLAYING,
                            PlayerMode.STATE_UN_CHANGE);
                }
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                loadingView.setVisibility(View.INVISIBLE);
                // Only the two buffering states are mapped back; any other state is left as it is.
                if (videoPlayer.getState() == PlayerState.STATE_BUFFERING_PLAYING) {
                    videoPlayer.updateState(
                            PlayerState.STATE_PLAYING,
                            PlayerMode.STATE_UN_CHANGE);
                }
                if (videoPlayer.getState() == PlayerState.STATE_BUFFERING_PAUSED) {
                    videoPlayer.updateState(
                            PlayerState.STATE_PAUSED,
                            PlayerMode.STATE_UN_CHANGE);
                }
            }
        }

        // Every event is reported as handled, including those ignored above or skipped by the null
        // guard.
        return true;
    }
}
