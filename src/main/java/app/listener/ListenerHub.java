/*
 * Holds one shared list of IntValueListener instances and forwards every int value it receives to
 * each of them through ListenerList's execuRunnable.
 */
package app.listener;

import score.IntValueListener;

import app.ui.input.ListenerList;

public class ListenerHub extends ListenerList<IntValueListener> implements IntValueListener {

    public static volatile ListenerHub instance;

    public static ListenerHub getInstance() {
        if (instance == null) {
            synchronized (ListenerHub.class) {
                if (instance == null) {
                    instance = new ListenerHub();
                }
            }
        }
        return instance;
    }

    public ListenerHub() {
    }

    @Override
    public void onValue(final int value) {
        // The listener list is handed over as it stands when each value arrives.
        execuRunnable(mListeners, new Listener<IntValueListener>() {
            @Override
            public void run(IntValueListener intValueListener) {
                intValueListener.onValue(value);
            }
        });
    }
}
