/*
 * Runs the start-up configuration calls: a base config, which is stored into InitData, and four
 * side calls, whose results go straight to singleton managers instead of InitData. onPreExecute
 * creates the five requests in a fixed order and keeps each one in a tag field. onItemSuccess
 * compares the finished request with those tags to decide where the payload goes. Only the base
 * config reaches mConfigResponseBean, so code reading InitData sees nothing of the other four
 * results.
 */
package app.core.net.api.data;

import app.core.net.api.game.AreaGameIdRequest;
import case_.try_.static_.goto_.settings.BaseConfigRequest;
import case_.try_.static_.goto_.settings.DownloadDistributeConfigRequest;
import case_.try_.static_.goto_.settings.RealNameAuthConfigRequest;
import app.net.request.ApiRequest;
import app.net.request.SequentialRequest;
import app.message.DownloadDistributeManager;
import app.message.GameShieldManager;
import app.message.NoDownloadGameStore;
import app.message.RealNameAuthUtils;

import cn.jaldenex.bean.data.InitData;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.settings.DownloadDistributeConfigBean;
import cn.jaldenex.bean.settings.RealNameAuthConfigBean;

import java.util.List;

public class ConfigResponseHandler extends SequentialRequest<InitData> {

    public ApiRequest mMainTag;
    public ApiRequest mPingBiGameApi;
    public ApiRequest mNoDownloadGameApi;
    public ApiRequest mRealNameApi;
    public ApiRequest mDownloadDistributeApi;

    @Override
    public void onPreExecute() {
        // Only the base config request is also added to mRequiredRequestList. The other four are
        // only in mRequestList.
        BaseConfigRequest api = new BaseConfigRequest();
        mRequestList.add(api);
        mRequiredRequestList.add(api);
        mMainTag = api;

        // The two AreaGameIdRequest instances differ only by their code. In onItemSuccess, their
        // tag fields tell their responses apart, because their type cannot.
        AreaGameIdRequest pingBiGameApi = new AreaGameIdRequest();
        pingBiGameApi.setCode("pingbi-game");
        mRequestList.add(pingBiGameApi);
        mPingBiGameApi = pingBiGameApi;

        AreaGameIdRequest downloadGameApi = new AreaGameIdRequest();
        downloadGameApi.setCode("nodownload-game");
        mRequestList.add(downloadGameApi);
        mNoDownloadGameApi = downloadGameApi;

        RealNameAuthConfigRequest realNameAuthConfigRequest = new RealNameAuthConfigRequest();
        mRequestList.add(realNameAuthConfigRequest);
        mRealNameApi = realNameAuthConfigRequest;

        DownloadDistributeConfigRequest downloadDistributeConfigRequest = new DownloadDistributeConfigRequest();
        mRequestList.add(downloadDistributeConfigRequest);
        mDownloadDistributeApi = downloadDistributeConfigRequest;

    }

    @Override
    public void onItemSuccess(EntityResponseBean<InitData> dataSource, ApiRequest apiRequest, EntityResponseBean responseBean, int taskIndex) {
        // The casts below treat responseBean.data as a raw List or as the config bean for that
        // request. Non-null data of another type makes the cast throw ClassCastException.
        if (apiRequest.equals(mMainTag)) {
            dataSource.data.mConfigResponseBean = responseBean;
        } else if (apiRequest.equals(mPingBiGameApi)) {
            // 加入屏蔽游戏列表
            GameShieldManager.getInstance().clearAndPrefillShieldList((List) responseBean.data);
        } else if (apiRequest.equals(mNoDownloadGameApi)) {
            // 加入不支持下载游戏列表
            NoDownloadGameStore.getInstance().resetNoDownloadList((List) responseBean.data);
        } else if (apiRequest.equals(mRealNameApi)) {
            // 保存实名配置参数
            RealNameAuthUtils.getInstance().saveConfig((RealNameAuthConfigBean) responseBean.data);
        } else if (apiRequest.equals(mDownloadDistributeApi)) {
            // 保存下载分发配置
            DownloadDistributeManager.getInstance().saveDownloadDistributeConfig((DownloadDistributeConfigBean) responseBean.data);
        }
    }

    @Override
    public void onItemFailure(EntityResponseBean<InitData> dataSource, ApiRequest apiRequest, EntityResponseBean responseBean, int taskIndex) {

    }

}
