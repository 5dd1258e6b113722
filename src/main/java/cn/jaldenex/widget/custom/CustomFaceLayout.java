/*
 * A LinearLayout that starts at scrollY = -offset, 200dp by default, which moves its content down
 * by offset. It measures its height as exactly offset plus its minimum height. Scrolling through
 * setScrollY can be switched off with scrollEnabled, and setOffset changes the offset and
 * relayouts.
 */
package cn.jaldenex.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import app.util.DisplayHelper;

public class CustomFaceLayout extends LinearLayout {

    public int offset;
    public boolean scrollEnabled = true;

    public CustomFaceLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        offset = DisplayHelper.getInstance().dpToPx(200);
        // scrollEnabled is already true here, because field initializers run before the
        // constructor body.
        setScrollY(-offset);
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    public int getOffset() {
        return offset;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored: with offset 600 px and minimum height 100, the
        // height is exactly 700.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(offset + ViewCompat.getMinimumHeight(this), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setScrollY(int value) {
        // Only this setter is gated; calls to scrollTo or scrollBy are not checked here.
        if (scrollEnabled) {
            super.setScrollY(value);
        }
    }

    public void setOffset(int offset, boolean isLock) {
        this.offset = offset;
        // When locked, the scroll position is left as it is and only the height changes on
        // relayout; with scrolling disabled, the scroll change is dropped anyway.
        if (!isLock) {
            setScrollY(-offset);
        }
        requestLayout();
    }
}
