package cn.jaldenex.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.util.StatusBarUtils;

/**
 * Reports the status bar height as its top padding, whatever padding was set, and fixes its height
 * to its minimum height plus that padding.
 */
public class VideoGameLeftIcon extends ActionBarLeftView {

    public VideoGameLeftIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getPaddingTop() {
        return StatusBarUtils.getInstance().statusBarHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height ignores the parent's spec, as in NoneBarLayout.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight() + getPaddingTop(), MeasureSpec.EXACTLY));
    }
}
