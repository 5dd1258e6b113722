/*
 * Loads a daily score record with DayScoreRecordRequest. On success the data goes to the presenter
 * and to the ScoreDayRecordNotifier singleton. On failure the presenter gets the empty default
 * record held in scoreDayRecord, so it always receives a record. The page title is empty, and
 * needsRefresh returns false.
 */
package ui.account;

import app.message.ScoreDayRecordNotifier;
import case_.try_.static_.goto_.store.DayScoreRecordRequest;
import app.core.net.request.callback.CurrentCallback;
import app.core.presenter.base.MediaPickPresenter;
import app.ui.user.ScoreDayRecordCallback;

import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.store.ScoreDayRecordBean;

public class ScoreRecordFragment extends MediaPickPresenter<ScoreDayRecordCallback> {

    /**
     * Fallback for a failed request; nothing in this class stores server data into it.
     */
    public ScoreDayRecordBean scoreDayRecord = new ScoreDayRecordBean();

    @Override
    public void loadData() {
        DayScoreRecordRequest recordRequest = new DayScoreRecordRequest();
        sendRequest(recordRequest, new CurrentCallback<ScoreDayRecordBean>() {
            @Override
            public void onSuccess(EntityResponseBean<ScoreDayRecordBean> bean) {
                // This skips super.onSuccess. The presenter is told first, then the notifier.
                ScoreRecordFragment.this.presenter.onScoreDayRecord(bean.data);
                ScoreDayRecordNotifier.getInstance().onScore(bean.data);
            }

            @Override
            public void onFailure(EntityResponseBean bean) {
                super.onFailure(bean);
                // The presenter gets the default record, not the failed response.
                ScoreRecordFragment.this.presenter.onScoreDayRecord(ScoreRecordFragment.this.scoreDayRecord);
            }
        });
    }

    @Override
    public String getPageTitle() {
        return "";
    }

    @Override
    public boolean needsRefresh() {
        return false;
    }
}
