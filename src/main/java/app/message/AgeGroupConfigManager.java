/*
 * Keeps the server's age-range settings in memory and answers whether a given age range may start
 * games. reset() sends one AgeGroupConfigRequest and, on success, replaces ageGroupConfig with the
 * response data. Until a first success, ageGroupConfig stays null and isAgeGroupOpenGame returns
 * false. A true answer needs both the real-name flag and a matching list entry that allows games.
 */
package app.message;

import case_.try_.static_.goto_.settings.AgeGroupConfigRequest;
import app.net.request.ApiRequest;
import app.net.request.callback.CallbackDispatcher;

import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.settings.AgeGroupConfigResultBean;

import app.util.BaseUtils;

/**
 * 适龄提示配置
 */
public class AgeGroupConfigManager extends BaseUtils {

    public static volatile AgeGroupConfigManager instance;

    /**
     * Written from the request callback and read by isAgeGroupOpenGame without locking; a failed
     * request keeps the previous value.
     */
    public AgeGroupConfigResultBean ageGroupConfig;

    public AgeGroupConfigManager() {

    }

    public static AgeGroupConfigManager getInstance() {
        if (instance == null) {
            synchronized (AgeGroupConfigManager.class) {
                if (instance == null) {
                    instance = new AgeGroupConfigManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void reset() {
        ApiRequest<AgeGroupConfigResultBean> request = new AgeGroupConfigRequest();
        request.setListener(new CallbackDispatcher<AgeGroupConfigResultBean>() {
            @Override
            public void onSuccess(EntityResponseBean<AgeGroupConfigResultBean> responseBean) {
                super.onSuccess(responseBean);
                // A null response leaves the earlier config in place.
                if(responseBean != null) {
                    ageGroupConfig = responseBean.data;
                }
            }

            @Override
            public void onFailure(EntityResponseBean<AgeGroupConfigResultBean> responseBean) {
                super.onFailure(responseBean);
            }
        });
        request.execute();
    }

    private boolean isRealNameAuthRequired() {
        if (ageGroupConfig != null) {
            return ageGroupConfig.associateRealNameAuth;
        }

        return false;
    }

    /**
     * 通过年龄段看是否可以开启游戏
     * @param ageGroup 年龄段
     */
    public boolean isAgeGroupOpenGame(int ageGroup) {
        // Zero and negative ranges are rejected before the config is consulted.
        if (ageGroup <= 0) {
            return false;
        }
        if (!isRealNameAuthRequired()) {
            return false;
        }
        if (ageGroupConfig != null && ageGroupConfig.list != null && ageGroupConfig.list.size() > 0) {
            AgeGroupConfigResultBean.AgeGroupConfigBean findAgeGroupConfig = null;
            // The loop has no break, so the last entry whose ageGroup matches wins; with duplicate
            // entries only the final one's openGameAgeGroup() counts.
            for(AgeGroupConfigResultBean.AgeGroupConfigBean agc : ageGroupConfig.list) {
                if(ageGroup == agc.ageGroup) {
                    findAgeGroupConfig = agc;
                }
            }
            if(findAgeGroupConfig != null && findAgeGroupConfig.openGameAgeGroup()) {
                return true;
            }
        }
        return false;
    }
}
