/*
 * Singleton key-value listener hub. Each callback it receives is forwarded through execuRunnable
 * to the listener list that getList returns for that key. This lets it stand in as a single
 * KeyValueListener for all of them.
 */
package app.emoji;

import app.archive.cache.DownloadInfo;

import app.ui.input.ListenerList;

import app.main.listener.archive.KeyValueListener;

/**
 * Observer模式实现
 */
public class ListenerBroadcaster extends ListenerList<KeyValueListener> implements KeyValueListener {

    public static volatile ListenerBroadcaster instance;

    public static ListenerBroadcaster getInstance() {
        if (instance == null) {
            synchronized (ListenerBroadcaster.class) {
                if (instance == null) {
                    instance = new ListenerBroadcaster();
                }
            }
        }
        return instance;
    }

    /**
     * key and value are final so the anonymous Listener can capture them; the two methods below
     * follow the same pattern and also pass the DownloadInfo along.
     */
    @Override
    public void onKeyValue(final String key, final String value) {
        execuRunnable(getList(key), new Listener<KeyValueListener>() {
            @Override
            public void run(KeyValueListener listener) {
                listener.onKeyValue(key, value);
            }
        });
    }

    @Override
    public void onKeyValueChanged(final String key, final String value, final DownloadInfo info) {
        execuRunnable(getList(key), new Listener<KeyValueListener>() {
            @Override
            public void run(KeyValueListener listener) {
                listener.onKeyValueChanged(key, value, info);
            }
        });
    }

    @Override
    public void onKeyValueRemoved(final String key, final String value, final DownloadInfo info) {
        execuRunnable(getList(key), new Listener<KeyValueListener>() {
            @Override
            public void run(KeyValueListener listener) {
                listener.onKeyValueRemoved(key, value, info);
            }
        });
    }
}
