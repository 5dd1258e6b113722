package cn.jaldenex.bean.game;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VersionInfo {
    public String icon;
    public int versionCode;
    public int fileType;
    public long fileSize;
    public int id;
    public int versionType;
    public String sign;
    public int googleFrame;
    public Integer topicId;
    public Integer auxiliaryToolId;
    public int gameId;
    public String innerLink;
    public String outLink;
    public String lang;
    public String versionTags;
    public String versionName;
    public long createTime;
    public String updateLog;
    public long releaseTime;
    public int bespeakCount;
    public String newBespeakTime;
    public int vpn;
    public int network;
    public int ad;
    public int shopping;
    public String adapterInfo;
    public String downUrl;
    public long testEndTime;
    public int downloadCount;
    public int commentTop;
    public int icpLwbaState;
    public int noSupportDownload;

    /**
     * versionType 1 is a game open for reservation, 3 a game in test.
     */
    public boolean isReserve() {
        return versionType == 1;
    }

    public boolean isTest() {
        return versionType == 3;
    }

    public boolean isNoSupportDownload() {
        return noSupportDownload == 1;
    }

    public boolean isCommentTop() {
        return commentTop == 1;
    }

    public int getIcpLwbaState() {
        return icpLwbaState;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getReserveCount() {
        return bespeakCount;
    }

    public String getBespeakTimes() {
        return bespeakCount + "人预约";
    }

    public String getDownloadCounts() {
        return downloadCount + "次下载";
    }

    /**
     * The release day, or the creation day for a version without one.
     */
    public String getUpdateTimes() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(releaseTime > 0 ? releaseTime : createTime));
    }
}
