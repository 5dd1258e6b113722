package app.ui.input;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the notifiers: a global listener list, plus listeners kept under a key (a package name,
 * an id, a url) and owned by a Context, so that clearContextListener drops all of a page's
 * listeners when it goes.
 */
public class ListenerList<T> {

    public interface Listener<T> {
        void run(T value);
    }

    /**
     * The same callback under the name the VPN helpers use.
     */
    public interface ListenerRunnable<T> extends Listener<T> {
    }

    /**
     * Runs the listener for each value of a copy of the collection, so values may add or remove
     * themselves meanwhile. A null collection does nothing.
     */
    public static <T> void execuRunnable(Collection<T> values, Listener<T> listener) {
        if (values == null || listener == null) {
            return;
        }
        for (T value : new ArrayList<>(values)) {
            listener.run(value);
        }
    }

    public final List<T> mListeners = new ArrayList<>();

    /**
     * Keyed listeners, per owning Context.
     */
    public final Map<Context, Map<Object, List<T>>> mContextListeners = new HashMap<>();

    public synchronized void addListener(T listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void removeListener(T listener) {
        mListeners.remove(listener);
    }

    public synchronized void addListener(Context context, Object key, T listener) {
        if (listener == null) {
            return;
        }
        Map<Object, List<T>> keyListeners = mContextListeners.get(context);
        if (keyListeners == null) {
            keyListeners = new HashMap<>();
            mContextListeners.put(context, keyListeners);
        }
        List<T> list = keyListeners.get(key);
        if (list == null) {
            list = new ArrayList<>();
            keyListeners.put(key, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void removeListener(Object key, T listener) {
        for (Map<Object, List<T>> keyListeners : mContextListeners.values()) {
            List<T> list = keyListeners.get(key);
            if (list != null) {
                list.remove(listener);
            }
        }
    }

    /**
     * The listeners kept under key, of every Context; never null.
     */
    public synchronized List<T> getList(Object key) {
        List<T> result = new ArrayList<>();
        for (Map<Object, List<T>> keyListeners : mContextListeners.values()) {
            List<T> list = keyListeners.get(key);
            if (list != null) {
                result.addAll(list);
            }
        }
        return result;
    }

    public synchronized void clearContextListener(Context context) {
        mContextListeners.remove(context);
    }
}
