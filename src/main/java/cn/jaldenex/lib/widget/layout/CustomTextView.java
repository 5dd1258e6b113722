/*
 * Builds a TextView that delegates its background to a RippleBackground helper built from the XML
 * attributes. Setters forward gradient orientation, fill color and stroke color to the helper, and
 * onLayout passes the final bounds to it after TextView has laid itself out.
 */
package cn.jaldenex.lib.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import app.view.ripple.RippleBackground;

public class CustomTextView extends TextView {

    public RippleBackground bgHelper;

    /**
     * This is the only constructor, so code that creates the view directly must pass an
     * AttributeSet. The LinearLayout variant shows the helper also being built with null.
     */
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgHelper = new RippleBackground(context, attrs, this);
    }

    public void setBgStyle(RippleBackground.GradientOrientation gradientOrientation) {
        if (bgHelper != null) {
            bgHelper.setOrientation(gradientOrientation);
        }
    }
    
    public void setBgColor(@ColorInt int color) {
        if (bgHelper != null) {
            bgHelper.setFillColor(color);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (bgHelper != null) {
            bgHelper.onLayout(changed, left, top, right, bottom);
        }
    }

    public void setBorderColor(int color) {
        if (bgHelper != null) {
            bgHelper.setStrokeColor(color);
        }
    }
}
