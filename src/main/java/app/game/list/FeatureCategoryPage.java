/*
 * Pages through the ad slot with code "game-feature-category", asking for 20 items at each given
 * page number, and routes each reply through the shared pageCallback.
 */
package app.game.list;

import case_.try_.static_.goto_.ad.AdPageRequest;
import app.core.presenter.common.PagedListModel;
import app.view.game.category.AdItemView;

import cn.jaldenex.bean.game.ad.AdItemBean;

public class FeatureCategoryPage extends PagedListModel<AdItemView, AdItemBean> {

    @Override
    public void loadPage(int page) {
        AdPageRequest request = new AdPageRequest();
        request.setCode("game-feature-category");

        request.setPage(page);
        request.setPageSize(20);

        sendRequest(request, pageCallback);
    }
}
