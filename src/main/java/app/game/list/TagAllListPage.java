package app.game.list;

import app.net.request.callback.CallbackDispatcher;
import app.net.request.api.game.tag.TagCategoryAllRequest;
import app.core.presenter.base.MediaPickPresenter;
import app.view.game.category.TagView;

import cn.jaldenex.bean.game.tag.GameTagAllBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.List;

/**
 * Loads every tag category in one unpaged request on each loadData. The owner gets the list or
 * the error after super's handling.
 */
public class TagAllListPage extends MediaPickPresenter<TagView> {

    @Override
    public void loadData() {
        TagCategoryAllRequest request = new TagCategoryAllRequest();

        sendRequest(request, new CallbackDispatcher<List<GameTagAllBean>>() {

            @Override
            public void onSuccess(EntityResponseBean<List<GameTagAllBean>> responseBean) {
                super.onSuccess(responseBean);
                model.onTagList(responseBean);
            }

            @Override
            public void onFailure(EntityResponseBean<List<GameTagAllBean>> responseBean) {
                super.onFailure(responseBean);
                model.onTagError(responseBean);
            }
        });
    }

}
