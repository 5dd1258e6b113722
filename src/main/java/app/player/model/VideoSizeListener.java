/*
 * Passes each new video size to the size callback and tells the player control whether the video
 * is landscape. Either part is skipped once clear() has nulled its field.
 */
package app.player.model;

import android.media.MediaPlayer;

public class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    public VideoSizeCallback sizeListener;
    public PlayerControl playerControl;

    public VideoSizeListener(PlayerControl playerControl, VideoSizeCallback sizeListener) {
        this.sizeListener = sizeListener;
        this.playerControl = playerControl;
    }

    public void clear() {
        sizeListener = null;
        playerControl = null;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        if (sizeListener != null) {
            sizeListener.setVideoSize(width, height);
        }
        if (playerControl != null) {
            // Example: 1920x1080 gives true, while a square 720x720 gives false.
            playerControl.setLandscape(width > height);
        }
    }

}
