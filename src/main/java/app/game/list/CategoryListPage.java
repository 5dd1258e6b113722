/*
 * Restores a tag from the bundle and fetches its child categories, then prepends one local entry
 * before passing the list to the owning model. restoreState must run before loadData, because
 * loadData sends categoryId, which is derived from the restored tag. With no tag, the id is an
 * empty string.
 */
package app.game.list;

import android.os.Bundle;

import app.net.request.callback.CallbackDispatcher;
import app.net.request.api.game.tag.ChildTagListRequest;
import app.core.presenter.common.FragmentPager;
import app.view.game.category.CategoryListView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.category.GameCategoryBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.List;

/**
 * Pager that loads the child categories of the tag passed under "data" on each loadData.
 */
public class CategoryListPage extends FragmentPager<CategoryListView> {

    // 游戏玩法ID
    public String categoryId;
    // 玩法标签
    public GameTagInfo tagInfo;

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);

        tagInfo = savedInstanceState.getParcelable("data");
        if (tagInfo != null) {
            categoryId = String.valueOf(tagInfo.id);
        } else {
            categoryId = "";
        }
    }

    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public void loadData() {
        ChildTagListRequest request = new ChildTagListRequest();
        request.setTagId(categoryId);

        sendRequest(request, new CallbackDispatcher<List<GameCategoryBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<List<GameCategoryBean>> responseBean) {
                super.onSuccess(responseBean);

                // The local entry has id 0 and a string-resource name and is inserted at index 0,
                // so a server reply of [A, B] reaches the model as [entry, A, B].
                // responseBean.data must be non-null and must accept add.
                GameCategoryBean totePlayCategory = new GameCategoryBean();
                totePlayCategory.id = 0;
                totePlayCategory.name = getStringById(R.string.nd);

                responseBean.data.add(0, totePlayCategory);
                model.onCategoryList(responseBean);
            }

            @Override
            public void onFailure(EntityResponseBean<List<GameCategoryBean>> responseBean) {
                super.onFailure(responseBean);

                model.onCategoryError(responseBean);
            }
        });
    }
}
