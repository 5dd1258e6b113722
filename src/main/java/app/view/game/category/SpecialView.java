/*
 * List view over GameSpecialBean entries with nothing beyond the list contract.
 */
package app.view.game.category;

import app.view.base.ListDataView;

import cn.jaldenex.bean.game.category.GameSpecialBean;

public interface SpecialView extends ListDataView<GameSpecialBean> {
}
