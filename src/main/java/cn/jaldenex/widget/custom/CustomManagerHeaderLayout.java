/*
 * A ConstraintLayout header whose height is forced to cover the status bar. onMeasure sets an
 * exact height of the suggested minimum height, plus top padding, plus the status bar height from
 * StatusBarUtils, ignoring the parent's height spec.
 */
package cn.jaldenex.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.StatusBarUtils;

public class CustomManagerHeaderLayout extends ConstraintLayout {

    public CustomManagerHeaderLayout(Context context) {
        super(context);
    }

    public CustomManagerHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomManagerHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setPadding(getPaddingLeft(),getPaddingTop(),getPaddingRight(),getPaddingBottom());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: minimum height 150, top padding 0 and a 72 px status bar give an exact height
        // of 222 px; the width spec passes through unchanged.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight() + getPaddingTop() + StatusBarUtils.getInstance().statusBarHeight,MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
