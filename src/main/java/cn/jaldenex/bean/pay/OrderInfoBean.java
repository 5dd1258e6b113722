package cn.jaldenex.bean.pay;

public class OrderInfoBean {
    public int productId;
    public String orderNo;
}
