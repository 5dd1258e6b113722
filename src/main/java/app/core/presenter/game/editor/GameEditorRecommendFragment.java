/*
 * Pages through editor recommendation topics. restoreState reads the "id" argument into gameId,
 * and loadPage sends a topic page request for the given page, handing the response to
 * pageCallback.
 */
package app.core.presenter.game.editor;

import android.os.Bundle;
import android.text.TextUtils;

import app.core.net.api.game.topic.TopicPageRequest;
import app.core.presenter.common.PagedListModel;
import app.view.game.recommend.EditorRecommendView;

import cn.jaldenex.bean.game.recommend.GameEditorRecommendBean;

/**
 * 編輯推薦列表頁
 */
public class GameEditorRecommendFragment extends PagedListModel<EditorRecommendView, GameEditorRecommendBean> {

    public String gameId;

    @Override
    public void restoreState(Bundle arguments) {
        super.restoreState(arguments);
        gameId = arguments.getString("id");
    }

    @Override
    public void loadPage(int page) {
        TopicPageRequest request = new TopicPageRequest();
        // A null or empty id leaves the user id unset. Otherwise the id is sent as the user id.
        if (!TextUtils.isEmpty(gameId)) {
            request.setUserId(gameId);
        }
        request.setPage(page);
        sendRequest(request, pageCallback);
    }
}
