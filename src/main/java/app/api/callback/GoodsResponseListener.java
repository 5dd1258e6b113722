package app.api.callback;

import app.view.BaseView;

import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.store.StoreGoodsItemBean;

/**
 * Goods detail page: the goods reply or its failure.
 */
public interface GoodsResponseListener extends BaseView {
    void onGoodsSuccess(EntityResponseBean<StoreGoodsItemBean> bean);

    void onGoodsFailure(EntityResponseBean<StoreGoodsItemBean> bean);
}
