package cn.jaldenex.js;

/**
 * 微信 H5 支付页的 JS 回调（weixinPayListener）：200 为支付成功。
 */
public interface WxPayJs {

    void onPayResult(int code);
}
