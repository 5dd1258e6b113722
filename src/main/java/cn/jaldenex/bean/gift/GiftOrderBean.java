package cn.jaldenex.bean.gift;

public class GiftOrderBean {
    public int id;
    public int goodsId;
    public int score;
}
