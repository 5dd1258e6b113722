package cn.jaldenex.bean.gift;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分消费明细的一条：类型、时间、积分变化。
 */
public class ConsumptionDetailItemBean {
    public String typeName;
    public String createTime;
    public int score;

    /**
     * Sample rows for the list's placeholder refresh.
     */
    public static List<ConsumptionDetailItemBean> buildConsumptionDetailItemBeanList() {
        List<ConsumptionDetailItemBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ConsumptionDetailItemBean bean = new ConsumptionDetailItemBean();
            bean.typeName = "兑换礼包";
            bean.createTime = String.valueOf(System.currentTimeMillis() - i * 86400000L);
            bean.score = -(i + 1) * 10;
            list.add(bean);
        }
        return list;
    }
}
