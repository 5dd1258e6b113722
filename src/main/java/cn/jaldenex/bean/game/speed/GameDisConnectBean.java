package cn.jaldenex.bean.game.speed;

public class GameDisConnectBean {
    /**
     * 断线教程文章id
     */
    public int articleId;
}
