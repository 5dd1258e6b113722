/*
 * Makes the controller layout visible again after each completed seek. After clear() the callback
 * does nothing.
 */
package app.player.model;

import android.media.MediaPlayer;
import android.view.View;

import cn.jaldenex.widget.video.play.VideoControllerLayout;

public class VideoSeekListener implements MediaPlayer.OnSeekCompleteListener {

    public VideoControllerLayout controllerLayout;

    public VideoSeekListener(VideoControllerLayout layout) {
        controllerLayout = layout;
    }

    public void clear() {
        controllerLayout = null;
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        if (controllerLayout != null) {
            controllerLayout.setVisibility(View.VISIBLE);
        }
    }
}
