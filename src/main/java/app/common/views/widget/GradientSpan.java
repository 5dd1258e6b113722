/*
 * Draws a span's characters through a linear gradient shader, either vertical across the font's
 * ascent-to-descent band or horizontal across the text's measured width. getSize reports the
 * span's width and copies the paint's font metrics, so the line height matches the unspanned font.
 */
package app.common.views.widget;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

public class GradientSpan extends ReplacementSpan {

  public int mode;
  /**
   * Any mode other than MODE_VERTICAL takes the horizontal branch.
   */
  public static final int MODE_HORIZONTAL = 0;
  public static final int MODE_VERTICAL = 1;

  public int startColor;
  public int endColor;
  public int textWidth;

  public GradientSpan(int startColor, int endColor, int mode) {
    this.startColor = startColor;
    this.endColor = endColor;
    this.mode = mode;
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
      int bottom, Paint paint) {
    Shader shader = null;
    // The gradient runs from the ascent above baseline y down to the descent below it, which is one line of this font.
    if (mode == MODE_VERTICAL) {
      shader = new LinearGradient(0, y + paint.ascent(), 0, y + paint.descent(), startColor, endColor,
          Shader.TileMode.CLAMP);
    } else {
      // Bounds are measured over the whole text passed in, not just start to end, and the gradient
      // runs that width from x.
      Rect bounds = new Rect();
      paint.getTextBounds(text.toString(), 0, text.length(), bounds);
      shader = new LinearGradient(x, 0, x + bounds.width(), 0, startColor, endColor,
          Shader.TileMode.CLAMP);
    }
    paint.setShader(shader);
    canvas.drawText(text, start, end, x, y, paint);
  }

  @Override public int getSize(Paint paint, CharSequence text, int start, int end,
      Paint.FontMetricsInt fm) {
    // Width covers only start to end and is truncated to int, e.g. 42.7 becomes 42.
    textWidth = (int) paint.measureText(text, start, end);
    Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
    // fm is null when the caller only needs the width; then just the width is returned.
    if (fm != null) {
      fm.top = fontMetricsInt.top;
      fm.ascent = fontMetricsInt.ascent;
      fm.descent = fontMetricsInt.descent;
      fm.bottom = fontMetricsInt.bottom;
    }
    return textWidth;
  }
}
