/*
 * Paged list of assist plug items whose request depends on categoryId: 0 loads the recommended
 * list, any other id loads that category's list. Both ask for 24 items per page and send results
 * to the inherited pageCallback, so setCategoryId has to run before a page is loaded for the
 * filter to take effect.
 */
package app.archive.icon;

import android.os.Bundle;

import app.net.request.home.GpmListRequest;
import app.net.request.home.GpmRecommendListRequest;
import app.net.request.PagedRequest;
import app.core.presenter.game.home.PlugItemHomeFragment;

import cn.jaldenex.bean.game.home.AssistPlugItemBean;

public class AssistPlugListPage extends PlugItemHomeFragment {

    public int categoryId;

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
    }

    @Override
    public void loadPage(int page) {
        super.loadPage(page);
        // categoryId starts at 0 as an int field, so a page whose category was never set shows
        // recommendations.
        if (categoryId == 0) {
            PagedRequest<AssistPlugItemBean> apiRequest = new GpmRecommendListRequest();
            apiRequest.setPage(page);
            apiRequest.setPageSize(24);
            loadRequest(apiRequest, pageCallback);
        } else {
            GpmListRequest gpmListRequest = new GpmListRequest();
            gpmListRequest.setPage(page);
            gpmListRequest.setPageSize(24);
            gpmListRequest.setCategoryId(categoryId);
            loadRequest(gpmListRequest, pageCallback);
        }

    }

    public void setCategoryId(int type) {
        categoryId = type;
    }
}
