/*
 * Keeps the activation config (activate id and ad channel) in memory and persists it as JSON under
 * KEY_ACTIVATE_CONFIG in the "ad_report" preferences. getActivateConfig loads the bean lazily from
 * preferences on first use. fetchConfigIfEmpty asks the server only while either field is empty
 * and hands the response to saveConfig. The report methods send an ad report tagged with the
 * current activate id, a type code and an eCPM value.
 */
package app.emoji;

import android.text.TextUtils;

import app.report.ActivateReportRequest;
import app.report.AdReportRequest;
import app.net.request.ApiRequest;
import app.net.request.callback.CallbackDispatcher;
import app.view.ripple.JsonUtils;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.settings.ActivateConfigBean;

import app.util.BaseUtils;

public class ActivateConfigManager extends BaseUtils {

    public static final String KEY_ACTIVATE_CONFIG = "key_activate_config";

    public ActivateConfigBean activateConfig;

    /**
     * The JSON is written to preferences before the bean is touched. If the bean was never loaded,
     * getActivateConfig therefore already reads this JSON, and the following update applies the
     * same values again.
     */
    private void saveConfig(String json) {
        preferences.edit().putString(KEY_ACTIVATE_CONFIG, json).commit();
        ActivateConfigBean oldCommon = getActivateConfig();
        oldCommon.update(JsonUtils.getInstance().fromJson(json, ActivateConfigBean.class));
    }

    public String getActivateId() {
        return getActivateConfig().activateId;
    }

    public String getAdChannel() {
        return getActivateConfig().adChannel;
    }

    /**
     * Synchronized so that callers racing on first use share one bean. After the first call the
     * preferences are not read again, and only saveConfig changes the bean.
     */
    public synchronized ActivateConfigBean getActivateConfig() {
        if (activateConfig == null) {
            activateConfig = new ActivateConfigBean();
            String json = preferences.getString(KEY_ACTIVATE_CONFIG, "");
            activateConfig.update(JsonUtils.getInstance().fromJson(json, ActivateConfigBean.class));
        }
        return activateConfig;
    }

    @Override
    public String getPrefsName() {
        return "ad_report";
    }

    /**
     * The activate id is read at send time. A report sent before fetchConfigIfEmpty has succeeded
     * carries whatever id is cached, which may be empty.
     */
    private void report(String type, double cpm) {
        AdReportRequest request = new AdReportRequest(getActivateId(), type);
        request.attach(BoxApplication.context);
        request.setEcpm(cpm);
        request.execute();
    }

    public void reportType4(double cpm) {
        report("4", cpm);
    }

    public void reportType3(double cpm) {
        report("3", cpm);
    }

    public void reportType1(double cpm) {
        report("1", cpm);
    }

    public void reportType0(double cpm) {
        report("0", cpm);
    }


    /**
     * Nothing is sent once both fields are non-empty. Only the success callback is overridden, and
     * it stores responseBean.data as the raw JSON.
     */
    public void fetchConfigIfEmpty() {
        if (TextUtils.isEmpty(getActivateId()) || TextUtils.isEmpty(getAdChannel())) {
            ApiRequest<String> request = new ActivateReportRequest();
            request.attach(BaseUtils.appContext.getContext());
            request.setListener(new CallbackDispatcher<String>() {
                @Override
                public void onSuccess(EntityResponseBean<String> responseBean) {
                    saveConfig(responseBean.data);
                }
            });
            request.execute();
        }
    }


    public static ActivateConfigManager instance = null;

    public static ActivateConfigManager getInstance(){
        if (instance == null) {
            synchronized (ActivateConfigManager.class) {
                if (instance == null) {
                    instance = new ActivateConfigManager();
                }
            }
        }
        return instance;
    }
}
