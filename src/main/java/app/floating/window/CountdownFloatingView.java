/*
 * Shows a small floating label that first counts down from 3 to 1, then hands this view to
 * TopActivityChecker as its Controller, and can show elapsed seconds once reset starts a
 * one-second Timer. Timer ticks reach the label only through tickHandler messages, which swap the
 * countdown style for the elapsed-time style. setData and onResult stop that timer. Tapping the
 * label cancels the pending countdown step, stops and cancels the checker, and cancels the OCR
 * dispatcher.
 */
package app.floating.window;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import app.http.Controller;
import app.http.TopActivityChecker;
import app.ocr.translate.OcrDispatcher;
import app.ocr.util.DisplayHelper;
import app.ocr.util.MainThreadHelper;

import cn.jaldenex.ocr.R;

import java.util.Timer;
import java.util.TimerTask;

/*
 * Floating view with a start countdown and an elapsed-time display.
 */
public class CountdownFloatingView extends FloatingView implements Controller {

    /**
     * Set in initView; startCountdown, its steps and tickHandler all write to it, so initView must
     * run before any of them.
     */
    public TextView countdownView;

    public Timer timer;

    /**
     * Kept so the click handler can remove the pending countdown step; replaced on every
     * startCountdown call.
     */
    public Runnable tickTask;

    {
        // Default place before any rotation: x is 10 raw pixels, y is 70 dp converted to pixels.
        position = new int[2];
        position[0] = 10;
        position[1] = DisplayHelper.getInstance().dpToPx(70);
    }

    public final Handler tickHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what carries the tick count from reset's TimerTask, 0 on the first message, so the
            // label shows elapsed seconds.
            int what = msg.what;
            // Style is set on every tick so the first elapsed-time message replaces the countdown
            // look set by startCountdown.
            countdownView.setBackground(getAppResources().getDrawable(R.drawable.r1));
            countdownView.setTextColor(getAppResources().getColor(R.color.D));
            countdownView.setText(formatRemaining(what));
        }
    };

    // Formats seconds as [hh]mm:ss, the hour part only when non-zero
    private String formatRemaining(int remaining) {
        StringBuilder textBuilder = new StringBuilder();
        // For 75: hour 0 is skipped, and minute 1 and second 15 are padded to 01 and 15, giving
        // 01:15; 0 gives 00:00.
        int hour = remaining / 3600;
        int minute = remaining / 60 % 60;
        int second = remaining % 60;
        if (hour > 0) {
            if (hour < 10) {
                textBuilder.append("0");
            }
            textBuilder.append(hour);
        }
        if (minute < 10) {
            textBuilder.append("0");
        }
        textBuilder.append(minute);
        textBuilder.append((":"));
        if (second < 10) {
            textBuilder.append("0");
        }
        textBuilder.append(second);
        return textBuilder.toString();
    }

    public void startCountdown() {
        // Always restarts from 3; the text shows 3 at once, then each step one second later shows
        // 2 and then 1.
        remainingSeconds = 3;
        countdownView.setBackground(getAppResources().getDrawable(R.drawable.q1));
        countdownView.setTextColor(getAppResources().getColor(R.color.S));
        countdownView.setText(String.format(getAppResources().getString(R.string.k1), remainingSeconds));
        MainThreadHelper.postDelayed(tickTask = new Runnable() {
            @Override
            public void run() {
                remainingSeconds--;
                // On the third step the count reaches 0, no text is set and the step is not posted
                // again, so the checker takes over from here.
                if (remainingSeconds <= 0) {
                    TopActivityChecker.getInstance().init(CountdownFloatingView.this);
                } else {
                    countdownView.setText(String.format(getAppResources().getString(R.string.k1), remainingSeconds));
                    MainThreadHelper.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    public int remainingSeconds = 0;

    @Override
    public int getLayoutId() {
        return R.layout.n;
    }

    @Override
    public void reset() {
        // Each call builds a fresh Timer whose task counter starts again at 0, so elapsed time is
        // counted from this call.
        timer = new Timer();
        timer.schedule(new TimerTask() {

            public int tick = 0;

            @Override
            public void run() {
                // Sent as a message because Timer runs its task on its own background thread; the
                // first run fires at once, since the delay is 0.
                Message message = new Message();
                message.what = tick++;
                tickHandler.sendMessage(message);
            }
        }, 0, 1000);
    }

    @Override
    public void pause() {
    }

    @Override
    public void setData(String text) {
        // Null until reset has run once, so this call does nothing before that.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Skipped until the content view exists, since onScroll moves that view.
        if (mContentView != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                position[0] = DisplayHelper.getInstance().dpToPx(30);
                position[1] = DisplayHelper.getInstance().dpToPx(30);
            } else {
                position[0] = DisplayHelper.getInstance().dpToPx(5);
                position[1] = DisplayHelper.getInstance().dpToPx(70);
            }
            onScroll(mContentView, position[0], position[1]);
        }
    }

    @Override
    public void initView() {
        super.initView();
        countdownView = (TextView) mContentView.findViewById(R.id.N5);
        countdownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainThreadHelper.removeCallback(tickTask);
                TopActivityChecker.getInstance().stop();
                TopActivityChecker.getInstance().cancel();
                OcrDispatcher.obtain().onCancel();
            }
        });
    }

    @Override
    public void onResult(String result) {
        if (timer != null) {
            timer.cancel();
        }
    }
}
