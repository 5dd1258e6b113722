/*
 * A FrameLayout that can derive its height from an aspect ratio given in XML attributes, and that
 * switches to filling its parent when playback starts. The width and height ratio values default
 * to -1, and onMeasure applies the ratio only while aspectWidth is positive. onPlay saves the
 * current size, clears the padding, sets aspectWidth to 0 and makes both layout dimensions
 * MATCH_PARENT. onPause restores the padding captured at creation and the saved size, and leaves
 * aspectWidth at 0.
 */
package cn.jaldenex.widget.video.play;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import video.VideoActionListener;

import cn.jaldenex.R;

/**
 * 视频的布局
 */
public class VideoFrameContentLayout extends FrameLayout implements VideoActionListener {

    public VideoFrameContentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 读取属性配置
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Dt);
        // 读取配置属性
        aspectWidth = typedArray.getInt(0, aspectWidth);
        // Indexes 0 and 1 of the styleable are read. A missing attribute keeps -1, which turns the
        // ratio off.
        aspectHeight = typedArray.getInt(1, aspectHeight);
        typedArray.recycle();
    }

    /**
     * 宽度比例
     */
    public int aspectWidth = -1;
    /**
     * 高度比例
     */
    public int aspectHeight = -1;

    // 创建时的边距
    public int initialPaddingLeft = getPaddingLeft();
    /**
     * Field initializers run after the super constructor has applied the XML padding, so these
     * fields hold the inflated padding that onPause restores.
     */
    public int initialPaddingTop = getPaddingTop();
    public int initialPaddingRight = getPaddingRight();
    public int initialPaddingBottom = getPaddingBottom();

    public int savedWidth;
    public int savedHeight;

    @Override
    public void onToggle(boolean visibility) {

    }

    @Override
    public void onPlay() {
        // 保存之前的宽度
        savedWidth = getWidth();
        // 保存之前的高度
        savedHeight = getHeight();
        // 设置宽高比设置为0
        aspectWidth = 0;
        // 设置边距
        setPadding(0, 0, 0, 0);
        // 修改布局参数
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onPause() {
        // 设置边距
        setPadding(initialPaddingLeft, initialPaddingTop, initialPaddingRight, initialPaddingBottom);
        // 修改布局参数
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // This restores the pixel width and height saved by onPlay. If onPause runs without an
        // earlier onPlay, both are 0.
        layoutParams.width = savedWidth;
        layoutParams.height = savedHeight;
    }

    /**
     * 计算高度
     */
    public int computeHeight(int width) {
        int w = width - getPaddingLeft() - getPaddingRight();
        // The width minus horizontal padding is scaled by the ratio, then vertical padding is
        // added back. With width 1080, no padding and a 16:9 ratio, the height is 1080*9/16 = 607
        // after integer division. This is only called when aspectWidth is positive.
        return w * aspectHeight / aspectWidth + getPaddingTop() + getPaddingBottom();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec;
        // A positive ratio forces the height EXACTLY from the offered width; otherwise the
        // parent's height spec is passed through unchanged.
        if (aspectWidth > 0) {
            // 确定父布局提供的宽度大小
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // 当前的高度
            int height = computeHeight(width);
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else {
            heightSpec = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
