/*
 * Runs one shared 60-second countdown on the main looper and pushes the remaining seconds to its
 * listeners once a second. start posts tickRunnable, and each tick reports the current value,
 * counts down and posts itself again after 1000 ms. When the count reaches 0, it goes back to 60
 * and stops posting. A new listener is sent the current value at once, and removing any listener
 * resets the count and cancels the pending tick.
 */
package app.core.manager.common.time;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.common.listener.upload.LongValueListener;

import app.view.ripple.HandlerUtils;
import app.ui.input.ListenerList;

import cn.jaldenex.application.BoxApplication;

public class CountdownTimer extends ListenerList<LongValueListener> implements LongValueListener {
    public static final long DEFAULT_SECONDS = 60;
    public static volatile CountdownTimer instance = null;
    public Application app = null;
    /**
     * 到下次的倒记时秒数
     */
    public long remainingSeconds = DEFAULT_SECONDS;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Traced from 60, the ticks report 60, 59, down to 1. The tick that finds 0 reports 60 instead
     * and posts nothing more, so 0 is never reported.
     */
    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (remainingSeconds == 0) {
                remainingSeconds = DEFAULT_SECONDS;

                onTime(remainingSeconds);
            } else {
                onTime(remainingSeconds);
                remainingSeconds--;
                postTick(1000);
            }
        }
    };
    public CountdownTimer() {
        setApplication(BoxApplication.instance);
    }

    public static CountdownTimer getInstance() {
        if (instance == null) {
            synchronized (CountdownTimer.class) {
                if (instance == null) {
                    instance = new CountdownTimer();
                }
            }
        }
        return instance;
    }

    public void setApplication(Application app) {
        this.app = app;
    }

    @Override
    public synchronized void addListener(final LongValueListener value) {
        super.addListener(value);

        // The current value reaches the new listener through the main-looper handler rather than
        // inside this synchronized call.
        HandlerUtils.post(handler, new Runnable() {
            @Override
            public void run() {
                if (value != null) {
                    value.onTime(remainingSeconds);
                }
            }
        });
    }

    @Override
    public synchronized void removeListener(LongValueListener value) {
        super.removeListener(value);

        // Any removal resets the count to 60 and cancels the tick, even while other listeners
        // remain; they receive the 60.
        reset();
    }

    /**
     * The value passed here is remainingSeconds from tickRunnable or reset, a count of seconds.
     */
    @Override
    public void onTime(final long timeInMillis) {

        execuRunnable(mListeners, new Listener<LongValueListener>() {
            @Override
            public void run(LongValueListener value) {
                value.onTime(timeInMillis);
            }
        });
    }

    /**
     * 闲暇
     */
    public boolean isIdle() {
        // True before start's first tick runs and again after the final tick resets the count.
        return remainingSeconds == DEFAULT_SECONDS;
    }

    /**
     * 开始倒计时
     */
    public void start() {
        postTick(0);
    }

    /**
     * 重置
     */
    private void reset() {
        remainingSeconds = DEFAULT_SECONDS;
        onTime(remainingSeconds);
        // The listeners are sent 60 before the pending tick is removed.
        handler.removeCallbacks(tickRunnable);
    }

    private void postTick(long delayMillis) {
        HandlerUtils.postDelayed(handler, tickRunnable, delayMillis);
    }
}
