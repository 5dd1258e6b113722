/*
 * A plain View whose top padding is increased by the status bar height and whose height is then
 * forced to its minimum height plus that top padding, so it takes up the status bar's height.
 */
package app.ui.padded;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.util.StatusBarUtils;

public class PaddedView extends View {
    public PaddedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Left, right and bottom padding are kept; the status bar height is added once, after
        // inflation.
        setPadding(
                getPaddingLeft(),
                getPaddingTop() + StatusBarUtils
                        .getInstance().statusBarHeight,
                getPaddingRight(),
                getPaddingBottom());
    }

    @Override
    public void onMeasure(int widthMeasureSpec,
                          int heightMeasureSpec) {
        // Width is measured as given; height is forced with EXACTLY, e.g. minimum height 0 and a
        // 24 px status bar give a 24 px tall view whatever the parent allows.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                        getSuggestedMinimumHeight() + getPaddingTop(),
                        MeasureSpec.EXACTLY));
    }
}
