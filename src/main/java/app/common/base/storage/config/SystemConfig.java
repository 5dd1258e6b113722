package app.common.base.storage.config;

import com.alibaba.fastjson.annotation.JSONField;

import app.common.base.storage.StoreBean;

public class SystemConfig extends StoreBean {
    /**
     * The explicit key keeps stored files readable if this field is renamed.
     */
    @JSONField(name = "hasNoticeInstall")
    public boolean hasNoticeInstall;
}
