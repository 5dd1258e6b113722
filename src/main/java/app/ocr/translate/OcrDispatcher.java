/*
 * Fans every OcrCallback event out to the callbacks registered in the inherited ObserverRegistry,
 * so a producer can hold this one object as its only callback. Each override wraps its call in an
 * anonymous Consumer and hands it, with the inherited items collection, to forEachNonNull. The
 * arguments are passed through unchanged. obtain() lazily creates the single shared dispatcher.
 */
package app.ocr.translate;

import app.ocr.ipc.callback.OcrCallback;

import cn.jaldenex.ocr.bean.OCRResultBean;

import java.util.List;

public class OcrDispatcher extends ObserverRegistry<OcrCallback>
        implements OcrCallback {
    /**
     * Volatile so that the double-checked locking in obtain() cannot publish a reference to a
     * half-constructed dispatcher to another thread.
     */
    public volatile static OcrDispatcher instance;

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * class lock, makes sure two threads that both saw null create only one dispatcher.
     */
    public static final OcrDispatcher obtain() {
        if (instance == null) {
            synchronized (OcrDispatcher.class) {
                if (instance == null)
                    instance = new OcrDispatcher();
            }
        }
        return instance;
    }

    @Override
    public void onPathSet(String path) {
        // The anonymous Consumer captures path, which is effectively final, so each registered
        // callback receives the same value. Callbacks are reached in whatever order forEachNonNull
        // walks items.
        forEachNonNull(items, new Consumer<OcrCallback>() {
            @Override
            public void run(OcrCallback perform) {
                perform.onPathSet(path);
            }
        });
    }

    @Override
    public void onFailure(String cause) {
        forEachNonNull(items, new Consumer<OcrCallback>() {
            @Override
            public void run(OcrCallback perform) {
                perform.onFailure(cause);
            }
        });
    }

    @Override
    public void onPrepared() {
        forEachNonNull(items, new Consumer<OcrCallback>() {
            @Override
            public void run(OcrCallback perform) {
                perform.onPrepared();
            }
        });
    }

    @Override
    public void onCancel() {
        forEachNonNull(items, new Consumer<OcrCallback>() {
            @Override
            public void run(OcrCallback perform) {
                perform.onCancel();
            }
        });
    }

    @Override
    public void onFinished() {
        forEachNonNull(items, new Consumer<OcrCallback>() {
            @Override
            public void run(OcrCallback perform) {
                perform.onFinished();
            }
        });
    }

    @Override
    public void onMessage(String message) {
        forEachNonNull(items, new Consumer<OcrCallback>() {
            @Override
            public void run(OcrCallback perform) {
                perform.onMessage(message);
            }
        });
    }

    @Override
    public void onTimeout() {
        forEachNonNull(items, new Consumer<OcrCallback>() {
            @Override
            public void run(OcrCallback perform) {
                perform.onTimeout();
            }
        });
    }

    /**
     * The same list reference goes to every callback, so a callback that modifies it changes what
     * the callbacks after it receive.
     */
    @Override
    public void onResults(List<OCRResultBean> results) {
        forEachNonNull(items, new Consumer<OcrCallback>() {
            @Override
            public void run(OcrCallback perform) {
                perform.onResults(results);
            }
        });
    }

    @Override
    public void onClosed() {
        forEachNonNull(items, new Consumer<OcrCallback>() {
            @Override
            public void run(OcrCallback perform) {
                perform.onClosed();
            }
        });
    }

    @Override
    public void onError() {
        forEachNonNull(items, new Consumer<OcrCallback>() {
            @Override
            public void run(OcrCallback perform) {
                perform.onError();
            }
        });
    }

    @Override
    public void onRetry() {
        forEachNonNull(items, new Consumer<OcrCallback>() {
            @Override
            public void run(OcrCallback perform) {
                perform.onRetry();
            }
        });
    }

    @Override
    public void isToTranslate(int status, boolean toTranslate) {
        // Both status and toTranslate are forwarded as given; the dispatcher neither interprets
        // nor filters them.
        forEachNonNull(items, new Consumer<OcrCallback>() {
            @Override
            public void run(OcrCallback perform) {
                perform.isToTranslate(status, toTranslate);
            }
        });
    }
}
