/*
 * A lazily created, process-wide MessageListener that passes each download event on to registered
 * listeners. It calls the list in mListeners first, then the list getList returns for the event's
 * package. The volatile field and the double-checked lock make getInstance create a single
 * instance even across threads.
 */
package app.image;

import android.text.TextUtils;

import app.common.listener.MessageListener;
import app.ui.input.ListenerList;

import cn.jaldenex.network.download.DownloadFileBean;

public class DownloadListenerManager extends ListenerList<MessageListener> implements MessageListener {

    public static volatile DownloadListenerManager instance;

    public static DownloadListenerManager getInstance() {
        if (instance == null) {
            synchronized (DownloadListenerManager.class) {
                if (instance == null) {
                    instance = new DownloadListenerManager();
                }
            }
        }
        return instance;
    }

    public void removeListenerByPkg(DownloadFileBean downloadFileBean, MessageListener messageListener) {
        // A null bean or an empty pkgName removes nothing.
        if (downloadFileBean != null && !TextUtils.isEmpty(downloadFileBean.pkgName)) {
            removeListener(downloadFileBean.pkgName, messageListener);
        }
    }

    @Override
    public void onSynced(final String pkgName) {
        //通知所有的对象
        ListenerList.execuRunnable(mListeners, new ListenerList.Listener<MessageListener>() {
            @Override
            public void run(MessageListener listener) {
                listener.onSynced(pkgName);
            }
        });
        // Listeners registered for this package run after the shared ones, and uninstallApp keeps
        // the same order.
        ListenerList.execuRunnable(getList(pkgName), new ListenerList.Listener<MessageListener>() {
            @Override
            public void run(MessageListener listener) {
                listener.onSynced(pkgName);
            }
        });
    }

    @Override
    public void uninstallApp(final String pkgName) {
        //通知所有的对象
        ListenerList.execuRunnable(mListeners, new ListenerList.Listener<MessageListener>() {
            @Override
            public void run(MessageListener listener) {
                listener.uninstallApp(pkgName);
            }
        });
        ListenerList.execuRunnable(getList(pkgName), new ListenerList.Listener<MessageListener>() {
            @Override
            public void run(MessageListener listener) {
                listener.uninstallApp(pkgName);
            }
        });
    }
}
