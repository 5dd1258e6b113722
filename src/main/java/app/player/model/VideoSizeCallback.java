/*
 * Receives the video's pixel size from VideoSizeListener and the fit-screen flag from
 * PlaybackHelper.
 */
package app.player.model;

public interface VideoSizeCallback {
    void setVideoSize(int width, int height);

    void setFitScreen(boolean fitScreen);
}
