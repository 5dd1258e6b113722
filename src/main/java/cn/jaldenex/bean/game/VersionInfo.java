package cn.jaldenex.bean.game;

public class VersionInfo {
    public String icon;
    public int versionCode;
    public int fileType;
    public long fileSize;
    public int id;
    public int versionType;
    public String sign;
    public int googleFrame;
    public int topicId;
    public int auxiliaryToolId;
    public int gameId;
    public String innerLink;
    public String outLink;
    public String lang;
    public String versionTags;
    public String versionName;
    public long createTime;
    public String updateLog;
    public String releaseTime;
    public int bespeakCount;
    public String newBespeakTime;
}
