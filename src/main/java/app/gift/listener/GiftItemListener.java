/*
 * Extends the generic callback, typed to gift item beans, with a click callback for a single item.
 */
package app.gift.listener;

import app.ui.gift.GenericCallback;

import cn.jaldenex.bean.gift.GiftItemBean;

public interface GiftItemListener extends GenericCallback<GiftItemBean> {

    void onGiftItemClick(GiftItemBean item);
}
