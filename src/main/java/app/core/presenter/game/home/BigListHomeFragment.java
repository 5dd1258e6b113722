/*
 * Binds the paged-list presenter base to the big-list home view and its item bean, adding no
 * behavior.
 */
package app.core.presenter.game.home;

import app.core.presenter.common.PagedListModel;
import app.view.game.home.HomeBigListView;
import cn.jaldenex.bean.game.home.GameHomeBigListItemBean;

public class BigListHomeFragment extends PagedListModel<HomeBigListView, GameHomeBigListItemBean> {
}
