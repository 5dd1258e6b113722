/*
 * Application-wide singleton that connects the download manager to one DownloadNotifier and maps
 * game ids to notification ids. init must run before download events arrive, because it creates
 * the notifier that the registered listener calls. Each listener callback except onPrepare and
 * onStatusUpdate forwards the bean to the notifier. Progress and update notifications use separate
 * id ranges, so one game can show one of each.
 */
package app.download.notify;

import android.app.Application;

import app.download.speed.action.DownloadListener;
import app.download.speed.action.DownloadManager;

import cn.jaldenex.network.download.DownloadFileBean;

public class DownloadNotifyHub {
    /**
     * Bases are 50,000,000 apart: game id 42 gives 100000042 for progress and 150000042 for
     * updates; game ids from 50,000,000 up reach the update range, and very large ids overflow
     * int.
     */
    public static int downloadIdBase = 100000000;
    public static int updateIdBase = 150000000;

    /**
     * A non-numeric gameId makes parseInt throw NumberFormatException.
     */
    public static int downloadNotificationId(String gameId) {
        return downloadIdBase + Integer.parseInt(gameId);
    }

    public static int updateNotificationId(String gameId) {
        return updateIdBase + Integer.parseInt(gameId);
    }

    public DownloadNotifier notifier = null;
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built hub.
     */
    public volatile static DownloadNotifyHub instance;

    public static DownloadNotifyHub getInstance() {
        if (instance == null) {
            synchronized (DownloadNotifyHub.class) {
                if (instance == null) {
                    instance = new DownloadNotifyHub();
                }
            }
        }

        return instance;
    }

    public static DownloadNotifier getNotifier(DownloadNotifyHub hub) {
        return hub.notifier;
    }

    /**
     * Each call registers another listener; listeners read the notifier field at event time, so
     * after a second init both forward to the newest notifier.
     */
    public void init(Application application) {
        notifier = new DownloadNotifier(application);

        registerListener();
    }

    public void registerListener() {

        DownloadManager.getInstance().addListener(new DownloadListener() {
            @Override
            public void onPrepare(DownloadFileBean bean) {

            }

            @Override
            public void onDownloadStart(DownloadFileBean bean) {
                notifier.onDownloadStatusChanged(bean);
                // Runs after onDownloadStatusChanged, so whatever was posted under this game's
                // download id is cancelled at start.
                SpeedNotificationManager.getInstance().cancelNotification(getDownloadIdBase() + Integer.parseInt(bean.gameId));
            }

            @Override
            public void onStatusUpdate(DownloadFileBean bean) {
            }

            @Override
            public void onDownloadPause(DownloadFileBean bean) {
                notifier.onDownloadStatusChanged(bean);
            }

            @Override
            public void onDownloadCancel(DownloadFileBean bean) {
                notifier.onDownloadStatusChanged(bean);
            }

            @Override
            public void onProgress(DownloadFileBean bean) {
                notifier.onDownloadStatusChanged(bean);
            }

            @Override
            public void onComplete(DownloadFileBean bean) {
                notifier.onDownloadStatusChanged(bean);
            }

            @Override
            public void onError(DownloadFileBean bean) {
                notifier.onDownloadStatusChanged(bean);
            }

        });
    }

    public static int getDownloadIdBase() {
        return downloadIdBase;
    }
}
