package cn.jaldenex.bean.game.speed;

public class GameSpeedTopBean {
    public GameSpeedTopBean.AppTopic appTopic;
    public String loginHelperTips;

    public static class AppTopic {
        public int id;
        public String title;
    }
}
