package cn.jaldenex.bean.settings;

public class GameDownloadLinkDto {
    public String platformName;
    public String downloadUrl;
}
