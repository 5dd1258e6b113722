/*
 * Pages through the special-topic list for one category, whose id and url are restored from the
 * "id" and "url" bundle keys. Each loadPage sends categoryName as the category id, along with the
 * requested page number, and results go to the shared pageCallback.
 */
package app.game.list;

import android.os.Bundle;

import app.net.request.api.game.tag.SpecialTagListRequest;
import app.core.presenter.common.PagedListModel;
import app.view.game.category.CategoryCategoryView;

import cn.jaldenex.bean.game.category.GameCategoryCategoryBean;

public class CategoryItemPage extends PagedListModel<CategoryCategoryView, GameCategoryCategoryBean> {

    //专题ID
    public String categoryName;
    //专题地址
    public String categoryUrl;

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // Either value is null when its key is absent from the bundle.
        categoryName = savedInstanceState.getString("id");
        categoryUrl = savedInstanceState.getString("url");
    }

    @Override
    public void loadPage(int page) {
        SpecialTagListRequest request = new SpecialTagListRequest();
        request.setCategoryId(categoryName);
        request.setPage(page);
        sendRequest(request, pageCallback);
    }

    public String getCategoryUrl() {
        return categoryUrl;
    }
}
