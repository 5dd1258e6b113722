/*
 * Single-method callback that delivers a daily score record bean.
 */
package score;

import cn.jaldenex.bean.store.ScoreDayRecordBean;

public interface ScoreListener {
    void onScore(ScoreDayRecordBean scoreDayRecordBean);
}
