/*
 * Re-applies a tint to its compound drawables through ViewTintHelper after each drawable state
 * refresh, with the color from getTintColor.
 */
package app.common.views.widget.drawable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.util.ViewTintHelper;

public class FlagDrawableTextView extends DrawableTextView {

  public FlagDrawableTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public void refreshDrawableState() {
    // Super runs first so the tint is applied after the state change.
    super.refreshDrawableState();
    ViewTintHelper.tintCompoundDrawable(this, 1, getTintColor());
  }

  /**
   * Subclasses can override this to pass another color.
   */
  public int getTintColor() {
    return 838860800;
  }
}
