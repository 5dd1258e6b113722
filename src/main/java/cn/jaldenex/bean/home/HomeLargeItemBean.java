package cn.jaldenex.bean.home;

public class HomeLargeItemBean {
    public String gameInfo;
}
