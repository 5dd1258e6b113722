/*
 * Requests home-page items five per page through FindIndexPageRequest. Public setters let callers
 * overwrite page, totalPage and totalCount. One method opens the default category list with the
 * presenter's activity.
 */
package app.core.presenter.game;

import app.navigation.IntentNavigator;
import app.net.request.home.FindIndexPageRequest;
import app.net.request.PagedRequest;
import app.core.presenter.common.PagedListModel;
import app.view.game.HomeItemView;

import cn.jaldenex.bean.game.home.GameHomeItemDataBean;

public class GameHomeItemListModel extends PagedListModel<HomeItemView, GameHomeItemDataBean> {

    @Override
    public void loadPage(int page) {
        PagedRequest<GameHomeItemDataBean> request = new FindIndexPageRequest();
        request.setPage(page);
        request.setPageSize(5);
        addSelectableItem(request, pageCallback);
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void openCategoryList() {
        IntentNavigator.openCategoryListDefault(activity);
    }

    /**
     * Overwriting page changes what loadNextPage asks for next: setting 3 makes the next request
     * ask for page 4.
     */
    public void setPageIndex(int page) {
        this.page = page;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
