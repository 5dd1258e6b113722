/*
 * List view over GameHomeBigListItemBean entries, adding nothing to the list contract.
 */
package app.view.game.home;

import app.view.base.ListDataView;

import cn.jaldenex.bean.game.home.GameHomeBigListItemBean;

public interface HomeBigListView
        extends ListDataView<GameHomeBigListItemBean> {
}
