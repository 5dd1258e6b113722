/*
 * Places an order at mall/placeOrder for the goods id stored by setGoodsId. The created order
 * comes back as a GoodsOrderBean.
 */
package case_.try_.static_.goto_.store;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.store.GoodsOrderBean;

/**
 * 下单
 */
public class PlaceOrderRequest extends TypedRequest<GoodsOrderBean> {

    // 商品ID
    public void setGoodsId(String goodsId) {
        requestBean.goodsId = goodsId;
    }

    @Override
    public String getPath() {
        return "mall/placeOrder";
    }
}
