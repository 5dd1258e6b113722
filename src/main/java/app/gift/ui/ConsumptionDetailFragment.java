/*
 * Lists score-change records page by page through ScoreChangeRecordRequest. A refresh calls the
 * base refresh and then feeds the page callback a list built locally. needsRefresh reports false.
 */
package app.gift.ui;

import app.core.presenter.common.PagedListModel;
import app.net.request.PagedRequest;
import case_.try_.static_.goto_.store.ScoreChangeRecordRequest;
import app.ui.gift.ConsumptionDetailCallback;

import cn.jaldenex.bean.gift.ConsumptionDetailItemBean;
import cn.jaldenex.bean.request.EntityResponseBean;

public class ConsumptionDetailFragment extends PagedListModel<ConsumptionDetailCallback, ConsumptionDetailItemBean> {
    @Override
    public void loadPage(int requestPage) {
        PagedRequest<ConsumptionDetailItemBean> request = new ScoreChangeRecordRequest();
        request.setPage(requestPage);
        postRequest(request, this.pageCallback);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // The page callback gets a response whose list comes from
        // ConsumptionDetailItemBean.buildConsumptionDetailItemBeanList(), so no request is posted
        // on refresh.
        this.pageCallback.onSuccess(new EntityResponseBean.Builder<ConsumptionDetailItemBean>()
                .setList(ConsumptionDetailItemBean.buildConsumptionDetailItemBeanList())
                .build());
    }

    @Override
    public boolean needsRefresh() {
        return false;
    }
}
