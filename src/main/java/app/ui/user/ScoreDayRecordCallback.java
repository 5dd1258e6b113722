/*
 * A BaseView with one callback that delivers a ScoreDayRecordBean.
 */
package app.ui.user;

import app.view.BaseView;

import cn.jaldenex.bean.store.ScoreDayRecordBean;

public interface ScoreDayRecordCallback extends BaseView {

    void onScoreDayRecord(ScoreDayRecordBean recordBean);
}
