package cn.jaldenex.bean.settings;

import app.net.request.config.UrlConfig;

import app.util.DeviceInfo;

public class WandoujiaInfoBean {

    public int id;
    /**
     * 应用名称
     */
    public String name;

    /**
     * 版本号 正常版本值
     */
    public int versionCode;

    /**
     * 版本号 【2.18.0】
     */
    public String versionName;
    /**
     * 包名
     */
    public String packageName;

    public int versionId;
    /**
     * 图标
     */
    public String icon;
    /**
     * 签名
     */
    public String sign;
    /**
     * 文件大小
     */
    public long fileSize;


    /**
     * versionId is appended directly after the base URL, with no separator added. For example, 123
     * becomes the last characters of the result.
     */
    public String getDownUrl() {
        return UrlConfig.getApkVersionUrl() + versionId;
    }


    /**
     * Returns the formatted versionName, not the raw field, and runs DeviceInfo.getInstance() before
     * formatting on every call.
     */
    public String getVersionName() {
        DeviceInfo.getInstance();
        return DeviceInfo.formatVersion(versionName);
    }


}
