/*
 * Builds one GameSpeedRecommendDataBean from two requests. onPreExecute creates a hot list request
 * and a newest speed recommend list request, adds both to mRequestList and keeps them in fields.
 * onItemSuccess then stores each raw response in the matching data field. Only the recommend list
 * is also added to mRequiredRequestList.
 */
package app.core.net.api.game.speed;

import app.net.request.ApiRequest;
import app.net.request.SequentialRequest;

import cn.jaldenex.bean.game.speed.GameSpeedRecommendDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

// 联合网络请求加速推荐数据
public class SpeedRecommendRequest extends SequentialRequest<GameSpeedRecommendDataBean> {

    public SpeedRecommendListRequest recommendListRequest;
    public SpeedHotListRequest hotListRequest;

    @Override
    public void onPreExecute() {
        SpeedHotListRequest request = new SpeedHotListRequest();
        request.setPage(1);
        // Asks for the first page of 20 hot items; the recommend list below sets no page size.
        request.setPageSize(20);
        mRequestList.add(request);
        hotListRequest = request;

        SpeedRecommendListRequest recommendRequest = new SpeedRecommendListRequest();
        recommendRequest.setCode(SpeedRecommendListRequest.SPEED_RECOMMEND);
        recommendRequest.setRecommendType(SpeedRecommendListRequest.TYPE_NEWEST);
        recommendRequest.setPage(1);
        mRequestList.add(recommendRequest);
        mRequiredRequestList.add(recommendRequest);
        recommendListRequest = recommendRequest;
    }

    @Override
    public void onItemSuccess(EntityResponseBean<GameSpeedRecommendDataBean> entityResponseBean, ApiRequest currentRequest, EntityResponseBean response, int index) {
        // Responses are matched to requests with equals against the stored fields; any other
        // request is ignored.
        if (currentRequest.equals(hotListRequest)) {
            entityResponseBean.data.mAdResponse = response;
        } else if (currentRequest.equals(recommendListRequest)) {
            entityResponseBean.data.mGameListResponse = response;
        }
    }

    @Override
    public void onItemFailure(EntityResponseBean<GameSpeedRecommendDataBean> entityResponseBean, ApiRequest currentRequest, EntityResponseBean response, int index) {

    }
}
