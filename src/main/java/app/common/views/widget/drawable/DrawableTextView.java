/*
 * Sizes compound drawables from per-side dimensions before handing them to the text view.
 * setCompoundDrawables runs each side's apply method, which sets that drawable's bounds to width
 * by height converted from dp to pixels, then passes the same drawables to super. Subclasses
 * override the getters; each returns 0 here, and a side whose width or height is not positive
 * keeps whatever bounds it already had.
 */
package app.common.views.widget.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import app.util.DisplayHelper;

/**
 * 绑定尺寸
 */
public abstract class DrawableTextView extends TextView {

  public DrawableTextView(Context context) {
    super(context);
  }

  public void applyBottomBounds(Drawable bottomDrawable) {
    // All three checks must pass; e.g. width 24 with height 0 leaves the drawable's bounds
    // untouched.
    if (bottomDrawable != null
        && getBottomWidth() > 0
        && getBottomHeight() > 0) {
      bottomDrawable.setBounds(0, 0,
          DisplayHelper.getInstance().dpToPx(getBottomWidth()),
          DisplayHelper.getInstance().dpToPx(getBottomHeight())
      );
    }
  }

  public void applyLeftBounds(Drawable leftDrawable) {
    if (leftDrawable != null
        && getLeftWidth() > 0
        && getLeftHeight() > 0) {
      leftDrawable.setBounds(0, 0,
          DisplayHelper.getInstance().dpToPx(getLeftWidth()),
          DisplayHelper.getInstance().dpToPx(getLeftHeight())
      );
    }
  }

  public void applyRightBounds(Drawable rightDrawable) {
    if (rightDrawable != null
        && getRightWidth() > 0
        && getRightHeight() > 0) {
      rightDrawable.setBounds(0, 0,
          DisplayHelper.getInstance().dpToPx(getRightWidth()),
          DisplayHelper.getInstance().dpToPx(getRightHeight())
      );
    }
  }

  @Override public void setCompoundDrawables(Drawable left, Drawable top, Drawable right,
      Drawable bottom) {
    applyLeftBounds(left);
    applyTopBounds(top);
    applyRightBounds(right);
    applyBottomBounds(bottom);
    // Bounds are set first because setCompoundDrawables uses each drawable's current bounds rather
    // than its intrinsic size.
    super.setCompoundDrawables(left, top, right, bottom);
  }

  public void applyTopBounds(Drawable topDrawable) {
    if (topDrawable != null
        && getTopWidth() > 0
        && getTopHeight() > 0) {
      topDrawable.setBounds(0, 0,
          DisplayHelper.getInstance().dpToPx(getTopWidth()),
          DisplayHelper.getInstance().dpToPx(getTopHeight())
      );
    }
  }

  /**
   * Zero here disables sizing for this side until a subclass returns positive dp values.
   */
  public int getTopWidth() {
    return 0;
  }

  public int getTopHeight() {
    return 0;
  }

  public int getLeftWidth() {
    return 0;
  }

  public int getLeftHeight() {
    return 0;
  }

  public int getRightWidth() {
    return 0;
  }

  public int getRightHeight() {
    return 0;
  }

  public int getBottomWidth() {
    return 0;
  }

  public int getBottomHeight() {
    return 0;
  }

  public DrawableTextView(Context context, AttributeSet attrs) {
    super(context, attrs);

  }
}
