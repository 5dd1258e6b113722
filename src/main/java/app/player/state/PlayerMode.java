/*
 * Player modes; updateState treats STATE_UN_CHANGE as keeping the current mode.
 */
package app.player.state;

public enum PlayerMode {
    PLAYER_IDLE,
    PLAYER_NORMAL,
    PLAYER_FULL_SCREEN,
    PLAYER_TINY_WINDOW,
    PLAYER_TYPE_IJK,
    PLAYER_TYPE_NATIVE,
    STATE_UN_CHANGE,
}
