/*
 * Paged request for mall/getGoodsList. Each page holds StoreGoodsItemBean entries, and paging is
 * handled by PagedRequest.
 */
package case_.try_.static_.goto_.store;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.store.StoreGoodsItemBean;

/**
 * 商品列表
 */
public class GoodsListRequest extends PagedRequest<StoreGoodsItemBean> {

    @Override
    public String getPath() {
        return "mall/getGoodsList";
    }
}
