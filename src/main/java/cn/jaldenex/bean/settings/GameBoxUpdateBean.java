package cn.jaldenex.bean.settings;

import cn.jaldenex.bean.BaseBean;

import app.util.DeviceInfo;

public class GameBoxUpdateBean extends BaseBean {

    /**
     * createTime : 0
     * downloadUrl : http://prd-api.booster.example/app/content/release/download
     * fileSize : 0
     * id : 0
     * name :
     * packageName :
     * releaseTime : 0
     * status : 0
     * updateLog :
     * updateTime : 0
     * versionCode : 0
     * versionName :
     * forceUpdate : 0
     * goDownloadUrl :
     */

    public long createTime = 0;
    /**
     * Kept as the download URL when the response omits downloadUrl.
     */
    public String downloadUrl = "http://prd-api.booster.example/app/content/release/download";
    public long fileSize = 0;
    public int id = 0;
    public String name = "";
    public String packageName = "";
    public long releaseTime = 0;
    public int status = 0;
    public String updateLog = "";
    public long updateTime = 0;
    public int versionCode = 0;
    public String versionName = "";
    public int forceUpdate = 0;
    public String goDownloadUrl = "";

    /**
     * Returns a formatted copy; the versionName field itself stays raw. DeviceInfo.getInstance() runs on
     * every call, always before formatVersion.
     */
    public String getVersionName() {
        DeviceInfo.getInstance();
        return DeviceInfo.formatVersion(versionName);
    }
}
