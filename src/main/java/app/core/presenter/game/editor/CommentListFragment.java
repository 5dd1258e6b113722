/*
 * Pages through the comments on one topic. loadPage builds a comment-list request from gameId, the
 * page number and sortType, and hands the response to the base class's pageCallback. setGameId
 * must be called before loading, because each request reads gameId at send time.
 */
package app.core.presenter.game.editor;

import app.net.request.api.game.comment.AppTopicCommentListRequest;
import app.core.presenter.common.PagedListModel;
import app.view.game.recommend.EditorCommentView;

import cn.jaldenex.bean.game.comment.CommentItemBean;

public class CommentListFragment extends PagedListModel<EditorCommentView, CommentItemBean> {

    public String gameId;
    public int sortType = 0;

    @Override
    public void loadPage(final int page) {
        AppTopicCommentListRequest request = new AppTopicCommentListRequest();
        request.setPage(page);
        request.setAppTopicId(gameId);
        // The order type travels as a decimal string, so a sortType of 0 is sent as "0".
        request.setOrderType(String.valueOf(sortType));
        sendRequest(request, pageCallback);
    }

    public void reload() {
        super.loadData();
    }

    public void setSortType(int sortType) {
        // Picking the current sort again does nothing; a new value reloads through loadData.
        if (this.sortType == sortType) {
            return;
        }
        this.sortType = sortType;
        super.loadData();
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
