package cn.jaldenex.bean.store;

import java.util.ArrayList;
import java.util.List;

public class StoreExchangeRecordItemBean {
    public String goodsDesc;
    public String createTime;
    public String billCode;
    public String expressNo;
    public String expressCompany;

    /**
     * The rows a refresh starts from before the history pages come back: none.
     */
    public static List<StoreExchangeRecordItemBean> buildStoreExchangeRecordItemBean() {
        return new ArrayList<>();
    }
}
