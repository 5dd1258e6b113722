package cn.jaldenex.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/**
 * 小圆点。 Its layout and binding use it only as a View.
 */
public class PointView extends View {

    public PointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
