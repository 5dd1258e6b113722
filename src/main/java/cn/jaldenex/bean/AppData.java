package cn.jaldenex.bean;

public class AppData {
    public String progress;
    public String total;
}
