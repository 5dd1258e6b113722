/*
 * Keeps a ConstraintLayout at a fixed width-to-height ratio, taken from XML attributes, the
 * three-argument constructor or the setters. onMeasure turns one incoming measure spec into an
 * EXACTLY spec derived from the other through widthToHeight or heightToWidth, then lets
 * ConstraintLayout measure with it. If either ratio value is zero or below (both default to -1),
 * measuring is left unchanged.
 */
package com.garnorio.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnorio.views.R;

/**
 * 自定义ConstraintLayout 根据比例设置高宽比
 */
public class CustomConstraintLayout extends ConstraintLayout {

    /**
     * -1 means no ratio; onMeasure uses the pair only when both values are above zero.
     */
    public int ratioWidth = -1;
    public int ratioHeight = -1;

    public CustomConstraintLayout(Context context) {
        super(context);
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both ratio values come from this styleable set and fall back to -1 when the XML omits
        // them; recycle releases the TypedArray once they are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.rd);
        ratioWidth = a.getInt(R.styleable.rd_sd, -1);
        ratioHeight = a.getInt(R.styleable.rd_td, -1);
        a.recycle();
    }

    public CustomConstraintLayout(Context context, int width, int height) {
        super(context);
        ratioWidth = width;
        ratioHeight = height;
    }

    public int getRatioWidth() {
        return ratioWidth;
    }

    public void setRatioWidth(int ratioWidth) {
        this.ratioWidth = ratioWidth;
    }

    public int getRatioHeight() {
        return ratioHeight;
    }

    public void setRatioHeight(int ratioHeight) {
        this.ratioHeight = ratioHeight;
    }

    public void setRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
    }

    public int widthToHeight(int width) {
        // Integer division truncates: width 1080 with ratio 16:9 gives 1080 * 9 / 16 = 607.
        // Callers outside onMeasure must keep ratioWidth non-zero, or this throws
        // ArithmeticException.
        return width * ratioHeight / ratioWidth;
    }

    public int heightToWidth(int height) {
        return height * ratioWidth / ratioHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // An exact width wins. Otherwise an exact height sets the width. When neither is exact,
        // the height comes from the width spec's size; for example, an AT_MOST width of 1000 with
        // 4:3 gives an EXACTLY height of 750.
        if(ratioWidth > 0 && ratioHeight > 0){
            if (widthMode == MeasureSpec.EXACTLY) {
                int h = widthToHeight(measuredWidth);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
            } else if (heightMode == MeasureSpec.EXACTLY) {
                int w = heightToWidth(measuredHeight);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
            } else {
                int h = widthToHeight(measuredWidth);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
