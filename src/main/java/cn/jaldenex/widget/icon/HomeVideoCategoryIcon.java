/*
 * A rounded icon that darkens any image it is given by laying a translucent black color filter
 * over it, unless tinting has been turned off.
 */
package cn.jaldenex.widget.icon;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.garnorio.views.icon.RoundedCornersIconView;

public class HomeVideoCategoryIcon extends RoundedCornersIconView {
    /**
     * ARGB value: black with alpha 0x64 (100 of 255); it is static, so a change affects every
     * instance on its next setImageDrawable.
     */
    public static int tintColor = 0x64000000;
    public boolean tintEnabled = true;

    public HomeVideoCategoryIcon(Context context, AttributeSet attrs) {
        super(context, attrs);

        mRefresh = false;
    }

    /**
     * Affects only drawables set after the call; the current image keeps its filter.
     */
    public void setTintEnabled(boolean tintEnabled) {
        this.tintEnabled = tintEnabled;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable != null && tintEnabled) {
            // Mutating first keeps the filter from spreading to other users of the same drawable
            // state.
            drawable = drawable.mutate();
            drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        }

        super.setImageDrawable(drawable);
    }
}
