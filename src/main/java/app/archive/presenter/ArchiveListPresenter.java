/*
 * Pages recommended games and passes each page, converted by convertResponse, to pageCallback. A
 * response for page 1 first runs clearCache, so a refresh starts from an empty cache. A failure
 * sends ArchiveListItem.ArchiveListFailListBean, and onFinish forwards that same bean to
 * pageCallback.onFinish.
 */
package app.archive.presenter;

import case_.try_.static_.goto_.archive.RecommendGameRequest;
import app.net.request.PagedRequest;
import app.net.request.callback.CallbackDispatcher;

import cn.jaldenex.bean.archive.ArchiveListData;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

/**
 * Loads a paged RecommendGameRequest and passes the converted result to pageCallback.
 */
public class ArchiveListPresenter extends ArchiveListBase2 {
    @Override
    public void loadPage(int currentPage) {
        PagedRequest<ArchiveListData> request = new RecommendGameRequest();
        request.setPage(currentPage);
        sendRequest(request, new CallbackDispatcher<ArrayDataBean<ArchiveListData>>() {
            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<ArchiveListData>> entityResponse) {
                super.onSuccess(entityResponse);
                // The check uses the page number the server returns, not the requested one; later
                // pages leave the cache as it is.
                if (entityResponse.data.currentPage == 1) {
                    clearCache();
                }
                pageCallback.onSuccess(convertResponse(entityResponse));
            }

            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<ArchiveListData>> baseBeanEntityResponse) {
                super.onFailure(baseBeanEntityResponse);
                pageCallback.onFailure(ArchiveListItem.ArchiveListFailListBean);
            }

            @Override
            public void onFinish(EntityResponseBean<ArrayDataBean<ArchiveListData>> baseBeanEntityResponse) {
                super.onFinish(baseBeanEntityResponse);
                pageCallback.onFinish(ArchiveListItem.ArchiveListFailListBean);
            }
        });
    }
}
