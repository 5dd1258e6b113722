/*
 * Shows one custom-layout toast at a time. Every show method ends in showToast, either directly
 * or, through showWithDelay, via a runnable handed to HandlerUtils.postDelayed. Resource-id
 * variants resolve their text with appContext.getString at call time, and the Immediate variants
 * skip the delayed path. showToast runs its work on the main thread, where the previous toast is
 * cancelled before the new one is shown. As a BaseUtils subclass, this class needs BaseUtils.init
 * to have run first.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.view.ripple.HandlerUtils;
import cn.jaldenex.R;

public class ToastUtils extends BaseUtils{

    public static volatile ToastUtils instance;
    public Toast toast = null;
    /**
     * Bound to the main looper, so runnables posted to it run on the UI thread whichever thread
     * calls in.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The same double-checked lazy creation as the other singletons.
     */
    public static ToastUtils getInstance() {
        if (null == instance) {
            synchronized (ToastUtils.class) {
                if (null == instance) {
                    instance = new ToastUtils();
                }
            }
        }
        return instance;
    }

    private Toast createToast(Context context, String text, int duration) {
        Toast myToast = new Toast(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The text goes into the toast_text view of toast_layout, and the toast uses this view in
        // place of the default one.
        View toastView = inflater.inflate(R.layout.toast_layout, null);
        TextView toastText = (TextView) toastView.findViewById(R.id.toast_text);
        toastText.setText(text);

        myToast.setView(toastView);
        myToast.setDuration(duration);

        return myToast;
    }

    public void showShort(String str) {
            showWithDelay(str, Toast.LENGTH_SHORT, 0);
    }

    public void showLongResIdImmediate(int strId) {
            showToast(appContext.getString(strId), Toast.LENGTH_LONG);
    }

    public void showDelayed(int strId, int duration, long delay) {
        showWithDelay(appContext.getString(strId), duration, delay);
    }

    /**
     * str and duration are captured by the runnable, which calls showToast once HandlerUtils runs
     * it after delay.
     */
    public void showWithDelay(final String str, final int duration, long delay) {
        HandlerUtils.postDelayed(handler, new Runnable() {

            @Override
            public void run() {
                showToast(str, duration);
            }
        }, delay);

    }
    public void showLongResId(int strId) {
        showWithDelay(appContext.getString(strId), Toast.LENGTH_LONG, 0);
    }

    public void showShortImmediate(String str) {
            showToast(str, Toast.LENGTH_SHORT);
    }

    public void showLong(String str) {
            showWithDelay(str, Toast.LENGTH_LONG, 0);
    }

    public void showShortResId(int strId) {
        showWithDelay(appContext.getString(strId), Toast.LENGTH_SHORT, 0);
    }

    public void showToast(final String str, final int duration) {

        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        Runnable run = new Runnable() {

            @Override
            public void run() {
                // Cancelling first keeps at most one toast from this class on screen.
                if (null != toast) {
                    toast.cancel();
                    toast = null;
                }
                toast = Toast.makeText(appContext.getContext(), str, duration);
                // The toast shown is the custom-layout one from createToast, which replaces the
                // value assigned just above.
                toast = createToast(appContext.getContext(), str, duration);
                toast.show();
            }
        };

        // Runs inline when already on the main thread and posts otherwise, so this runnable always
        // uses the toast field on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            handler.post(run);
        }
    }

    public void showLongImmediate(String str) {
            showToast(str, Toast.LENGTH_LONG);
    }

    public void showShortResIdImmediate(int strId) {
            showToast(appContext.getString(strId), Toast.LENGTH_SHORT);
    }

}
