/*
 * Plain data holder for one app package's name, label and version plus two extra values, made
 * Serializable for Java serialization.
 */
package cn.jaldenex.bean.settings;

import cn.jaldenex.bean.BaseBean;

import java.io.Serializable;

public class LocalPackageInfoBean extends BaseBean implements Serializable {
    /**应用包名*/
    public String packageName;
    /**应用名称*/
    public String appName;
    /** 该应用现在的版本 */
    public int versionCode;
    /** 该应用现在的版本名称 */
    public String versionName;
    public int archiveFlag;

    public long startTime;
}
