package cn.jaldenex.bean.data;

import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.settings.BaseConfigBean;

/**
 * Startup replies gathered by ConfigResponseHandler.
 */
public class InitData {
    public EntityResponseBean<BaseConfigBean> mConfigResponseBean;
}
