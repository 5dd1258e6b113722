/*
 * Fetches one item's details from mall/getGoodsDetail as a StoreGoodsItemBean. The item is chosen
 * by the goods id that setGoodsId puts on the request bean.
 */
package case_.try_.static_.goto_.store;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.store.StoreGoodsItemBean;

/**
 * 商品详情
 */
public class GoodsDetailRequest extends TypedRequest<StoreGoodsItemBean> {

    // 商品ID
    public void setGoodsId(String goodsId) {
        requestBean.goodsId = goodsId;
    }

    @Override
    public String getPath() {
        return "mall/getGoodsDetail";
    }
}
