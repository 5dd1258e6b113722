package cn.jaldenex.bean.settings;

import cn.jaldenex.network.download.DownloadFileBean;

public class GameDownloadLinkDto {
    public String platformName;
    public String downloadUrl;
    public String gameId;
    public String gameName;
    public String iconUrl;
    public String versionName;

    /**
     * The download the link dialog shows: the game and its link.
     */
    public DownloadFileBean buiDownloadDownloadBean() {
        DownloadFileBean bean = new DownloadFileBean();
        bean.gameId = gameId;
        bean.apkName = gameName;
        bean.iconUrl = iconUrl;
        bean.versionName = versionName;
        bean.url = downloadUrl;
        return bean;
    }
}
