/*
 * On a MediaPlayer error, marks the player as errored, hides the loading view, shows the
 * controller as not playing, and shows a short toast from a string resource. After clear() the
 * fields are null, so only the toast remains.
 */
package app.player.model;

import android.media.MediaPlayer;
import android.view.View;

import app.player.state.PlayerMode;
import app.player.state.PlayerState;
import app.util.ToastUtils;
import cn.jaldenex.R;
import cn.jaldenex.widget.video.play.VideoControllerLayout;
import cn.jaldenex.widget.video.play.VideoLoadingView;

public class VideoErrorListener implements MediaPlayer.OnErrorListener {

    public VideoLoadingView loadingView;
    public VideoControllerLayout controllerLayout;
    public PlayerControl playerControl;

    public VideoErrorListener(PlayerControl playerControl, VideoLoadingView loadingView, VideoControllerLayout currentController) {
        this.playerControl = playerControl;
        this.loadingView = loadingView;
        this.controllerLayout = currentController;
    }

    public void clear() {
        playerControl = null;
        loadingView = null;
        controllerLayout = null;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        if (playerControl != null && playerControl.getPlayer() != null) {
            playerControl.getPlayer().updateState(PlayerState.STATE_ERROR,
                    PlayerMode.STATE_UN_CHANGE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.INVISIBLE);
        }
        if (controllerLayout != null) {
            controllerLayout.setPlaying(false);
        }
        ToastUtils.getInstance().showShortResIdImmediate(R.string.tr);
        // Returning false tells MediaPlayer the error was not handled, so the platform then calls
        // the completion listener.
        return false;
    }

}
