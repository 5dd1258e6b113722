/*
 * Fetches the interstitial ad config from config/getInsertScreenAdvertConfig and passes the
 * returned RemoteConfig to AdConfigManager, using the application-wide context.
 */
package case_.try_.static_.goto_.ad;

import app.net.request.ApiRequest;
import app.net.request.callback.CallbackDispatcher;

import ad.mediation.AdConfigManager;
import ad.mediation.RemoteConfig;

import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.lib.application.LibApplication;

/**
 * 获取插屏广告配置
 * */
public class InsertScreenAdvertConfigRequest extends ApiRequest<RemoteConfig> {

    /**
     * Builds a request, attaches a listener and executes it in one call. Only onSuccess is
     * overridden, so nothing here reacts to a failed call.
     */
    public static void fetch() {
        ApiRequest<RemoteConfig> request = new InsertScreenAdvertConfigRequest();
        request.setListener(new CallbackDispatcher<RemoteConfig>() {
            @Override
            public void onSuccess(EntityResponseBean<RemoteConfig> value) {
                /*
                 * 此处更新广告配置
                 * */
                AdConfigManager.getInstance().updateConfig(LibApplication.instance, value.data);
            }
        });
        request.execute();
    }

    @Override
    public String getPath() {
        return "config/getInsertScreenAdvertConfig";
    }

}
