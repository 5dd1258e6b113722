/*
 * Pages the user's received gifts through MyReceiveGiftRequest into the list callback inherited
 * from PagedListModel. needsRefresh returns false.
 */
package ui.account;

import app.net.request.gift.MyReceiveGiftRequest;
import app.net.request.PagedRequest;
import app.core.presenter.common.PagedListModel;
import app.ui.user.GiftItemTagCallback;

import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.ArrayList;
import java.util.List;

public class GiftListFragment extends PagedListModel<GiftItemTagCallback, GiftItemBean> {

    @Override
    public void loadPage(int page) {
        PagedRequest<GiftItemBean> request = new MyReceiveGiftRequest();
        request.setPage(page);
        // Each page's items reach the paged list through the shared callback, keyed by the page
        // number set above.
        sendRequest(request, callback);
    }

    @Override
    public void refreshData() {
        List list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(GiftItemBean.buildGiftItemBean());
        }
        callback.onSuccess(new EntityResponseBean.Builder<>().setList(list).build());
    }

    @Override
    public boolean needsRefresh() {
        return false;
    }
}
