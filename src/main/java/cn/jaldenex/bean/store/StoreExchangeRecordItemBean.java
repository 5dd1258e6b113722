package cn.jaldenex.bean.store;

public class StoreExchangeRecordItemBean {
    public String goodsDesc;
    public String createTime;
    public String billCode;
    public String expressNo;
    public String expressCompany;
}
