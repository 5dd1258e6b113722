/*
 * Stores the icon's padding when the icon is set and uses it to center the text within the space
 * left between the left and right padding.
 */
package app.ui.progress;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import else_.super_.drawable.CompoundDrawable;

public class PaddedLabelDrawable extends CompoundDrawable {

    /**
     * Stays all zero until an icon is set. For width 100, padding 10 on each side and textWidth
     * 40, the text x is 10+(100-20-40)/2=30.
     */
    public Rect mPadding = new Rect();

    @Override
    public CompoundDrawable setIconDrawable(Drawable icon) {
        // The padding is read before the superclass call, so getTextX sees the new icon's padding.
        icon.getPadding(mPadding);
        return super.setIconDrawable(icon);
    }

    @Override
    public float getTextX() {
        // Center the text between the left and right padding.
        return mPadding.left + (getBounds().width() - mPadding.left - mPadding.right - textWidth)/2;
    }
}
