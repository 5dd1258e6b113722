/*
 * List view over BaseBean items that also acts as the click callback for both the simple click
 * holder and the item click holder.
 */
package app.view.game.search;

import app.view.base.ListDataView;

import app.ui.holder.ItemClickHolder;
import app.ui.holder.SimpleClickHolder;

import cn.jaldenex.bean.BaseBean;

public interface MixedView
        extends ListDataView<BaseBean>, SimpleClickHolder.SimpleClickCallback, ItemClickHolder.ItemClickCallback {
}
