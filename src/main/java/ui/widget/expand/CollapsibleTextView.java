/*
 * Subclass of DrawableTextView whose only change is to report a fixed left width and left height
 * of 20 each, through the two overridden hooks.
 */
package ui.widget.expand;

import android.content.Context;
import android.util.AttributeSet;

import app.common.views.widget.drawable.DrawableTextView;

public class CollapsibleTextView extends DrawableTextView {

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLeftWidth() {
        return 20;
    }

    @Override
    public int getLeftHeight() {
        return 20;
    }

}
