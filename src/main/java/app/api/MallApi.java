/*
 * Lists relative endpoint paths for the points mall (goods, orders and addressee) and for the
 * score queries used with it.
 */
package app.api;

public class MallApi {

    // 商品列表
    public static final String GOODS_LIST = "mall/getGoodsList";

    // 商品详情
    public static final String GOODS_DETAIL = "mall/getGoodsDetail";

    // 兑换信息
    public static final String EXCHANGE_MSG = "mall/getExchangeMsg";

    // 历史订单
    public static final String HISTORY_ORDER = "mall/getHistoryOrder";

    // 取消订单
    public static final String CANCEL_ORDER = "mall/cancelOrder";

    // 积分兑换
    public static final String PAY_ORDER_MALL = "mall/payOrder";

    // 更新商品地址
    public static final String UPDATE_ADDRESSEE = "mall/updateAddressee";

    // 商品地址
    public static final String ADDRESSEE = "mall/getAddressee";

    // 下单
    public static final String PLACE_ORDER = "mall/placeOrder";

    // 当前活动总分
    public static final String ACTIVITY_TOTAL_SCORE = "score/getCurrentActivityTotalScore";

    // 积分
    public static final String SCORE = "score/getScore";

    // 每日积分获取记录
    public static final String DAY_SCORE_RECORD = "score/getDayScoreRecord";

    // 积分变更记录
    public static final String SCORE_CHANGE_RECORD = "score/getScoreChangeRecord";
}
