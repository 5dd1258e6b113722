package cn.jaldenex.js;

/**
 * Script bridge of the WeChat web payment page: the page reports the payment's result code.
 */
public interface WxPayJs {
    void onPayResult(int code);
}
