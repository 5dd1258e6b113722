/*
 * Keeps the download-distribution config in memory, loaded lazily from preferences and replaced by
 * saveDownloadDistributeConfig. From its gameDownloadSwitch text, isDownloadAllowed decides
 * whether a download may be offered. getDownloadDistributeConfig falls back to an empty bean, so
 * isDownloadAllowed can read its fields without null checks.
 */
package app.message;

import android.text.TextUtils;

import app.view.ripple.JsonUtils;

import cn.jaldenex.bean.settings.DownloadDistributeConfigBean;

import app.util.BaseUtils;

public class DownloadDistributeManager extends BaseUtils {

    public static final String DOWNLOAD_CONFIG_KEY = "KEY_BEAN";

    public static volatile DownloadDistributeManager instance;

    public static DownloadDistributeManager getInstance() {
        if (null == instance) {
            synchronized (DownloadDistributeManager.class) {
                if (null == instance) {
                    instance = new DownloadDistributeManager();
                }
            }
        }
        return instance;
    }

    public DownloadDistributeConfigBean downloadDistributeConfig;

    public DownloadDistributeManager() {

    }

    @Override
    public String getPrefsName() {
        return "DownloadDistributeUtils";
    }

    public DownloadDistributeConfigBean getDownloadDistributeConfig() {
        if (downloadDistributeConfig == null) {
            // The saved JSON is parsed only while nothing is cached; an absent or unparsable entry
            // leaves null, which the next check handles.
            downloadDistributeConfig = JsonUtils.getParser().parseObject(preferences.getString(DOWNLOAD_CONFIG_KEY, ""), DownloadDistributeConfigBean.class);
        }
        if (downloadDistributeConfig == null) {
            downloadDistributeConfig = new DownloadDistributeConfigBean();
        }
        return downloadDistributeConfig;
    }

    /**
     * 下载广告
     */
    public boolean isDownloadAllowed(boolean hasAd, boolean hasAggregationLink) {
        String gameDownloadSwitch = getDownloadDistributeConfig().gameDownloadSwitch;
        if(TextUtils.isEmpty(gameDownloadSwitch)) {
            return false;
        }
        // The switch is matched by characters anywhere in the text, and a "0" overrides the
        // others: "10" with an ad gives false, while "12" with only an aggregation link gives
        // true.
        if(gameDownloadSwitch.contains("0")) {
            //全关
            return false;
        }
        if(gameDownloadSwitch.contains("1") && hasAd) {
            //广告
            return true;
        }
        if(gameDownloadSwitch.contains("2") && hasAggregationLink) {
            //聚合链接
            return true;
        }
        return false;
    }

    public void saveDownloadDistributeConfig(DownloadDistributeConfigBean bean) {
        // Cache and preferences are updated together; a null bean makes the next get reload from
        // preferences.
        this.downloadDistributeConfig = bean;
        preferences.edit().putString(DOWNLOAD_CONFIG_KEY, JsonUtils.getParser().toJson(bean, DownloadDistributeManager.class)).apply();
    }
}
