package cn.jaldenex.bean.gift;

/**
 * 领取结果：领到的码，领取状态（0、2 为领到），礼包是否还有码（washStatus 0 为已领完），所需积分。
 */
public class GiftGetResult {
    public String code;
    public int status;
    public int washStatus;
    public int score;
}
