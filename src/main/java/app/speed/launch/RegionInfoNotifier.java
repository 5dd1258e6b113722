/*
 * Keeps a lazily created shared notifier that relays onRegionChanged to the RegionInfoListener
 * instances in mListeners, by wrapping the call in a Listener and passing it to execuRunnable.
 */
package app.speed.launch;

import cn.jaldenex.bean.game.RegionInfo;

import app.ui.input.ListenerList;

public class RegionInfoNotifier extends ListenerList<RegionInfoListener> implements RegionInfoListener {
    public static volatile RegionInfoNotifier instance;

    /**
     * Double-checked locking; the volatile instance field lets other threads see the fully built
     * notifier.
     */
    public static RegionInfoNotifier getInstance() {
        if (instance == null) {
            synchronized (RegionInfoNotifier.class) {
                if (instance == null) {
                    instance = new RegionInfoNotifier();
                }
            }
        }
        return instance;
    }

    @Override
    public void onRegionChanged(String packageName,RegionInfo regionInfo) {
        ListenerList.Listener<RegionInfoListener> updateBorder = new Listener<RegionInfoListener>() {
            @Override
            public void run(RegionInfoListener listener) {
                listener.onRegionChanged(packageName,regionInfo);
            }
        };
        execuRunnable(mListeners, updateBorder);
    }
}
