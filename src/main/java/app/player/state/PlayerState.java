/*
 * Playback states; updateState treats STATE_NO_CHANGE as a sentinel that keeps the current state.
 */
package app.player.state;

public enum PlayerState {
    STATE_ERROR,
    STATE_IDLE,
    STATE_PREPARING,
    STATE_PREPARED,
    STATE_PLAYING,
    STATE_PAUSED,
    STATE_BUFFERING_PLAYING,
    STATE_BUFFERING_PAUSED,
    STATE_COMPLETED,
    STATE_NOT_NET,
    STATE_NO_CHANGE,
}
