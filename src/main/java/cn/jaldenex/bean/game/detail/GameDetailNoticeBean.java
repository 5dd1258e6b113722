package cn.jaldenex.bean.game.detail;

public class GameDetailNoticeBean {
    public String editorRecommend;
    public String messageTitle;
    public String redirectionTitle;
    public String redirectionType;
    public String redirectionPara;
    public String redirectionAlertTitle;
}
