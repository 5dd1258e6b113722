package cn.jaldenex.bean.game;

public class GameBrowserGameInfoBean {
    public String appInfo;
    public String downloadedBtnName;
    public String notDownloadBtnName;
    public int id;
}
