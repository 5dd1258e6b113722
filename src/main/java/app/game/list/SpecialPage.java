/*
 * Pages through special categories 20 at a time. It creates a SpecialCategoryListRequest typed as
 * a PagedRequest, sets only the page and page size, and sends it with the shared pageCallback.
 */
package app.game.list;

import app.net.request.PagedRequest;
import app.net.request.api.game.tag.SpecialCategoryListRequest;
import app.core.presenter.common.PagedListModel;
import app.view.game.category.SpecialView;

import cn.jaldenex.bean.game.category.GameSpecialBean;

public class SpecialPage extends PagedListModel<SpecialView, GameSpecialBean> {

    @Override
    public void loadPage(int page) {
        PagedRequest<GameSpecialBean> request = new SpecialCategoryListRequest();

        request.setPage(page);
        request.setPageSize(20);

        sendRequest(request, pageCallback);
    }

}
