/*
 * Runs a once-per-second countdown on the main thread and reports each new remaining second count
 * to one listener. The countdown starts from the anti-addiction remaining time given by
 * RealNameAuthUtils, plus a 60-second margin. start seeds the count and posts the first tick, and
 * the tick reschedules itself until the count reaches zero or stop is called. While paused, the
 * loop stays alive but does not count down.
 */
package app.message;

import android.os.Handler;
import android.os.Looper;

import app.util.BaseUtils;
import app.view.ripple.HandlerUtils;

import speed.BandwidthListener;

public class AddictionTimer extends BaseUtils {

    public static final String TAG = "AddictionRemainTimeUtil";

    public static volatile AddictionTimer instance;

    public Handler handler = new Handler(Looper.getMainLooper());

    public boolean stopped;
    public boolean paused;

    public long remainingSeconds;

    public BandwidthListener listener;

    public static AddictionTimer getInstance() {
        if (instance == null) {
            synchronized (AddictionTimer.class) {
                if (instance == null) {
                    instance = new AddictionTimer();
                }
            }
        }
        return instance;
    }

    // Counts down one second per tick on the main thread until stopped or expired
    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (stopped) {
                return;
            }
            if (paused) {
                scheduleTick(1000L);
                return;
            }
            if (remainingSeconds <= 0) {
                return;
            }
            remainingSeconds--;
            if (null != listener) {
                listener.onBandwidth(remainingSeconds);
            }
            scheduleTick(1000L);
        }
    };

    private void scheduleTick(long delay) {
        HandlerUtils.postDelayed(handler, tickRunnable, delay);
    }

    public void stop() {
        stopped = true;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setListener(BandwidthListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Integer division drops partial seconds: 90,500 ms becomes 90, then 150 after the
        // 60-second margin. Anything under 1000 ms gives 0, so start returns without ticking and
        // leaves the stopped and paused flags as they were.
        remainingSeconds = RealNameAuthUtils.getInstance().getAntiAddictionRemainingMillis() / 1000;
        if (remainingSeconds <= 0) {
            return;
        }
        remainingSeconds = remainingSeconds + 60L;
        stopped = false;
        paused = false;
        // Removing any pending tick before posting a new one keeps a repeated start from running
        // two loops that would each decrement once per second.
        handler.removeCallbacks(tickRunnable);
        scheduleTick(0);
    }
}
