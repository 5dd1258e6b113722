package app.net.request.callback;

import app.ocr.util.MainThreadHelper;

import cn.jaldenex.bean.request.EntityResponseBean;

/**
 * Empty RequestCallback to override as needed, and the static helpers ApiRequest uses to deliver
 * results on the main thread. A null listener is skipped.
 */
public class CallbackDispatcher<T> implements RequestCallback<T> {

    public static <T> void notifyStart(final RequestCallback<T> listener) {
        if (listener == null) {
            return;
        }
        MainThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
            }
        });
    }

    public static <T> void notifySuccess(final RequestCallback<T> listener, final EntityResponseBean<T> response) {
        if (listener == null) {
            return;
        }
        MainThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(response);
                listener.onFinish(response);
            }
        });
    }

    public static <T> void notifyFailure(final RequestCallback<T> listener, final EntityResponseBean<T> response) {
        if (listener == null) {
            return;
        }
        MainThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(response);
                listener.onFinish(response);
            }
        });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(EntityResponseBean<T> response) {

    }

    @Override
    public void onFailure(EntityResponseBean<T> response) {

    }

    @Override
    public void onFinish(EntityResponseBean<T> response) {

    }
}
