package cn.jaldenex.bean.common;

public class PopupWindowBean {
    public int type;
    public String title;
    public String content;
}
