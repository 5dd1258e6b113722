/*
 * Text view whose touches go only to a SpanLinkMovement movement method over spannable text.
 */
package app.ui.text;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import text.span.SpanLinkMovement;

public class LinkTouchTextView extends AppCompatTextView {

    public LinkTouchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getMovementMethod() instanceof SpanLinkMovement && getText() instanceof Spannable) {
            boolean result = getMovementMethod().onTouchEvent(this, (Spannable) getText(), event);
            if (result) {
                return result;
            }
        }
        // Whatever the link movement does not consume returns false without calling super, so the
        // view never handles the touch itself and it passes to the parent.
        return false;
    }

}
