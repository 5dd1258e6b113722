/*
 * Fans speed-item and speed-list events out to SpeedListListener instances through one shared,
 * lazily created notifier that itself implements the same interface. Each event is wrapped in a
 * Listener that replays the call and is then handed to execuRunnable. Item events go to the
 * general mListeners collection and also to the collection getList returns for the item's
 * packageName. List events go to mListeners alone.
 */
package app.speed.launch;

import cn.jaldenex.bean.game.speed.GameSpeedItemBean;

import app.ui.input.ListenerList;

import speed.SpeedListListener;

import java.util.List;

public class GameSpeedItemNotifier extends ListenerList<SpeedListListener> implements SpeedListListener {
    public static volatile GameSpeedItemNotifier instance;

    /**
     * Double-checked locking on the class; the volatile field makes the constructed instance
     * visible to other threads once it is assigned.
     */
    public static GameSpeedItemNotifier getInstance() {
        if (instance == null) {
            synchronized (GameSpeedItemNotifier.class) {
                if (instance == null) {
                    instance = new GameSpeedItemNotifier();
                }
            }
        }
        return instance;
    }

    @Override
    public void onSpeedItem(final GameSpeedItemBean bean) {
        ListenerList.Listener<SpeedListListener> updateBorder = new Listener<SpeedListListener>() {
            @Override
            public void run(SpeedListListener listener) {
                listener.onSpeedItem(bean);
            }
        };
        execuRunnable(mListeners, updateBorder);
        execuRunnable(getList(bean.packageName), updateBorder);
    }

    @Override
    public void onSpeedList(final String gameId, final List<GameSpeedItemBean> speedItems) {
        ListenerList.Listener<SpeedListListener> onImageBorderStateListener = new ListenerList.Listener<SpeedListListener>() {
            @Override
            public void run(SpeedListListener listener) {
                listener.onSpeedList(gameId,speedItems);
            }
        };
        execuRunnable(mListeners, onImageBorderStateListener);
    }
}
