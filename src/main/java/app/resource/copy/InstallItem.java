/*
 * Holds one install file description read from a JSON object: the file name plus where and how to
 * install it. fromJson uses optString, so a missing key gives an empty string instead of null, and
 * the getters return the stored fields unchanged.
 */
package app.resource.copy;

import org.json.JSONObject;

/**
 *
 * apk安装所需要的文件
 */
public class InstallItem {

    public String file;
    public String installLocation;
    public String installPath;

    /**
     * json构建安装文件
     * @return
     */
    public static InstallItem fromJson(JSONObject jsonObject) {
        InstallItem result = new InstallItem();
        result.file = jsonObject.optString("file");
        result.installLocation = jsonObject.optString("install_location");
        result.installPath = jsonObject.optString("install_path");
        return result;
    }

    /**
     * 判断待安装的文件有效
     *
     * @return
     */
    public boolean isValid() {
        // Returns true for every item, so calling it filters nothing.
        return true;
    }

    /**
     * 安装的文件路径
     * @return
     */
    public String getInstallPath() {
        return installPath;
    }

    /**
     * 待安装的文件的文件名称
     * @return
     */
    public String getFile() {
        return file;
    }

    @Override
    public String toString() {
        return "file: " + file + "; installLocation: " + installLocation + "; installPath："+installPath;
    }

    /**
     * 安装的位置
     * @return
     */
    public String getInstallLocation() {
        return installLocation;
    }
}
