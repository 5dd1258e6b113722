package app.common.base.storage.config;

import com.alibaba.fastjson.annotation.JSONField;

import case_.try_.public_.storage.Placeholder;

public class SystemConfig extends Placeholder {
    /**
     * The explicit key keeps stored files readable if this field is renamed.
     */
    @JSONField(name = "hasNoticeInstall")
    public boolean hasNoticeInstall;
    /**
     * On the special markets the installed apps are scanned only when this is on.
     */
    @JSONField(name = "allowAppScan")
    public boolean allowAppScan;
}
