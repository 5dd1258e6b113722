/*
 * Declares no members of its own; like GiftItemCallback, it is ListDataView specialised to
 * GiftItemBean.
 */
package app.ui.user;

import app.view.base.ListDataView;

import cn.jaldenex.bean.gift.GiftItemBean;

public interface GiftItemTagCallback extends ListDataView<GiftItemBean> {
}
