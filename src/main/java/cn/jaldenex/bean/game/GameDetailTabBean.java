package cn.jaldenex.bean.game;

/**
 * Which tabs the game detail page shows: a tab is shown when its value is 0 or more.
 */
public class GameDetailTabBean {
    public int details;
    public int comment;
    /**
     * The saves tab: the game's cloud saves when it has any, else the wish for save support.
     */
    public int save;
}
