/*
 * List view whose items are GameHomeItemDataBean entries; it declares nothing extra.
 */
package app.view.game;

import app.view.base.ListDataView;

import cn.jaldenex.bean.game.home.GameHomeItemDataBean;

public interface HomeItemView extends ListDataView<GameHomeItemDataBean> {
}
