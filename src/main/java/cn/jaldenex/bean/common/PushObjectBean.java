package cn.jaldenex.bean.common;

public class PushObjectBean {
    public String value;
    public int type;
    public String url;
    public int id;
    public int bold;
}
