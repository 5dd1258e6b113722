/*
 * Tracks presses on LinkSpan ranges in laid-out text and fires a span's click when the finger
 * lifts on the same span it went down on. onTouchEvent turns TextView padding and scroll into
 * offsets, and handleTouch runs the hit test on any Layout with the given offsets. The pressed
 * span is kept in activeSpan between events, so the DOWN, MOVE and UP of one gesture must reach
 * the same instance. The getInstance() instance holds one activeSpan for every widget that uses
 * it.
 */
package text.span;

import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class SpanLinkMovement extends LinkMovementMethod {
    public LinkSpan activeSpan;

    public static SpanLinkMovement instance = null;

    public static SpanLinkMovement getInstance() {
        if (instance == null)
            instance = new SpanLinkMovement();
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Subtracting these offsets from the event coordinates gives positions in layout space:
        // padding shifts the text right and down, and scrolling shifts it back.
        final float xDelta = widget.getTotalPaddingLeft() - widget.getScrollX();
        final float yDelta = widget.getTotalPaddingTop() - widget.getScrollY();

        Layout layout = widget.getLayout();
        return handleTouch(widget, layout, xDelta, yDelta, buffer, event);
    }

    /**
     * @param layout:  layout
     * @param xDelta:  text与widget的left值
     * @param yDelta:  text与widget的top值
     * @param buffer:  span容器
     * @param event:   事件
     */
    public boolean handleTouch(View widget, Layout layout, float xDelta, float yDelta, Spanned buffer, MotionEvent event) {
        int action = event.getAction();
        // With no span pressed, only a DOWN can start tracking, and other events are not consumed.
        if (activeSpan == null && action != MotionEvent.ACTION_DOWN) {
            return false;
        }

        int x = (int) (event.getX() - xDelta);
        int y = (int) (event.getY() - yDelta);

        int line = layout.getLineForVertical(y);
        if (line < layout.getLineCount()) {
            int offset = layout.getOffsetForHorizontal(line, x);
            float bottom = layout.getLineBottom(line);
            float top = layout.getLineTop(line);
            LinkSpan[] links = null;
            // Spans are fetched only when y lies inside the line that was found, so touches beside
            // or below that line match nothing.
            if (top <= y && y <= bottom) {
                links = buffer.getSpans(offset, offset, LinkSpan.class);
            }

            if (MotionEvent.ACTION_CANCEL == action) {
                resetPressedSpan(widget);
            } else {
                if (action == MotionEvent.ACTION_DOWN) {
                    // A new gesture drops any span left pressed by an earlier one.
                    resetPressedSpan(widget);
                    activeSpan = null;
                }
                // 取offset处的第一个span
                LinkSpan curSpan;
                if (links != null && links.length > 0) {
                    // When spans overlap, only the first one at the offset is considered.
                    curSpan = links[0];
                    int spanStart = buffer.getSpanStart(curSpan);
                    int spanEnd = buffer.getSpanEnd(curSpan);
                    float x1 = layout.getPrimaryHorizontal(spanStart);//返回第一个字的x值
                    float x2 = layout.getPrimaryHorizontal(spanEnd);

                    int span_line1 = layout.getLineForOffset(spanStart);//获取第一个字在显示行的位置
                    int span_line2 = layout.getLineForOffset(spanEnd);

                    boolean inSpan = false;
                    float line_start = layout.getLineLeft(line);
                    float line_end = layout.getLineRight(line);

                    if (span_line1 == span_line2 && x1 <= x && x <= x2) {//表示span出现在一行
                        inSpan = true;
                    } else if (span_line1 < span_line2) {//跨多行显示
                        if (span_line1 == line && x1 <= x && x <= line_end) {
                            inSpan = true;
                        } else if (span_line2 == line && line_start <= x && x <= x2) {
                            inSpan = true;
                        } else if (span_line1 < line && line < span_line2 && line_start <= x && x <= line_end) {
                            inSpan = true;
                        } else {
                            inSpan = false;
                        }
                    } else {
                        inSpan = false;
                    }

                    // A DOWN outside the span returns false, leaving the touch to the widget.
                    if (action == MotionEvent.ACTION_DOWN) {
                        if (inSpan) {
                            activeSpan = curSpan;
                            activeSpan.setPressed(true);
                            widget.invalidate();
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        // 滑动或抬起事件
                        if (inSpan) {
                            // Moving onto a different span cancels the press instead of switching
                            // to that span.
                            if (curSpan.equals(activeSpan)) {
                                if (MotionEvent.ACTION_MOVE == action) {
                                    activeSpan.setPressed(true);
                                } else {
                                    // On UP the click runs before the press is cleared, so onClick
                                    // still sees the span as pressed.
                                    widget.setClickable(false);
                                    activeSpan.onClick(widget);
                                    resetPressedSpan(widget);
                                }
                                return true;
                            }
                            resetPressedSpan(widget);
                        } else {
                            resetPressedSpan(widget);
                        }
                    }
                }
            }
        }
        // Touches that miss every span, or that came after a reset, fall through as not handled.
        return false;
    }

    private void resetPressedSpan(View widget) {
        if (activeSpan != null) {
            activeSpan.setPressed(false);
            widget.invalidate();
            activeSpan = null;
        }
    }
}
