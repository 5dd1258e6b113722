/*
 * Parameterless typed request that reads the daily score record from score/getDayScoreRecord as a
 * ScoreDayRecordBean.
 */
package case_.try_.static_.goto_.store;

import app.net.request.TypedRequest;

import cn.jaldenex.bean.store.ScoreDayRecordBean;

public class DayScoreRecordRequest extends TypedRequest<ScoreDayRecordBean> {

    @Override
    public String getPath() {
        return "score/getDayScoreRecord";
    }
}
