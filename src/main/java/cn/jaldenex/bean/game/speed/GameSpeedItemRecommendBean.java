package cn.jaldenex.bean.game.speed;

import cn.jaldenex.bean.game.GameInfo;

public class GameSpeedItemRecommendBean {
    public RecommendItem item;
    public GameInfo gameInfo;

    /**
     * The recommendation itself: its banner picture and the game it opens.
     */
    public static class RecommendItem {
        public String banner;
        public int gameId;
    }
}
