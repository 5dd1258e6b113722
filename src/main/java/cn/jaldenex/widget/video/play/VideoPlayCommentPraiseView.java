/*
 * A text view whose left drawable size is fixed by overriding DrawableTextView's getLeftWidth and
 * getLeftHeight to return 32 and 30.
 */
package cn.jaldenex.widget.video.play;

import android.content.Context;
import android.util.AttributeSet;

import app.common.views.widget.drawable.DrawableTextView;

/**
 * 点赞
 */
public class VideoPlayCommentPraiseView extends DrawableTextView {
    public VideoPlayCommentPraiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLeftWidth() {
        return 32;
    }

    @Override
    public int getLeftHeight() {
        return 30;
    }
}
