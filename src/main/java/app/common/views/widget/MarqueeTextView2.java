/*
 * A single-line text view whose text scrolls as a marquee, repeating without limit, from creation.
 */
package app.common.views.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView2 extends TextView {

  public MarqueeTextView2(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Marquee scrolling runs only while the view is selected, so it is selected up front.
    setSelected(true);
    setSingleLine();
    setMarqueeRepeatLimit(Integer.MAX_VALUE);
    setEllipsize(TextUtils.TruncateAt.MARQUEE);
  }

  @Override public void setSelected(boolean selected) {
    super.setSelected(selected);
  }
}
