/*
 * A text view that handles touches on LinkSpan spans itself. A down event on an enabled span marks
 * it pressed and consumes the event. A move keeps it pressed only while the touch stays over that
 * span, and an up event over the same span fires its onClick. Leaving the span, or a cancel,
 * clears the pressed state. pressedSpan is the only state kept between events.
 */
package cn.jaldenex.widget.text;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import text.span.LinkSpan;

public class LinkTextView extends AppCompatTextView {

    public LinkSpan pressedSpan;

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void clearPressedSpan() {
        if (pressedSpan != null) {
            pressedSpan.setPressed(false);
            invalidate();
            pressedSpan = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        //没有按下的链接且不是按下事件时直接交给父类处理
        if (pressedSpan == null && action != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(event);
        }

        //计算点击位置在文本内容中的坐标
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Converts the touch to layout coordinates: total padding includes compound drawables, and
        // scroll offsets are added back.
        x -= getTotalPaddingLeft();
        y -= getTotalPaddingTop();

        x += getScrollX();
        y += getScrollY();

        // The layout must exist and the text must be Spanned; both are used without checks.
        Layout layout = getLayout();
        int line = layout.getLineForVertical(y);
        //点击位置对应的字符偏移
        int offset = layout.getOffsetForHorizontal(line, x);

        LinkSpan spans[] = null;
        // getLineForVertical clamps to the first or last line, so a touch above or below the text
        // would still map to a line; this bound check discards it.
        if (y <= layout.getLineBottom(line) && layout.getLineTop(line) <= y) {
            Spanned text = (Spanned) getText();
            // A zero-length range returns the spans covering that character; only the first one is
            // used.
            spans = text.getSpans(offset, offset, LinkSpan.class);
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                clearPressedSpan();
                pressedSpan = null;
                // Only a span whose isEnabled() is true can be pressed, and the event is then
                // consumed.
                if (spans != null && spans.length != 0 && spans[0].isEnabled()) {
                    pressedSpan = spans[0];
                    pressedSpan.setPressed(true);
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving off the span clears the press and falls through to super, so a later up
                // event will not click.
                if (spans == null || spans.length == 0 || !spans[0].equals(pressedSpan)) {
                    clearPressedSpan();
                    break;
                }
                pressedSpan.setPressed(true);
                return true;
            case MotionEvent.ACTION_UP:
                if (spans == null || spans.length == 0 || !spans[0].equals(pressedSpan)) {
                    clearPressedSpan();
                    break;
                }
                pressedSpan.onClick(this);
                // Cleared after the click so the pressed look is removed.
                clearPressedSpan();
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPressedSpan();
                break;
        }
        return super.onTouchEvent(event);
    }
}
