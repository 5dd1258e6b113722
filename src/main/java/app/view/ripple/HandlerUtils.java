/*
 * Static wrappers around Handler that do nothing when the handler, or the runnable where one is
 * taken, is null. The plain post and send calls forward with a delay of 0, and the clearing
 * aliases all end in removeAllCallbacksAndMessages.
 */
package app.view.ripple;

import android.os.Handler;
import android.os.Message;

public class HandlerUtils {

    public static final void removeMessages(Handler handler, int what) {
        if (handler != null) {
            handler.removeMessages(what);
        }
    }

    public static final void postDelayed(Handler handler, Runnable run, long delayMills) {
        if (handler != null && run != null) {
            handler.postDelayed(run, delayMills);
        }
    }

    public static final void sendEmptyMessage(Handler handler, int what) {
        sendEmptyMessageDelayed(handler, what, 0);
    }

    public static final void sendEmptyMessageDelayed(Handler handler, int what, long delayMills) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(what, delayMills);
        }
    }

    public static final void sendMessageDelayed(Handler handler, Message message, long delayMills) {
        if (handler != null) {
            handler.sendMessageDelayed(message, delayMills);
        }
    }

    public static final void removeAllCallbacks(Handler handler) {
        removeAllCallbacksAndMessages(handler);
    }

    public static final void removeCallbacks(Handler handler, Runnable run) {
        if (handler != null && run != null) {
            handler.removeCallbacks(run);
        }
    }

    public static final Message obtainMessage(int what, int arg1, int arg2) {
        // This builds a new Message with the constructor rather than Message.obtain, so it does
        // not come from the shared pool.
        Message message = new Message();
        message.what = what;
        message.arg1 = arg1;
        message.arg2 = arg2;
        return message;
    }

    public static final void removeAllCallbacksAndMessages(Handler handler) {
        if (handler != null) {
            // A null token makes the handler drop every pending callback and message, whatever its
            // token.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Same as removeAllCallbacksAndMessages, under the names the widgets call.
     */
    public static final void clearHandler(Handler handler) {
        removeAllCallbacksAndMessages(handler);
    }

    public static final void clearAll(Handler handler) {
        removeAllCallbacksAndMessages(handler);
    }

    public static final void post(Handler handler, Runnable run) {
        postDelayed(handler, run, 0);
    }
}
