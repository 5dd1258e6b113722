/*
 * Paged request for the score change history at score/getScoreChangeRecord, with each entry a
 * ConsumptionDetailItemBean.
 */
package case_.try_.static_.goto_.store;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.gift.ConsumptionDetailItemBean;

public class ScoreChangeRecordRequest extends PagedRequest<ConsumptionDetailItemBean> {

    @Override
    public String getPath() {
        return "score/getScoreChangeRecord";
    }
}
