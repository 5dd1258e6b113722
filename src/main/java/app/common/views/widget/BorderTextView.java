/*
 * Fills a rounded path behind a text view's content when the border width attribute is positive.
 * The path is rebuilt in onLayout from the padded content box and drawn in onDraw before the text,
 * so nothing shows until a layout has run. With a zero width and an existing background, the
 * border color becomes the plain background color.
 */
package app.common.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garnorio.views.R;

import app.util.ImageShaper;

public class BorderTextView extends TextView {

  public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public Path path = new Path();
  public int borderWidth;
  public int borderColor;

  /**
   * Height of the padded content box, refreshed on each layout and passed to the path builder.
   */
  public float contentHeight = 0;

  public BorderTextView(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.vm);

    borderWidth = a.getInt(R.styleable.vm_xm, 0);
    borderColor = a.getInt(R.styleable.vm_wm, 0);

    a.recycle();

    if (borderWidth == 0 && getBackground() != null) {
      setBackgroundColor(borderColor);
    }
  }

  @Override public void onDraw(Canvas canvas) {

    if (borderWidth > 0) {
      paint.setColor(borderColor);
      // Drawn before super.onDraw so the text paints on top of the path.
      canvas.drawPath(path, paint);
    }
    super.onDraw(canvas);
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (borderWidth > 0) {
      // For example, height 100 with top and bottom padding of 10 gives 80.
      contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
      path = ImageShaper.createRoundPath(getPaddingLeft(), getPaddingTop(),
          getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), contentHeight,
          borderWidth);
    }
  }
}
