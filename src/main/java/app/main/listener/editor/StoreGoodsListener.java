/*
 * Declares click and selection callbacks, each receiving a store goods item bean.
 */
package app.main.listener.editor;

import cn.jaldenex.bean.store.StoreGoodsItemBean;

public interface StoreGoodsListener {
    void onGoodsClick(StoreGoodsItemBean goodsBean);
    void onGoodsSelected(StoreGoodsItemBean goodsItemBean);
}
