/*
 * Holds static helpers that add, remove and query upload records through VideoUploadDao. It also
 * holds a singleton that relays upload lifecycle events to its inherited mListeners without
 * filtering by key. The static helpers touch only the database and never call the listeners.
 */
package app.upload;

import android.content.Context;

import app.ui.input.ListenerList;

import app.db.dao.VideoUploadDao;
import app.common.listener.upload.VideoUploadListener;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.video.VideoUploadItemBean;

public class VideoUploadNotifier extends ListenerList<VideoUploadListener> implements VideoUploadListener {

    /**
     * Distinct bits (1 and 2), so both can be held in one int.
     */
    public static final int STATE_RUNNING = 1;
    public static final int STATE_DONE = 1 << 1;

    /**
     * Removes the bean's upload record through the DAO; nothing else happens here.
     */
    public static void startUploadActivity(Context context, VideoUploadItemBean bean) {
        VideoUploadDao.deleteUpload(context, bean);
    }

    /**
     * Uses the application context, so callers need no Context of their own; the actual work is
     * the insert in startUploadService.
     */
    public static void startUploadDefault(VideoUploadItemBean bean) {
        Context context = BoxApplication.instance;
        startUploadService(context, bean);
    }

    public static void startUploadService(Context context, VideoUploadItemBean bean) {
        VideoUploadDao.insertUpload(context, bean);
    }

    /**
     * Returns whatever VideoUploadDao.getMaxId reports for the application context, as an int.
     */
    public static int getUploadState() {
        Context context = BoxApplication.instance;
        return VideoUploadDao.getMaxId(context);
    }

    public static volatile VideoUploadNotifier instance = null;
    public static VideoUploadNotifier getInstance() {
        if (instance == null) {
            synchronized (VideoUploadNotifier.class) {
                if (instance == null) {
                    instance = new VideoUploadNotifier();
                }
            }
        }
        return instance;
    }

    public int uploadState = 0;

    @Override
    public void onUploadStart(int step, int broadcastType, VideoUploadItemBean itemBean) {
        // Unlike the other callbacks, this one walks mListeners directly and catches each
        // listener's exception, so one failing listener does not stop the rest.
        for (VideoUploadListener listener : mListeners) {
            try {
                listener.onUploadStart(step, broadcastType, itemBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUploadCancel(final int step, final int broadcastType, final VideoUploadItemBean itemBean) {
        // Goes to the whole mListeners collection; step, broadcastType and itemBean are passed
        // through unchanged.
        execuRunnable(mListeners, new Listener<VideoUploadListener>() {
            @Override
            public void run(VideoUploadListener param) {
                param.onUploadCancel(step, broadcastType, itemBean);
            }
        });
    }

    @Override
    public void onUploadFailed(final int step, final int broadcastType, final VideoUploadItemBean itemBean) {
        execuRunnable(mListeners, new Listener<VideoUploadListener>() {
            @Override
            public void run(VideoUploadListener param) {
                param.onUploadFailed(step, broadcastType, itemBean);
            }
        });
    }

    @Override
    public void onUploadSuccess(final int step, final int broadcastType, final VideoUploadItemBean itemBean) {
        execuRunnable(mListeners, new Listener<VideoUploadListener>() {
            @Override
            public void run(VideoUploadListener param) {
                param.onUploadSuccess(step, broadcastType, itemBean);
            }
        });
    }
}
