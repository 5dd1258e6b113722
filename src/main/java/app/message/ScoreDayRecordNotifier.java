/*
 * Relays score day-record events. The singleton is itself a ScoreListener, and each onScore call
 * is forwarded to every ScoreListener registered in its inherited list through execuRunnable.
 */
package app.message;

import app.ui.input.ListenerList;

import cn.jaldenex.bean.store.ScoreDayRecordBean;

import score.ScoreListener;

public class ScoreDayRecordNotifier extends ListenerList<ScoreListener> implements ScoreListener {

    public static volatile ScoreDayRecordNotifier instance;

    public static ScoreDayRecordNotifier getInstance() {
        if (instance == null) {
            synchronized (ScoreDayRecordNotifier.class) {
                if (instance == null) {
                    instance = new ScoreDayRecordNotifier();
                }
            }
        }
        return instance;
    }

    @Override
    public void onScore(final ScoreDayRecordBean dayRecord) {
        // The record is final, so the anonymous per-listener callback hands the same object to
        // each registered listener.
        execuRunnable(mListeners, new Listener<ScoreListener>() {
            @Override
            public void run(ScoreListener listener) {
                listener.onScore(dayRecord);
            }
        });
    }
}
