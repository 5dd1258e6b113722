/*
 * Home index feed paged at five items per page. It also has setters that overwrite the inherited
 * paging fields page, totalPage and totalCount directly, without loading anything. refreshPage
 * does not reload the feed; it opens the default category list screen from the activity.
 */
package app.archive.icon;

import app.net.request.home.AppIndexPageRequest;
import app.net.request.PagedRequest;
import app.core.presenter.common.PagedListModel;
import app.navigation.IntentNavigator;
import app.ui.home.HomeItemCallback;

import cn.jaldenex.bean.home.HomeItemBean;

public class HomeItemPage extends PagedListModel<HomeItemCallback, HomeItemBean> {

    @Override
    public void loadPage(int page) {
        PagedRequest<HomeItemBean> request = new AppIndexPageRequest();
        request.setPage(page);
        request.setPageSize(5);
        loadRequest(request, pageCallback);
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void refreshPage() {
        IntentNavigator.openCategoryListDefault(activity);
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
