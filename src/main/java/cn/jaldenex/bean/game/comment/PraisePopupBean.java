package cn.jaldenex.bean.game.comment;

public class PraisePopupBean {
    public int popupStatus;
    public String popupTitle;
    public String popupContent;
    public String cancelButtonCopywriting;
    public String forwardButtonCopywriting;
}
