/*
 * Reserves a blank strip as tall as its minimum height plus the status bar and its own top
 * padding, and takes the same id as ActionBasicLayout so a layout can hold either one in that
 * place.
 */
package cn.jaldenex.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jaldenex.R;

import app.util.StatusBarUtils;

public class NoneBarLayout extends View {

    public NoneBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setId(R.id.eJ);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setPadding(getPaddingLeft(), getPaddingTop() + StatusBarUtils.getInstance().statusBarHeight, getPaddingRight(), getPaddingBottom());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height ignores the parent's spec; with minimum height 0 and a 72 px status bar the view
        // is exactly 72 px tall.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight() + getPaddingTop(), MeasureSpec.EXACTLY));
    }
}
