/*
 * Text view whose touches are handled only by a SpanLinkMovement movement method on spannable
 * text; the base TextView touch handling is never run.
 */
package cn.jaldenex.widget.text;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import text.span.SpanLinkMovement;

public class ClickSpanTextView extends AppCompatTextView {

    public ClickSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = false;
        // When the movement method consumes the event, true is returned; in every other case false
        // is returned without calling super, so ordinary TextView touch behaviour does not happen.
        if (getMovementMethod() instanceof SpanLinkMovement && getText() instanceof Spannable) {
            ret = getMovementMethod().onTouchEvent(this, (Spannable) getText(), event);
            if (ret) {
                return ret;
            }
        }
        return false;
    }
}
