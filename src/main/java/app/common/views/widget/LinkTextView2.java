/*
 * Passes touches only to a LinkMovementMethod on spannable text and returns whether it consumed
 * them, never falling back to the base TextView touch handling.
 */
package app.common.views.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkTextView2 extends TextView {

  public LinkTextView2(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    //noinspection ConstantConditions
    if (getMovementMethod() instanceof LinkMovementMethod
        && getText() instanceof Spannable) {
      //noinspection ConstantConditions
      boolean result = getMovementMethod().onTouchEvent(this, (Spannable) getText(), event);
      if (result) { //如果事件被Span消费掉，就不再继续分发
        return true;
      }
    }

    // Every other touch returns false, leaving the event unconsumed.
    return false;
  }
}
