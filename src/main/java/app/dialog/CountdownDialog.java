/*
 * Shows a message dialog whose body text and right button count down once per second and then run
 * the right button's listener by themselves. bindViews draws the first text and starts the chain
 * of ticks. Each tick either redraws the text and schedules the next tick or, at zero, ends the
 * chain and fires the listener. dismiss passes the handler to HandlerUtils.clearHandler after
 * closing.
 */
package app.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.View;

import app.span.ColorSizeSpan;
import cn.jaldenex.R;
import app.view.ripple.HandlerUtils;
import app.util.ViewUtils;

public class CountdownDialog extends MessageDialog3 {

    public Handler handler = new Handler();
    public SpannableStringBuilder text = new SpannableStringBuilder();

    /**
     * Starting count. Each tick subtracts one, so with 5 the listener fires on the fifth tick,
     * about five seconds after bindViews.
     */
    public int secondsLeft = 5;
    public int textColor = 0;

    public CountdownDialog(Context context) {
        super(context);
        title = this.context.getResources().getString(R.string.W3);
        textColor = this.context.getResources().getColor(R.color.p0);
    }

    private void scheduleTick() {
        HandlerUtils.postDelayed(handler, new Runnable() {
            @Override
            public void run() {
                secondsLeft--;
                // Example: 5 becomes 4 and the text is redrawn. When 1 becomes 0, nothing is
                // redrawn and no tick is scheduled, so the text last shows 1.
                if (secondsLeft == 0) {
                    rightListener.onViewBound(rightButton, CountdownDialog.this);
                } else {
                    refreshText();
                    scheduleTick();
                }
            }
        }, 1000L);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        HandlerUtils.clearHandler(handler);
    }

    @Override
    public void bindViews(View convertView) {
        super.bindViews(convertView);
        refreshText();
        scheduleTick();
    }

    public void refreshText() {
        text.clear();
        text.append(context.getResources().getString(R.string.g2, secondsLeft));
        // The highlighted ranges are fixed character positions (7 to 10 and 17 to 19) in the
        // formatted text. They depend on the wording of string g2 and on how many digits the count
        // has.
        ViewUtils.applySpan(text, new ColorSizeSpan().setColor(textColor), 7, 10);
        ViewUtils.applySpan(text, new ColorSizeSpan().setColor(textColor), 17, 19);
        contentTextView.setText(text);
        rightButton.setText(context.getResources().getString(R.string.h2, secondsLeft));
    }
}
