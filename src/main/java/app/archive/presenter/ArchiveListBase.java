/*
 * Requests one page of recommended archives for a game and converts each ArchiveBean into an
 * ArchiveListItem with view type 2 through createArchiveItem, which gets gameDetail as its
 * context. The converted page keeps the response's page numbers and goes to pageCallback. A
 * failure sends ArchiveListItem.ArchiveListFailListBean instead. ArchiveListLoader extends this
 * class and reuses gameDetail and createArchiveItem for a user's own archives.
 */
package app.archive.presenter;

import cn.jaldenex.bean.archive.ArchiveBean;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import case_.try_.static_.goto_.archive.RecommendRecordRequest;
import app.net.request.callback.CallbackDispatcher;
import app.core.presenter.base.BaseDataPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages recommended archives for gameDetail's game. setGameDetail must be called before loadPage,
 * because the request takes the id of gameDetail.game.
 */
public class ArchiveListBase extends ArchiveListBase2 {

    /**
     * Read by loadPage and toItemResponse here and by ArchiveListLoader for its requests and
     * game-id checks.
     */
    public GameDetailBean gameDetail;

    @Override
    public void loadPage(int currentPage) {
        RecommendRecordRequest recommendRecordRequest = new RecommendRecordRequest();
        recommendRecordRequest.setPage(currentPage);
        recommendRecordRequest.setGameId(String.valueOf(gameDetail.game.id));
        sendRequest(recommendRecordRequest, new CallbackDispatcher<ArrayDataBean<ArchiveBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<ArchiveBean>> arrayDataBeanEntityResponse) {
                super.onSuccess(arrayDataBeanEntityResponse);
                pageCallback.onSuccess(toItemResponse(arrayDataBeanEntityResponse));
            }

            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<ArchiveBean>> arrayDataBeanEntityResponseBean) {
                super.onFailure(arrayDataBeanEntityResponseBean);
                pageCallback.onFailure(ArchiveListItem.ArchiveListFailListBean);
            }
        });
    }

    public EntityResponseBean<ArrayDataBean<ArchiveListItem>> toItemResponse(EntityResponseBean<ArrayDataBean<ArchiveBean>> arrayDataBeanEntityResponse) {
        List<ArchiveListItem> arrayList = new ArrayList<>();
        // A missing or empty list yields a response with no items, but the page numbers are still
        // copied from data.
        if (BaseDataPresenter.hasNonEmptyArrayData(arrayDataBeanEntityResponse)) {
            for (ArchiveBean archiveBean : arrayDataBeanEntityResponse.data.list) {
                // 新建子项
                ArchiveListItem item = createArchiveItem(gameDetail, archiveBean, 2);
                arrayList.add(item);
            }
        }
        // For example, page 2 of 5 holding 3 archives becomes currentPage 2, totalPage 5 and 3
        // items.
        return new EntityResponseBean.Builder<ArrayDataBean<ArchiveListItem>>()
                .setCurrentPage(arrayDataBeanEntityResponse.data.currentPage)
                .setTotalPage(arrayDataBeanEntityResponse.data.totalPage)
                .setTotalCount(arrayDataBeanEntityResponse.data.totalCount)
                .setList(arrayList).build();
    }

    public void setGameDetail(GameDetailBean gameDetail) {
        this.gameDetail = gameDetail;
    }

}
