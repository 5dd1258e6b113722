/*
 * Drawable text view that reports a fixed 27 by 27 size for its left drawable by overriding the
 * two size getters; everything else is inherited.
 */
package app.ui.text;

import android.content.Context;
import android.util.AttributeSet;

import app.common.views.widget.drawable.DrawableTextView;

public class HeaderFooterHolder extends DrawableTextView {

    public HeaderFooterHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLeftHeight() {
        return 27;
    }

    @Override
    public int getLeftWidth() {
        return 27;
    }
}
