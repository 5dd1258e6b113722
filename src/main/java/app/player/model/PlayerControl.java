/*
 * Contract that this package's listeners and helpers use to reach the shared VideoPlayer, create
 * it on demand, and steer it.
 */
package app.player.model;

import app.player.VideoPlayer;

public interface PlayerControl {
    void setLandscape(boolean landscape);

    void play();

    void ensurePlayer();

    void setAutoPlay(boolean autoPlay);

    void enableControls();

    void onBufferingStart();

    void disableControls();

    VideoPlayer getPlayer();

    void release();
}
