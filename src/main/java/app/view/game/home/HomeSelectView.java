/*
 * List view over GameHomeSelectItemBean entries with no extra members.
 */
package app.view.game.home;

import app.view.base.ListDataView;

import cn.jaldenex.bean.game.home.GameHomeSelectItemBean;

public interface HomeSelectView extends ListDataView<GameHomeSelectItemBean> {
}
