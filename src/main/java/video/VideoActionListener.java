/*
 * Video callbacks: toggle with a play flag, play, and pause.
 */
package video;

public interface VideoActionListener {
    void onToggle(boolean play);

    void onPlay();

    void onPause();
}
