package cn.jaldenex.bean.game.switchs;

public class SwitchFeedbackRule {
    public int id;
    public String title;
}
