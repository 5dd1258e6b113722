/*
 * Fans transfer events out to ParcelListeners grouped by key. Each callback fetches the listeners
 * registered under the incoming key with getList, then passes the same arguments to them through
 * execuRunnable. A listener therefore hears only about the keys it registered for. All four
 * callbacks follow this pattern and differ only in which method they forward and with which
 * arguments.
 */
package app.upload;

import android.os.Parcelable;

import app.ui.input.ListenerList;

import app.common.listener.upload.ParcelListener;

import java.util.ArrayList;
import java.util.List;

public class ShareNotifier extends ListenerList<ParcelListener> implements ParcelListener {

    public static volatile ShareNotifier instance = null;

    public static ShareNotifier getInstance() {
        if (instance == null) {
            synchronized (ShareNotifier.class) {
                if (instance == null) {
                    instance = new ShareNotifier();
                }
            }
        }
        return instance;
    }

    @Override
    public void onTransferSuccess(final String key, final ArrayList<String> result, final int action, final Parcelable parcelable) {
        // The inner class captures this final copy; the key each listener receives is the same
        // value.
        final String tmpKey = key;
        List<ParcelListener> list = getList(tmpKey);
        execuRunnable(list, new Listener<ParcelListener>() {
            @Override
            public void run(ParcelListener param) {
                param.onTransferSuccess(tmpKey, result, action, parcelable);
            }
        });
    }

    @Override
    public void onTransferStart(final String key, final int action, final float max) {
        // Listeners registered under other keys are not called for this start event.
        List<ParcelListener> list = getList(key);
        execuRunnable(list, new Listener<ParcelListener>() {
            @Override
            public void run(ParcelListener param) {
                param.onTransferStart(key, action, max);
            }
        });
    }

    @Override
    public void onError(final String key, final int action, final String msg) {
        List<ParcelListener> list = getList(key);
        execuRunnable(list, new Listener<ParcelListener>() {
            @Override
            public void run(ParcelListener param) {
                param.onError(key, action, msg);
            }
        });
    }

    @Override
    public void onTransferProgress(final String key, final int action, final float progress, final float max) {
        final String tmpKey = key;
        List<ParcelListener> list = getList(tmpKey);
        execuRunnable(list, new Listener<ParcelListener>() {
            @Override
            public void run(ParcelListener param) {
                param.onTransferProgress(tmpKey, action, progress, max);
            }
        });
    }
}
