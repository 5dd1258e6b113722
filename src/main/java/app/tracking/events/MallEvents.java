/*
 * Records mall events under MALL_KEY, each method sending one fixed label constant. The label a
 * method sends is set by the field it passes, not by its name. For example,
 * trackMallProductExchange sends mallExchangeLabel, and trackMallExchangeAddressSubmit sends
 * mallReceiveAddress.
 */
package app.tracking.events;

public class MallEvents {
    public static final String MALL_KEY = "manage_Mall";

    public static void trackMallExchange() {
        EventTracker.track(MALL_KEY, mallExchange);
    }

    public static void trackMallExchangeRecord() {
        EventTracker.track(MALL_KEY, mallExchangeRecord);
    }

    public static void trackMallProductDetail() {
        EventTracker.track(MALL_KEY, mallProductDetail);
    }

    public static void trackMallProductExchange() {
        EventTracker.track(MALL_KEY, mallExchangeLabel);
    }

    /**
     * Sends mallExchangeAddress, the exchange-flow address label, while trackMallExchangeAddress
     * sends the product-detail variant.
     */
    public static void trackMallExchangeBase() {
        EventTracker.track(MALL_KEY, mallExchangeAddress);
    }

    public static void trackMallExchangeAddress() {
        EventTracker.track(MALL_KEY, mallExchangeAddressDetail);
    }

    public static void trackMallExchangeAddressSubmit() {
        EventTracker.track(MALL_KEY, mallReceiveAddress);
    }

    public static void trackMallExchangeCopy() {
        EventTracker.track(MALL_KEY, mallExchangeCopyOrder);
    }

    /**
     * Labels form underscore paths under "商城_"; mallExchangeAddressDetail extends the
     * product-detail exchange path.
     */
    public static final String mallProductDetail = "商城_商品详情";
    public static final String mallExchangeRecord = "商城_兑换记录";
    public static final String mallExchange = "商城_兑换";
    public static final String mallExchangeLabel = "商城_商品详情_兑换";
    public static final String mallExchangeAddress = "商城_兑换_提交收货地址";
    public static final String mallExchangeAddressDetail = "商城_商品详情_兑换_提交收货地址";
    public static final String mallReceiveAddress = "商城_收件地址";
    public static final String mallExchangeCopyOrder = "商城_兑换记录_复制订单";
}
