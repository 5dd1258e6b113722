/*
 * Holds the path for the member order check endpoint, which OrderCheckRequest sends to.
 */
package app.api;

public class MemberApi {

    /**
     * 订单校验
     */
    public static final String MEMBER_CHECK_ORDER = "memberBuyRecord/checkOrder";
}
