/*
 * A shared broadcaster: calling onReload on the singleton hands the call to the inherited
 * mListeners collection through execuRunnable. Unlike the tag-based notifiers, it does no key
 * filtering.
 */
package app.emoji.listener;

import app.ui.input.ListenerList;

/**
 * 通用的重新加载辅助类
 */
public class ReloadNotifier extends ListenerList<ReloadListener> implements ReloadListener {

    /**
     * Volatile for the double-checked lock in getInstance.
     */
    public static volatile ReloadNotifier instance = null;

    public static ReloadNotifier getInstance() {
        if (instance == null) {
            synchronized (ReloadNotifier.class) {
                if (instance == null) {
                    instance = new ReloadNotifier();
                }
            }
        }
        return instance;
    }

    @Override
    public void onReload() {
        execuRunnable(mListeners, new Listener<ReloadListener>() {
            @Override
            public void run(ReloadListener param) {
                param.onReload();
            }
        });
    }

}
