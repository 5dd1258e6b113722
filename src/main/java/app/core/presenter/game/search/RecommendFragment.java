/*
 * Loads search recommendations for the restored search type and hands three parts of the response
 * to the model: the recommended results, the hot keywords and the ad list. It then switches to
 * content.
 */
package app.core.presenter.game.search;

import android.os.Bundle;

import app.core.net.api.data.SearchRecommendResponseHandler;
import app.net.request.callback.CallbackDispatcher;
import app.core.presenter.base.BaseDataPresenter;
import app.core.presenter.base.MediaPickPresenter;
import app.view.game.search.SearchResultView;

import cn.jaldenex.bean.data.GameSearchRecommendData;
import cn.jaldenex.bean.request.EntityResponseBean;

public class RecommendFragment extends MediaPickPresenter<SearchResultView> {

    public int id = 0;
    public int type = 0;

    @Override
    public void restoreState(Bundle savedBundle) {
        super.restoreState(savedBundle);
        // Both keys read as 0 when absent; only type is sent with the request below.
        id = savedBundle.getInt("id");
        type = savedBundle.getInt("type");
    }

    @Override
    public void loadData() {
        super.loadData();
        SearchRecommendResponseHandler request = new SearchRecommendResponseHandler();
        request.setSearchType(type);
        executeRequest(request, new CallbackDispatcher<GameSearchRecommendData>() {
            @Override
            public void onSuccess(EntityResponseBean<GameSearchRecommendData> response) {
                super.onSuccess(response);
                // response.data is read without a null check, so a success must carry a payload.
                model.onSearchResult(response.data.mSearchRecommendResponseBean);

                // When the hot-keyword block is empty or missing, null is passed instead of
                // skipping the call, so the model is told on every load.
                if (BaseDataPresenter.hasNonEmptyArrayData(response.data.mHotKeyResponseBean)) {
                    model.showHotKeywords(response.data.mHotKeyResponseBean.data.list);
                } else {
                    model.showHotKeywords(null);
                }

                // Same pattern for the hot-tag block, whose list is passed on as the ad list.
                if (BaseDataPresenter.hasNonEmptyArrayData(response.data.mHotTagResponseBean)) {
                    model.showAdList(response.data.mHotTagResponseBean.data.list);
                } else {
                    model.showAdList(null);
                }

                // Called only after all three model updates, so the content appears already
                // filled.
                showContent();
            }

            @Override
            public void onFailure(EntityResponseBean<GameSearchRecommendData> response) {
                super.onFailure(response);
            }
        });
    }
}
