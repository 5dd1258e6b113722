package app.common.base.storage.config;

import com.alibaba.fastjson.annotation.JSONField;

import case_.try_.public_.storage.Placeholder;

public class SystemConfig extends Placeholder {
    /**
     * The explicit key keeps stored files readable if this field is renamed.
     */
    @JSONField(name = "hasNoticeInstall")
    public boolean hasNoticeInstall;
}
