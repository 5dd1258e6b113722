package cn.jaldenex.bean.pay;

public class PayResultBean {
    public String developerPayload;
    public String productId;
    public String purchaseToken;
}
