/*
 * List view of GameDetailItemBean entries that also receives the game detail response and has two
 * no-argument hooks, onPublisherMore and onCommentMore.
 */
package app.view.game.detail;

import app.view.base.ListDataView;

import cn.jaldenex.bean.data.GameDetailData;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;
import cn.jaldenex.bean.request.EntityResponseBean;

public interface GameDetailView extends ListDataView<GameDetailItemBean> {
    void onDetailResult(EntityResponseBean<GameDetailData> responseBean);

    void onPublisherMore();

    void onCommentMore();
}
