package cn.jaldenex.bean.gift;

public class ConsumptionDetailItemBean {
    public String typeName;
    public String createTime;
    public int score;
}
