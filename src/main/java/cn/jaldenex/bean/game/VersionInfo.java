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
    public int icpLwbaState;
    public int commentTop;
    public String downloadUrl;

    /**
     * 下载地址；为版本接口(/app/download/apk/version/new/)时，DownloadTask 下载前再取真实地址
     */
    public String getDownUrl() {
        return downloadUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getIcpLwbaState() {
        return icpLwbaState;
    }

    public boolean isCommentTop() {
        return commentTop == 2;
    }
}
