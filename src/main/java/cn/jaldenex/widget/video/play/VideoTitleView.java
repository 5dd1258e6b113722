/*
 * A title text view whose left drawable is fixed at 27 by 27 through DrawableTextView's
 * getLeftWidth and getLeftHeight overrides, in whatever unit DrawableTextView applies.
 */
package cn.jaldenex.widget.video.play;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.common.views.widget.drawable.DrawableTextView;

/**
 * 视频标题
 */
public class VideoTitleView extends DrawableTextView {
    public VideoTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLeftWidth() {
        return 27;
    }

    @Override
    public int getLeftHeight() {
        return 27;
    }
}
