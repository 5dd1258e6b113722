/*
 * Lists relative endpoint paths for gift listing and details, receive records, and gift order
 * creation, payment and cancellation.
 */
package app.api;

public class GiftApi {

    // 礼包列表
    public static final String GIFT_LIST = "gift/list";

    // 礼包详情
    public static final String GIFT_DETAIL = "gift/getGiftDetail";

    // 获取全部礼包
    public static final String ALL_GIFTS = "gift/getAllGifts";

    // 获取礼包信息
    public static final String RECEIVE_RECORD_MSG = "gift/getReceiveRecordMsg";

    // 福利领取记录
    public static final String MY_RECEIVE_GIFT = "gift/getMyReceiveGift";

    // 新建订单
    public static final String CREATE_ORDER = "gift/createOrder";

    // 支付订单
    public static final String PAY_ORDER = "gift/payOrder";

    // 取消订单
    public static final String CANCEL_ORDER = "gift/cancelOrder";

    // 领取礼包
    public static final String RECEIVE = "gift/receive";

    /**
     * Gift endpoint under the tao sub-path.
     */
    public static final String TAO = "gift/tao";
}
