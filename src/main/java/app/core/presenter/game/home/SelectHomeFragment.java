/*
 * Binds the paged-list presenter base to the home select view and its item bean, adding no
 * behavior.
 */
package app.core.presenter.game.home;

import app.core.presenter.common.PagedListModel;
import app.view.game.home.HomeSelectView;
import cn.jaldenex.bean.game.home.GameHomeSelectItemBean;

public class SelectHomeFragment extends PagedListModel<HomeSelectView, GameHomeSelectItemBean> {
}
