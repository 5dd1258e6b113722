package cn.jaldenex.bean.gift;

public class WelfareTypeBean {
    public String name;
    public int code;
    public String typeScore;
}
