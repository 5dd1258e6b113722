/*
 * Loads the ad slot with code "game-publishers" as a single request for page 1 with up to 100
 * items, and does no further paging. Success and failure each run the base callback handling
 * first, then hand the response to the owning model through onAdList or onAdError.
 */
package app.game.list;

import app.net.request.callback.CallbackDispatcher;
import case_.try_.static_.goto_.ad.AdPageRequest;
import app.core.presenter.common.FragmentPager;
import app.view.game.category.AdView;

import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

public class AdListPage extends FragmentPager<AdView> {

    @Override
    public void loadData() {

        AdPageRequest request = new AdPageRequest();
        request.setCode("game-publishers");

        // With a fixed first page of 100, any ads past the hundredth are never fetched.
        request.setPage(1);
        request.setPageSize(100);

        sendRequest(request, new CallbackDispatcher<ArrayDataBean<AdItemBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<AdItemBean>> responseBean) {
                super.onSuccess(responseBean);

                model.onAdList(responseBean);
            }

            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<AdItemBean>> responseBean) {
                super.onFailure(responseBean);

                model.onAdError(responseBean);
            }
        });
    }
}
