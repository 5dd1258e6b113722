/*
 * Forwards each MediaPlayer buffering update straight to the VideoPlayer's setSeekTarget.
 */
package app.player.model;

import android.media.MediaPlayer;

import app.player.VideoPlayer;

public class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    public VideoPlayer playerHelper;

    public BufferingListener(VideoPlayer helper) {
        this.playerHelper = helper;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int progress) {
        // The platform reports progress as a percentage from 0 to 100.
        playerHelper.setSeekTarget(progress);
    }
}
