package cn.jaldenex.bean.settings;

public class DownloadDistributeConfigBean {
    public String popTitle;
    public String popContent;
    public String jumpButton;
    public int outLinkFlag;
    public int copyFlag;
    public String gameDownloadSwitch;
}
