/*
 * List view over AdItemBean entries, adding nothing to the list contract.
 */
package app.view.game.category;

import app.view.base.ListDataView;

import cn.jaldenex.bean.game.ad.AdItemBean;

public interface AdItemView extends ListDataView<AdItemBean> {
}
