package cn.jaldenex.bean.settings;

public class ActivateConfigBean {
    public String activateId;
    public String adChannel;
}
