/*
 * Builds a LinearLayout whose background is drawn by a RippleBackground helper. Both constructors
 * create the helper, passing the XML attributes or null. The setters forward fill color and corner
 * radius and return this, so calls can be chained. onLayout hands the new bounds to the helper
 * after the normal child layout.
 */
package cn.jaldenex.lib.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;

import app.view.ripple.RippleBackground;

public class CustomBgLinearLayout extends LinearLayout {

    /**
     * Public and replaceable, which is why every use below is guarded by a null check.
     */
    public RippleBackground bgHelper;

    public CustomBgLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgHelper = new RippleBackground(context, attrs, this);
    }

    public CustomBgLinearLayout(Context context) {
        super(context);
        bgHelper = new RippleBackground(context, null, this);
    }
    
    public CustomBgLinearLayout setBgColor(@ColorInt int color) {
        if (bgHelper != null) {
            bgHelper.setFillColor(color);
        }
        return this;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (bgHelper != null) {
            bgHelper.onLayout(changed, left, top, right, bottom);
        }
    }

    public CustomBgLinearLayout setCornerRadius(float cornersRadius) {
        if (bgHelper != null) {
            bgHelper.setCornerRadius(cornersRadius);
        }
        return this;
    }
}
