/*
 * When centered is set, draws its text itself on one line, centered horizontally, with the
 * baseline placed from the stored max height. onDraw never calls super, so with centered off
 * nothing is drawn.
 */
package app.common.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

public class CenteredTextView extends TextView {

  public int minHeight;
  public int maxHeight;
  public boolean centered;

  public CenteredTextView(Context context) {
    super(context);
  }

  public int getExtraHeight() {
    return maxHeight - minHeight;
  }

  @Override public void onDraw(Canvas canvas) {
    if (centered) {
      float offsetX =
          (getWidth() - getPaint().measureText(getText().toString())) / 2;
      // ascent is negative, so subtracting it puts the text's top at maxHeight pixels.
      float offsetY = maxHeight - getPaint().ascent();
      canvas.drawText(getText().toString(), offsetX, offsetY, getPaint());
    }
  }

  /**
   * Only stores the value; super's max height limit is not set.
   */
  @Override public void setMaxHeight(int maxHeight) {
    this.maxHeight = maxHeight;
  }

  @Override public void setMinHeight(int minHeight) {
    this.minHeight = minHeight;
  }

  @Override public void setTextSize(float size) {
    getPaint().setTextSize(size);
  }

  public void setCentered(boolean centered) {
    this.centered = centered;
    invalidate();
  }
}
