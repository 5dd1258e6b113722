package cn.jaldenex.bean.game;

public class GameBrowserGameInfoBean {
    public GameInfoAndTagBean appInfo;
    public String downloadedBtnName;
    public String notDownloadBtnName;
    public int id;
}
