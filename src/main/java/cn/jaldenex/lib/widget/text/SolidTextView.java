/*
 * Builds a TextView whose solid background fill is drawn by a RippleBackground helper. The helper
 * reads the XML attributes in the constructor, setSolidColor changes its fill, and onLayout passes
 * the new bounds to it after the text has been laid out.
 */
package cn.jaldenex.lib.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import app.view.ripple.RippleBackground;

public class SolidTextView extends TextView {

    public RippleBackground bgHelper;

    public SolidTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgHelper = new RippleBackground(context, attrs, this);
    }
    
    public void setSolidColor(@ColorInt int color) {
        if(bgHelper != null) {
            bgHelper.setFillColor(color);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if(bgHelper != null) {
            bgHelper.onLayout(changed, left, top, right, bottom);
        }
    }
}
