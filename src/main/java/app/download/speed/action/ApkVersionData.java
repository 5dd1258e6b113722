/*
 * Holds the download address parsed from the version lookup's JSON.
 */
package app.download.speed.action;

import com.alibaba.fastjson.annotation.JSONField;

public class ApkVersionData{
    @JSONField(name =  "downloadUrl")
    public String downloadUrl;
}
