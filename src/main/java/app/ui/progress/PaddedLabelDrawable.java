package app.ui.progress;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import else_.super_.drawable.CompoundDrawable;
import else_.super_.drawable.PathColorDrawable;

public class PaddedLabelDrawable extends CompoundDrawable {

    public Rect mPadding = new Rect();

    @Override
    public PathColorDrawable setIcon(Drawable icon) {
        // Copies the icon's padding before handing the icon on, because getTextX reads mPadding.
        icon.getPadding(mPadding);
        return super.setIcon(icon);
    }

    @Override
    public float getTextX() {
        // Center the text between the left and right padding.
        return mPadding.left + (mWidth - mPadding.left - mPadding.right - mTextWidth)/2;
    }
}
