package cn.jaldenex.bean.game;

/**
 * Which tabs the game detail page shows: a tab is shown when its value is 0 or more.
 */
public class GameDetailTabBean {
    public int details;
    public int comment;
}
