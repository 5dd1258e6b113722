/*
 * Parameterless typed request that reads the download distribution config from
 * game/download/distribute/getConfig as a DownloadDistributeConfigBean.
 */
package case_.try_.static_.goto_.settings;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.settings.DownloadDistributeConfigBean;

public class DownloadDistributeConfigRequest extends TypedRequest<DownloadDistributeConfigBean> {

    @Override
    public String getPath() {
        return "game/download/distribute/getConfig";
    }
}
