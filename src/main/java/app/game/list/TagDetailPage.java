/*
 * Pages games under one tag in a caller-chosen order. setTag and setOrderType configure it, and
 * loadPage sends the tag id, order and page number through pageCallback.
 */
package app.game.list;

import app.net.request.api.game.tag.GamesByTagRequest;
import app.core.presenter.common.PagedListModel;
import app.view.game.category.GameInfoTagView;

import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;

public class TagDetailPage extends PagedListModel<GameInfoTagView, GameInfoAndTagBean> {
    /**
     * tag is only read, through tag.id, when each page loads, so a new tag takes effect from the
     * next loadPage.
     */
    public GameTagInfo tag;
    public String orderType;

    @Override
    public void loadPage(int page) {

        GamesByTagRequest request = new GamesByTagRequest();
        // tag must be set through setTag before loading. orderType is null until setOrderType
        // runs.
        request.setTagId(String.valueOf(tag.id));
        request.setOrderType(orderType);
        request.setPage(page);

        sendRequest(request, pageCallback);
    }

    public void setTag(GameTagInfo tag) {
        this.tag = tag;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
