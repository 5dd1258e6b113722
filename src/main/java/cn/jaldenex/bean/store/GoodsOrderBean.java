package cn.jaldenex.bean.store;

public class GoodsOrderBean {
}
