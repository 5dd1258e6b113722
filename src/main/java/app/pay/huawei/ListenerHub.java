/*
 * Singleton relay for index changes. It implements IndexListener itself and passes each
 * onIndexChanged call on to every IndexListener in mListeners through ListenerList.execuRunnable.
 */
package app.pay.huawei;

import app.common.listener.IndexListener;

import app.ui.input.ListenerList;

public class ListenerHub extends ListenerList<IndexListener> implements IndexListener {
    public static volatile ListenerHub instance;

    /**
     * Same double-checked locking as the other singletons: the volatile field and the inner null
     * check together make sure only one instance is ever created.
     */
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

    @Override
    public void onIndexChanged(int index) {
        ListenerList.execuRunnable(mListeners, new Listener<IndexListener>() {
            @Override
            public void run(IndexListener listener) {
                listener.onIndexChanged(index);
            }
        });
    }
}
