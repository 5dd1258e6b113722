/*
 * Declares no members of its own; it is ListDataView specialised to GiftItemBean.
 */
package app.ui.gift;

import app.view.base.ListDataView;

import cn.jaldenex.bean.gift.GiftItemBean;

public interface GiftItemCallback extends ListDataView<GiftItemBean> {

}
